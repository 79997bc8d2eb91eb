/*
 * Shows a product's comment list with pull-to-refresh and paging on scroll to the bottom, and lets
 * the user save the product to their collection or open a screen to write a comment. onCreate
 * binds the views, hides the footer and empty view, creates the adapter, then loads page 1 through
 * getFData. The page number is the shared field mCount. A refresh or a return from the comment
 * screen resets it to 1, and each scroll to the bottom raises it before getMoreData asks for that
 * page. Refresh and paging requests both finish in setPullLoadMoreCompleted, which stops the
 * spinner and slides the footer away. Back, whether from the button or the hardware key, goes
 * through handler message 2, which opens ProductScienceActivity and finishes this screen.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrenix.medical.Callback.ProductCommentCallback;
import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.CommentDetailViewAdapter;
import com.alrenix.medical.entity.ProductComment;
import com.alrenix.medical.entity.Register;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Utils;
import com.alrenix.medical.view.CustomProgress;
import com.alrenix.medical.view.DeScrollView;
import com.alrenix.medical.view.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CommentDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Only grows in handler case 1, from setList's placeholder strings. The adapter is never given
     * this list.
     */
    private List<String> dataList;
    @Bind(R.id.pullLoadMoreRecyclerView)
    NoScrollListView mPullLoadMoreRecyclerView;
    private CommentDetailViewAdapter commentDetailViewAdapter;
    private Context mContext;
    /**
     * One-based page number sent as the "page" parameter by all three loaders, so whichever
     * request runs next uses its current value.
     */
    private int mCount = 1;
    private View mFooterView;
    private FrameLayout mEmptyViewContainer;
    private Utils dialogUtil;
    private Intent i;
    /**
     * Holds the comments shown so far. getFData and getData replace it with page 1, while
     * getMoreData appends each new page to it.
     */
    private List<ProductComment.DataBean.ItemsBean> productComment;
    /**
     * Passed to startActivityForResult for the comment screen. onActivityResult reloads only for
     * code 0.
     */
    private int requestCode;
    private int resultCode = 0;

    Intent tIntent;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.loadMoreLayout)
    LinearLayout loadMoreLayout;
    @Bind(R.id.scrollview)
    DeScrollView scrollview;

    /**
     * Message 1 closes the loading state, appends ten placeholder strings for the current page and
     * passes null to the adapter's setData. Message 2 opens ProductScienceActivity with a slide
     * animation and finishes this activity.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setPullLoadMoreCompleted();
                    dataList.addAll(setList());
                    commentDetailViewAdapter.setData(null);
                    commentDetailViewAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    i = new Intent();
                    i.setClass(CommentDetailActivity.this, ProductScienceActivity.class);
                    startActivity(i);
                    finish();
                    // This is called after finish, so the slide animation applies to this
                    // transition.
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentdetail);
        ButterKnife.bind(this);
        mPullLoadMoreRecyclerView = (NoScrollListView) findViewById(R.id.pullLoadMoreRecyclerView);
        scrollview = (DeScrollView) findViewById(R.id.scrollview);
        // The refresh gesture calls onRefresh, which reloads page 1 through getData.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light, android.R.color.white);
        // The footer and empty view are not bound by ButterKnife, so they are looked up here. Both
        // start hidden, and loadMore reveals the footer later.
        mFooterView = (View) findViewById(R.id.footerView);
        mEmptyViewContainer = (FrameLayout) findViewById(R.id.emptyView);
        loadMoreLayout = (LinearLayout) findViewById(R.id.loadMoreLayout);
        mFooterView.setVisibility(View.GONE);
        mEmptyViewContainer.setVisibility(View.GONE);
        // initData must run first, because the getFData call inside initView uses the list and
        // adapter that initData creates.
        initData();
        initView();
    }

    public void initData() {
        dataList = new ArrayList<>();
        productComment = new ArrayList<>();
        // The adapter starts with null data. It is filled through setData once a response arrives.
        commentDetailViewAdapter = new CommentDetailViewAdapter(this, null);
        mPullLoadMoreRecyclerView.setAdapter(commentDetailViewAdapter);
        // Reaching the bottom of the scroll view is the only trigger for loading further pages.
        scrollview.registerOnScrollViewScrollToBottom(new OnScrollBottomListener());
    }

    public void initView() {
        getFData();
    }

    /**
     * First load, shown behind a progress dialog that cannot be cancelled and is dismissed on both
     * outcomes. A code-200 response replaces productComment with this page. The adapter is updated
     * only when the page is non-empty, so an empty page leaves the adapter's old rows. On error, a
     * toast appears only if the device reports no network. Otherwise the failure is only logged.
     */
    public void getFData() {
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetDiscussList)
                .addParams("productID", MyApplication.productID)
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new ProductCommentCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(CommentDetailActivity.this)) {
                            Toast.makeText(CommentDetailActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(ProductComment response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            productComment.clear();
                            productComment.addAll(response.getData().getItems());
                            if (response.getData().getItems().size() != 0)
                                commentDetailViewAdapter.setData(response.getData().getItems());
                        }
                    }
                });
    }

    /**
     * Sends the same request as getFData, but without a progress dialog. Both outcomes end in
     * setPullLoadMoreCompleted, so the refresh spinner stops even on failure.
     */
    public void getData() {
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetDiscussList)
                .addParams("productID", MyApplication.productID)
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new ProductCommentCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        if (!AppTools.isNetworkAvailable(CommentDetailActivity.this)) {
                            Toast.makeText(CommentDetailActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                        setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onResponse(ProductComment response) {
                        if (response.getCode() == 200) {
                            productComment.clear();
                            // The list is empty right after clear(), so this addAll always runs.
                            if (productComment.size() == 0)
                                productComment.addAll(response.getData().getItems());
                            if (response.getData().getItems().size() != 0)
                                commentDetailViewAdapter.setData(response.getData().getItems());
                        }
                        setPullLoadMoreCompleted();
                    }
                });
    }

    /**
     * 获取更多数据
     */
    public void getMoreData() {
        // Requests page mCount, which srollToBottom has already raised. On error the page number
        // is rolled back, so the next scroll asks for the same page again. For example, mCount
        // goes 1 to 2, the request fails, mCount returns to 1, and the next scroll requests 2
        // again. An empty page shows "没有更多数据" but keeps the raised number: at 3 with no items, the
        // next scroll requests 4.
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetDiscussList)
                .addParams("productID", MyApplication.productID)
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new ProductCommentCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        if (!AppTools.isNetworkAvailable(CommentDetailActivity.this)) {
                            Toast.makeText(CommentDetailActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                        mCount = mCount - 1;
                        setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onResponse(ProductComment response) {
                        if (response.getCode() == 200) {
                            if (response.getData().getItems().size() != 0) {
                                productComment.addAll(response.getData().getItems());
                                // The adapter receives the whole list built up so far, not just
                                // the new page.
                                commentDetailViewAdapter.setData(productComment);
                            } else
                                L.TShort(CommentDetailActivity.this, "没有更多数据");
                        }
                        setPullLoadMoreCompleted();
                    }
                });
    }

    /**
     * Posts a collection request of type "产品" for the stored user id, which falls back to 0 when
     * none is saved, and the "ID" extra of the launching intent. The Token header is empty when
     * none is stored. On code 200 it shows a success toast, otherwise the server's message.
     */
    public void SendDoCollection() {
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        OkHttpUtils.post()
                .url(URIUnifiedList.URI + "api/User/AddCollection")
                .addParams("Type", "产品")
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("NewsID", getIntent().getStringExtra("ID"))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(CommentDetailActivity.this)) {
                            Toast.makeText(CommentDetailActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200)
                            L.TShort(CommentDetailActivity.this, "收藏成功");
                        else
                            L.TShort(CommentDetailActivity.this, response.getMessage());
                    }
                });
    }


    /**
     * Builds ten placeholder strings numbered from (mCount-1)*10 up to mCount*10-1. For example,
     * mCount 2 gives "Second10" through "Second19".
     */
    private List<String> setList() {
        List<String> dataList = new ArrayList<>();
        int start = (mCount - 1) * 10;
        for (int i = start; i < mCount * 10; i++) {
            dataList.add("Second" + i);
        }
        return dataList;
    }


    @Override
    public void onRefresh() {
        // Starting again at page 1 means the next scroll to the bottom asks for page 2.
        mCount = 1;
        getData();
    }

    /**
     * Slides the footer back to its resting position over 300 ms and makes it visible as the
     * animation starts. The footer begins hidden until the first load-more.
     */
    public void loadMore() {
        mFooterView.animate().translationY(0).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mFooterView.setVisibility(View.VISIBLE);
            }
        }).start();
    }

    public void setPullLoadMoreCompleted() {
        swipeRefreshLayout.setRefreshing(false);
        // Pushes the footer down by its own height so it slides out of sight. Its visibility stays
        // VISIBLE, which lets the next loadMore simply slide it back.
        mFooterView.animate().translationY(mFooterView.getHeight()).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the four ButterKnife-bound fields after the base class has run its own teardown.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.back, R.id.r_comment, R.id.collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back uses the same handler path as the hardware back key, so both leave this
                // screen the same way.
                handler.sendEmptyMessage(2);
                break;
            case R.id.collection:
                SendDoCollection();
                break;
            case R.id.r_comment:
                i = new Intent(CommentDetailActivity.this, CommentActivity.class);
                // 0 is the code onActivityResult checks to reload the list.
                requestCode = 0;
                startActivityForResult(i, requestCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are not read, so returning from the comment screen reloads page 1
        // with the progress dialog however that screen ended.
        switch (requestCode) {
            //通过Activity的请求码来判断当前是从哪个Activity来的
            case 0:
                mCount = 1;
                getFData();
                break;
        }
    }

    /**
     * 监听返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means a held key sends only one message. Returning true consumes the
        // key, so the default back handling does not run and navigation goes through the handler
        // instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handler.sendEmptyMessage(2);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * An inner class, so it changes the activity's mCount directly. The page number is raised
     * before loadMore shows the footer and getMoreData requests that page.
     */
    class OnScrollBottomListener implements DeScrollView.OnScrollBottomListener {

        @Override
        public void srollToBottom() {
            mCount = mCount + 1;
            loadMore();
            getMoreData();
        }
    }
}
