/*
 * Shows the user's collected feed posts in a list with pull-to-refresh and scroll-to-bottom
 * paging. The page counter mCount is shared by three request methods: getFData does the first
 * load, getData reloads page 1 on refresh, and getMoreData appends the next page. friendsdtList
 * holds the items handed to the adapter, and the positions reported by adapter clicks index into
 * it for the comment and like actions. onCreate binds the views and runs initData before initView,
 * so the adapter and scroll listener exist before the first response writes to them. Results from
 * the comment screen replace the edited item and drop items no longer marked collected.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrenix.medical.Callback.FriendDtCallback;
import com.alrenix.medical.Callback.ZanCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.MainItemCollectionExternListAdapter;
import com.alrenix.medical.entity.FriendDtList;
import com.alrenix.medical.entity.Zan;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Utils;
import com.alrenix.medical.view.CustomProgress;
import com.alrenix.medical.view.DeScrollView;
import com.alrenix.medical.view.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的收藏
 */

public class MyCollectionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These four fields are filled by ButterKnife.bind in onCreate.
     */
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.pullLoadMoreRecyclerView)
    NoScrollListView mPullLoadMoreRecyclerView;
    @Bind(R.id.loadMoreLayout)
    LinearLayout loadMoreLayout;
    @Bind(R.id.scrollview)
    DeScrollView scrollview;

    private Utils dialogUtil;

    private Context mContext;//上下文
    private MainItemCollectionExternListAdapter mainItemManageExternListAdapter;
    private List<String> dataList;
    private List<FriendDtList.DataBean.ItemsBean> friendsdtList;
    private FrameLayout mEmptyViewContainer;
    private View mFooterView;
    /**
     * Page number sent as the "page" parameter; it starts at 1, goes up on each scroll to the
     * bottom, is reset to 1 on refresh and is stepped back when a load-more request fails.
     */
    private int mCount = 1;

    private Intent i;
    /**
     * Set to 0 just before the comment screen is started.
     */
    private int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection_page);
        ButterKnife.bind(this);
        // These lookups assign the same ids that ButterKnife.bind has just bound.
        mPullLoadMoreRecyclerView= (NoScrollListView) findViewById(R.id.pullLoadMoreRecyclerView);
        scrollview= (DeScrollView) findViewById(R.id.scrollview);
        // The activity is its own refresh listener, so a pull gesture calls onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light, android.R.color.white);
        mFooterView = findViewById(R.id.footerView);
        mEmptyViewContainer = (FrameLayout) findViewById(R.id.emptyView);
        loadMoreLayout= (LinearLayout) findViewById(R.id.loadMoreLayout);
        // Footer and empty view start hidden; loadMore makes the footer visible when its slide-in
        // animation starts.
        mFooterView.setVisibility(View.GONE);
        mEmptyViewContainer.setVisibility(View.GONE);
        // initData must come first because the request started from initView writes its response
        // into the adapter it creates.
        initData();
        initView();
    }


    /***
     * 初始化参数
     */
    public void initData() {
        dataList = new ArrayList<>();
        friendsdtList = new ArrayList<>();
        // The adapter starts with no data and reports item clicks to mListener with a position and
        // a tag.
        mainItemManageExternListAdapter = new MainItemCollectionExternListAdapter(this, null, mListener);
        mPullLoadMoreRecyclerView.setAdapter(mainItemManageExternListAdapter);
        // Reaching the bottom of the scroll view triggers the next page through
        // OnScrollBottomListener.
        scrollview.registerOnScrollViewScrollToBottom(new OnScrollBottomListener());

    }

    /***
     * 初始化配置,加载数据
     */
    public void initView() {
        getFData();
    }

    public void getFData() {
        // The progress dialog is shown as not cancelable; both callbacks dismiss it.
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetCollectionList)
                .addParams("UserID", String.valueOf( SPUtils.get(this, Constants.UserID, 0)))
                .addParams("page", String.valueOf(mCount))
                .addParams("type", "动态")
                .addHeader("Token", String.valueOf( SPUtils.get(this, Constants.Token,"")))
                .build()
                .execute(new FriendDtCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(MyCollectionActivity.this)) {
                            Toast.makeText(MyCollectionActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(FriendDtList response) {
                        CustomProgress.dissmiss();
                        // Responses with any code other than 200 change nothing.
                        if (response.getCode() == 200) {
                            // friendsdtList is filled only while it is still empty, but the
                            // adapter below always receives the new page's items.
                            if (friendsdtList.size() == 0) {
                                friendsdtList.addAll(response.getData().getItems());
                            }
                            // An empty page keeps the adapter's previous data and only shows a
                            // toast.
                            if (response.getData().getItems().size() != 0) {
                                mainItemManageExternListAdapter.setData(response.getData().getItems());
                            } else {
                                L.TShort(getApplicationContext(), "当前数据为空");
                            }
                        }
                    }
                });
    }

    public void getData() {
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetCollectionList)
                .addParams("UserID", String.valueOf( SPUtils.get(this, Constants.UserID, 0)))
                .addParams("page", String.valueOf(mCount))
                .addParams("type", "动态")
                .addHeader("Token", String.valueOf( SPUtils.get(this, Constants.Token,"")))
                .build()
                .execute(new FriendDtCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(MyCollectionActivity.this)) {
                            Toast.makeText(MyCollectionActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                        // On failure the refresh spinner is stopped and the footer slid away.
                        setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onResponse(FriendDtList response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            // Refresh replaces the whole list with page 1, and the adapter gets
                            // these items even when there are none, so an empty page clears the
                            // display.
                            friendsdtList.clear();
                            friendsdtList.addAll(response.getData().getItems());
                            if (response.getData().getItems().size() == 0) {
                                L.TShort(getApplicationContext(), "当前数据为空");
                            }
                            mainItemManageExternListAdapter.setData(response.getData().getItems());
                            setPullLoadMoreCompleted();
                        }
                    }
                });
    }

    /**
     * No progress dialog here; the footer shown by loadMore is the only loading indicator.
     */
    public void getMoreData() {

        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetCollectionList)
                .addParams("UserID", String.valueOf( SPUtils.get(this, Constants.UserID, 0)))
                .addParams("page", String.valueOf(mCount))
                .addParams("type", "动态")
                .addHeader("Token", String.valueOf( SPUtils.get(this, Constants.Token,"")))
                .build()
                .execute(new FriendDtCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Undoes the increment made in srollToBottom, so the next scroll asks for
                        // the same page again: page 2 shown, scroll makes 3, failure returns it to
                        // 2.
                        mCount--;
                        setPullLoadMoreCompleted();
                        if (!AppTools.isNetworkAvailable(MyCollectionActivity.this)) {
                            Toast.makeText(MyCollectionActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(FriendDtList response) {
                        if (response.getCode() == 200) {
                            // A missing data object skips the append but still stops the loading
                            // indicators.
                            if (response.getData() != null) {
                                if (response.getData().getItems().size() != 0) {
                                    friendsdtList.addAll(response.getData().getItems());
                                    // The accumulated list is passed rather than the new page, so
                                    // with 10 items on page 1 and 10 on page 2 the adapter shows
                                    // 20.
                                    mainItemManageExternListAdapter.setData(friendsdtList);
                                } else {
                                    L.TShort(MyCollectionActivity.this, "没有更多数据");
                                }
                            }
                            setPullLoadMoreCompleted();
                        }
                    }
                });

    }

    /**
     * Tag 1 opens the comment screen for the clicked item, tag 2 toggles its like; other tags are
     * only logged.
     */
    private MainItemCollectionExternListAdapter.MyClickListener mListener = new MainItemCollectionExternListAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, int tag, View v) {
            L.e("tag" + tag + ",position" + position);
            switch (tag) {
                case 1://评论
                    tIntent = new Intent(MyCollectionActivity.this, HotCCommentActivity.class);
                    // The position indexes friendsdtList, so it holds only while the adapter shows
                    // that list in the same order.
                    tIntent.putExtra("data", (Serializable) friendsdtList.get(position));
                    // Position is sent as a string; onActivityResult parses it back.
                    tIntent.putExtra("position", String.valueOf(position));
                    requestCode = 0;
                    // The result comes back through onActivityResult.
                    startActivityForResult(tIntent, requestCode);
                    break;
                case 2://点赞
                    sendDzData(position);
                    break;
            }
        }
    };

    Intent tIntent;

    /***
     * 点赞接口
     */
    public void sendDzData(final int position) {
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.AddZan)
                .addParams("ID", String.valueOf(friendsdtList.get(position).getID()))
                .addParams("UserID", String.valueOf( SPUtils.get(this, Constants.UserID, 0)))
                .addHeader("Token", String.valueOf( SPUtils.get(this, Constants.Token,"")))
                .build()
                .execute(new ZanCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(MyCollectionActivity.this)) {
                            Toast.makeText(MyCollectionActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Zan response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            // The local flag, not the server reply, decides which way the count
                            // moves.
                            if (friendsdtList.get(position).isIsZan()) {
                                friendsdtList.get(position).setIsZan(false);
                                friendsdtList.get(position).setZanCount(friendsdtList.get(position).getZanCount() - 1);
                                mainItemManageExternListAdapter.setData(friendsdtList);
                            } else {
                                friendsdtList.get(position).setIsZan(true);
                                friendsdtList.get(position).setZanCount(friendsdtList.get(position).getZanCount() + 1);
                                mainItemManageExternListAdapter.setData(friendsdtList);
                            }
                            L.TShort(MyCollectionActivity.this, response.getMessage());
                        } else {
                            L.TShort(MyCollectionActivity.this, response.getMessage());
                        }

                    }
                });
    }

    /**
     * Message what 1 stops the loading indicators, appends ten placeholder strings for the current
     * page to dataList and resets the adapter's data to null; any other message is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    setPullLoadMoreCompleted();
                    dataList.addAll(setList());
                    mainItemManageExternListAdapter.setData(null);
                    mainItemManageExternListAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);

        }
    };

    /***
     * 初始化list数据
     *
     * @return
     */

    private List<String> setList() {
        List<String> dataList = new ArrayList<>();

        for (int i = (mCount - 1) * 10; i < mCount * 10; i++) {
            dataList.add("Second" + i);
        }
        return dataList;
    }

    /***
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The page must be reset before getData, which reads mCount for its page parameter.
        mCount = 1;
        getData();
    }


    /***
     * 滚动到底部时加载新的数据
     */
    class OnScrollBottomListener implements DeScrollView.OnScrollBottomListener {

        @Override
        public void srollToBottom() {
            // The page is raised before the request so getMoreData asks for the next one.
            mCount++;
            loadMore();
            getMoreData();
        }
    }


    public void loadMore() {
        // Slides the footer back to its resting place over 300 ms, making it visible when the
        // animation starts because it begins as GONE.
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

    public void setPullLoadMoreCompleted() {
        // Stops the refresh spinner and slides the footer down by its own height; its visibility
        // stays VISIBLE.
        swipeRefreshLayout.setRefreshing(false);
        mFooterView.animate()
                .translationY(mFooterView.getHeight())
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields set by bind.
        ButterKnife.unbind(this);
    }

    /***
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    //接收此页跳转至热门评论页面发送的信息
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch is on resultCode rather than requestCode; only 0 is handled, and it expects
        // "position", "cnum" and "data" extras, with position and cnum parsed as integers.
        switch (resultCode) {
            case 0:
                L.i(data.getStringExtra("cnum"));
                // The returned item replaces the one at that position, and its comment count is
                // then set from cnum.
                friendsdtList.set(Integer.parseInt(data.getStringExtra("position")), (FriendDtList.DataBean.ItemsBean) data.getSerializableExtra("data"));
                friendsdtList.get(Integer.parseInt(data.getStringExtra("position"))).setPlCount(Integer.parseInt(data.getStringExtra("cnum")));
                // Drops every item no longer marked collected; after a removal i-- makes the loop
                // check the item that slid into that slot, e.g. in [A,B,C] removing B at 1 moves C
                // to 1, which is checked next.
                for (int i = 0; i < friendsdtList.size(); i++) {
                    if (!friendsdtList.get(i).isIsCollection()) {
                        friendsdtList.remove(i);
                        i--;
                    }
                }
                // The adapter is handed the pruned list so the removed items disappear from the
                // screen.
                mainItemManageExternListAdapter.setData(friendsdtList);
                break;
        }
    }
}
