/*
 * Shows a list inside a scroll view and adds ten placeholder strings per page each time the scroll
 * view reports reaching the bottom. The bottom callback slides a footer in and starts a six-second
 * delay, after which a message with what == 1 reaches the handler. The handler slides the footer
 * out, appends the page built from mCount and advances mCount. Views are bound by ButterKnife in
 * onCreateView, and the rest are looked up in onViewCreated, which must finish before initData
 * sets the adapter and scroll listener. Swipe-to-refresh is registered but its callback does
 * nothing.
 */
package com.alrenix.medical.otherfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alrenix.medical.R;
import com.alrenix.medical.activity.HotCommentActivity;
import com.alrenix.medical.adapter.MainItemExternListAdapter;
import com.alrenix.medical.util.L;
import com.alrenix.medical.view.DeScrollView;
import com.alrenix.medical.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class NewsZxFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Looked up and hidden in onViewCreated; nothing else in this class touches it.
     */
    private FrameLayout mEmptyViewContainer;
    @Bind(R.id.pullLoadMoreRecyclerView)
    NoScrollListView mPullLoadMoreRecyclerView;
    @Bind(R.id.loadMoreLayout)
    LinearLayout loadMoreLayout;
    @Bind(R.id.scrollview)
    DeScrollView scrollview;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private List<String> dataList;
    /**
     * 1-based page number read by setList; page n produces indices (n-1)*10 through n*10-1, and
     * the handler advances it after each appended page.
     */
    private int mCount = 1;
    private Context mContext;
    /**
     * Loading footer: hidden when the view is created, slid in by loadMore and slid out by
     * setPullLoadMoreCompleted.
     */
    private View mFooterView;
    Intent tIntent;
    /**
     * A no-argument Handler uses the Looper of the thread that constructs the fragment. It acts
     * only on messages whose what is 1, which getData sends; other codes fall through to the
     * default handling.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    setPullLoadMoreCompleted(); // 上拉加载更多完成
                    // setList reads mCount before the increment below, so the first delivery
                    // (mCount 1) adds "Second0" to "Second9", and mCount then becomes 2.
                    dataList.addAll(setList());
                    mCount++;
                    mRecyclerViewAdapter.setData(null,-1);
                    mRecyclerViewAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private MainItemExternListAdapter mRecyclerViewAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View view = inflater.inflate(R.layout.news_zx_page, container, false);
            tIntent=new Intent();
            // Fills the four @Bind fields through the generated binder, so it must run after
            // inflation and before any of those fields are used.
            ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Re-fetches ids that ButterKnife already bound, so these fields end up holding the same
        // views.
        mPullLoadMoreRecyclerView = (NoScrollListView) view.findViewById(R.id.pullLoadMoreRecyclerView);
        scrollview = (DeScrollView) view.findViewById(R.id.scrollview);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light, android.R.color.white);
        // footerView and emptyView have no @Bind field; findViewById returns null if the id is
        // missing, and the setVisibility calls below would then throw.
        mFooterView= view.findViewById(R.id.footerView);
        mEmptyViewContainer = (FrameLayout) view.findViewById(R.id.emptyView);
        loadMoreLayout = (LinearLayout) view.findViewById(R.id.loadMoreLayout);

        mFooterView.setVisibility(View.GONE);
        mEmptyViewContainer.setVisibility(View.GONE);
        // initData comes first because it needs the list and scroll view found above.
        initData();
        initView();
    }

    public void initData() {
        dataList = new ArrayList<>();
        // mListener is a field initializer, so it already exists before any lifecycle method runs.
        // The adapter starts with null data.
        mRecyclerViewAdapter=new MainItemExternListAdapter(getActivity(), null,mListener);
        mPullLoadMoreRecyclerView.setAdapter(mRecyclerViewAdapter);
        scrollview.registerOnScrollViewScrollToBottom(new OnScrollBottomListener());
    }

    public void initView() {
    }

    /**
     * Builds one page of ten strings for the current mCount. The local dataList shadows the field,
     * so the result is only returned. Example: mCount 3 gives "Second20" to "Second29".
     */
    private List<String> setList(){

        List<String> dataList = new ArrayList<>();

        int start = (mCount - 1) * 10;
        for (int i = start; i < mCount * 10; i++) {
            dataList.add("Second" + i);
        }

        return dataList;
    }

    @Override
    public void onRefresh() {
    }
    /**
     * Animates the footer's translationY to 0 over 300 ms. It becomes visible when the animation
     * starts, so it can be seen while it slides.
     */
    public void loadMore(){
        mFooterView.animate()
                .translationY(0)
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mFooterView.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }

    // 延时后通知 handler 追加数据
    private void getData(){
        // Each call schedules its own delayed message, so two bottom events within six seconds
        // append two pages.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                android.os.Message message = new android.os.Message();
                // 1 is the only code the handler acts on.
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 6000);
    }
    /* 上拉加载完成，将底部加载视图移出屏幕 */
    public void setPullLoadMoreCompleted() {

        // Moves the footer down by its own height so it slides out while staying VISIBLE. If the
        // footer has not been laid out, getHeight is 0 and it does not move.
        mFooterView.animate()
                .translationY(mFooterView.getHeight())
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();

    }
    /**
     * A tag of 2 opens HotCommentActivity in a fresh Intent; any other tag is only logged.
     */
    private MainItemExternListAdapter.MyClickListener mListener = new MainItemExternListAdapter.MyClickListener(){
        @Override
        public void myOnClick(int position, int tag, View v) {
            L.e("tag"+tag+",position"+position);
            switch (tag) {
                case 2:
                    tIntent = new Intent(getActivity(), HotCommentActivity.class);
                    startActivity(tIntent);
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Non-static inner class, so it keeps the fragment instance it needs to call loadMore and
     * getData.
     */
    class OnScrollBottomListener implements DeScrollView.OnScrollBottomListener{

        @Override
        public void srollToBottom() {
            Log.i("TAG","bottom");
            // The footer appears at once, and the data arrives only after getData's delay.
            loadMore();
            getData();
        }
    }

}
