/*
 * Shows a paged list of hot posts from the GetHotTz endpoint and lets the user follow or unfollow
 * an author, like a post, collect, uncollect or block it, or open its comment screen.
 * friendsdtList is the shared state: page requests fill it, item actions index it by adapter
 * position and edit that entry, and setData pushes the result back into the adapter. mCount is the
 * page number: pull-to-refresh resets it to 1 before getData, reaching the scroll bottom raises it
 * before getMoreData, and getMoreData lowers it again on failure. MyApplication.friendsdtList1
 * holds a first page that getFData shows when its request fails.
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
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrenix.medical.Callback.FriendDtCallback;
import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.Callback.ZanCallback;
import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.MainItemExternListAdapter;
import com.alrenix.medical.entity.FriendDtList;
import com.alrenix.medical.entity.Register;
import com.alrenix.medical.entity.Zan;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.view.CustomProgress;
import com.alrenix.medical.view.DeScrollView;
import com.alrenix.medical.view.MorePopWindow;
import com.alrenix.medical.view.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 健康圈热帖
 */
public class NewsTzActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * List the adapter renders posts into; ButterKnife binds it, and onCreate looks it up again by
     * id.
     */
    @Bind(R.id.pullLoadMoreRecyclerView)
    NoScrollListView mPullLoadMoreRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Only the handler's message-1 branch appends to this list; it is never handed to the adapter.
     */
    private List<String> dataList;
    /**
     * Load-more footer: hidden in onCreate, slid in by loadMore and slid down again by
     * setPullLoadMoreCompleted.
     */
    private View mFooterView;
    /**
     * Set to GONE in onCreate and not touched again in this class.
     */
    private FrameLayout mEmptyViewContainer;
    @Bind(R.id.scrollview)
    DeScrollView scrollview;
    @Bind(R.id.loadMoreLayout)
    LinearLayout loadMoreLayout;

    private Context mContext;


    /**
     * Posts the item actions index by adapter position. Page loads write it. getFData's fallback
     * paths make it refer to the MyApplication cache list itself, so later edits also change that
     * cache.
     */
    private List<FriendDtList.DataBean.ItemsBean> friendsdtList;
    private MainItemExternListAdapter mRecyclerViewAdapter;


    //当前页数
    private int mCount = 1;
    /**
     * Three-row menu shown for one post; the row picked is applied to pos.
     */
    private MorePopWindow morePopWindow;
    /**
     * Index of the post whose menu was last opened (tag 1); the menu handlers read it because
     * menuClick receives only the menu row.
     */
    private int pos=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_tz_page);
        // Binds the @Bind fields; the findViewById calls below assign the same ids again.
        ButterKnife.bind(this);
        mPullLoadMoreRecyclerView = (NoScrollListView) findViewById(R.id.pullLoadMoreRecyclerView);
        scrollview = (DeScrollView) findViewById(R.id.scrollview);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light, android.R.color.white);
        mFooterView = findViewById(R.id.footerView);
        mEmptyViewContainer = (FrameLayout) findViewById(R.id.emptyView);
        loadMoreLayout = (LinearLayout) findViewById(R.id.loadMoreLayout);
        // Footer and empty view start hidden; loadMore makes the footer visible when its slide-in
        // starts.
        mFooterView.setVisibility(View.GONE);
        mEmptyViewContainer.setVisibility(View.GONE);
        // initData must run first: initView ends in getFData, whose callbacks call setData on the
        // adapter created in initData.
        initData();
        initView();
    }

    public void initData() {
        dataList = new ArrayList<String>();
        friendsdtList = new ArrayList<FriendDtList.DataBean.ItemsBean>();
        // The adapter starts with no data. Item clicks come back through mListener with a tag
        // saying which action was pressed.
        mRecyclerViewAdapter = new MainItemExternListAdapter(this, null,mListener);
        mPullLoadMoreRecyclerView.setAdapter(mRecyclerViewAdapter);

        //当ScrollView滑动到底时通知当前Activity
        scrollview.registerOnScrollViewScrollToBottom(new OnScrollBottomListener());

    }

    public void initView() {

        String[] menu1 = { "收藏"};
        String[] menu2 = { "取消收藏"};
        String[] menu3 = { "屏蔽"};

        morePopWindow = new MorePopWindow(NewsTzActivity.this);
        // Rows 0, 1 and 2 of this menu map to collect, cancel collection and block in menuClick
        // below.
        morePopWindow.setItems(menu1,menu2,menu3);
        // 添加item点击监听器
        morePopWindow.setOnMenuClickListener(new MorePopWindow.OnMenuClickListener() {
            @Override
            public void menuClick(int position) {
                // position is the menu row; the post itself is picked by pos, saved when the menu
                // was opened.
                if (position == 0) {
                    SendDoCollection(pos);
                } else if (position == 1) {
                    SendDoCancleCollection(pos);
                } else if (position == 2) {
                    SendDoBlackUser(pos);
                }
            }
        });

        // Initial load of page mCount, which is 1 at this point.
        getFData();

    }

    /**
     * First-page load behind a progress dialog. On a 200 code it fills friendsdtList only if that
     * list is still empty, shows the page, and stores it in MyApplication.friendsdtList1 only if
     * that cache is empty. On a request error or a non-200 code it shows the cached list and
     * points friendsdtList at it.
     */
    public void getFData() {
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetHotTz)
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new FriendDtCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(NewsTzActivity.this)) {
                            Toast.makeText(NewsTzActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        // friendsdtList becomes the same object as the cache, not a copy, so likes
                        // and follows applied later also change MyApplication.friendsdtList1.
                        mRecyclerViewAdapter.setData(MyApplication.friendsdtList1, -1);
                        friendsdtList = MyApplication.friendsdtList1;
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(FriendDtList response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            // Copying only into an empty list means an already filled list is
                            // neither duplicated nor replaced.
                            if (friendsdtList.size() == 0) {
                                friendsdtList.addAll(response.getData().getItems());

                            }

                            if (response.getData().getItems().size() != 0) {

                                if (MyApplication.friendsdtList1.size() == 0)
                                    MyApplication.friendsdtList1 = response.getData().getItems();
                                // The adapter gets the response list itself. Whole-list updates
                                // pass -1 as the second argument, while item actions pass the
                                // changed index.
                                mRecyclerViewAdapter.setData(response.getData().getItems(), -1);
                            }


                        } else {
                            L.TShort(getApplicationContext(), "当前网络异常");
                            mRecyclerViewAdapter.setData(MyApplication.friendsdtList1, -1);
                            friendsdtList = MyApplication.friendsdtList1;
                        }
                    }
                });
    }

    /**
     * Refresh request with no progress dialog; onRefresh resets mCount to 1 before calling it.
     * Every path ends in setPullLoadMoreCompleted, so the refresh spinner always stops.
     */
    public void getData() {
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetHotTz)
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new FriendDtCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        if (!AppTools.isNetworkAvailable(NewsTzActivity.this)) {
                            Toast.makeText(NewsTzActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                        setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onResponse(FriendDtList response) {
                        if (response.getCode() == 200) {

                            // Clearing only for a non-empty page keeps the old posts when the
                            // server returns nothing. With a non-empty page, the list is cleared
                            // and the next check copies the new items in.
                            if (response.getData().getItems().size() != 0) friendsdtList.clear();
                            if (friendsdtList.size() == 0) {
                                friendsdtList.addAll(response.getData().getItems());

                            }

                            // Items are replaced rather than appended: after a refresh the list
                            // holds page 1 only.
                            if (response.getData().getItems().size() != 0) {
                                mRecyclerViewAdapter.setData(response.getData().getItems(), -1);
                            }

                        }
                        // Reached for both 200 and non-200 codes. Adapter data is left unchanged
                        // when the code is not 200.
                        setPullLoadMoreCompleted();
                    }
                });
    }

    /**
     * Loads page mCount, already raised by srollToBottom. On a 200 code with items, the page is
     * appended to friendsdtList and the whole list is set on the adapter.
     */
    public void getMoreData() {

        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetHotTz)
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new FriendDtCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        if (!AppTools.isNetworkAvailable(NewsTzActivity.this)) {
                            Toast.makeText(NewsTzActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                        // Undoes srollToBottom's increment so the next bottom scroll asks for the
                        // same page again. For example, if page 3 fails, mCount goes from 3 to 2,
                        // and the next scroll requests 3 again.
                        mCount--;
                        setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onResponse(FriendDtList response) {
                        if (response.getCode() == 200) {
                            if (response.getData().getItems().size() != 0) {
                                friendsdtList.addAll(response.getData().getItems());
                                mRecyclerViewAdapter.setData(friendsdtList, -1);
                            } else {
                                // An empty page does not lower mCount, so the next bottom scroll
                                // requests the page after it.
                                L.TShort(NewsTzActivity.this, "没有更多数据");
                            }
                        } else {
                            mCount--;
                        }
                        setPullLoadMoreCompleted();
                    }
                });
    }

    /**
     * Follows the author of the post at position. Type and FollowUserID come from that item, so
     * position must be a valid index into friendsdtList.
     */
    public void sendFocusData(final int position) {
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.FollowUser)
                .addParams("Type", friendsdtList.get(position).getUserType())
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("FollowUserID", String.valueOf(friendsdtList.get(position).getUserID()))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(NewsTzActivity.this)) {
                            Toast.makeText(NewsTzActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            // The local follow flag changes only after a 200 answer. The adapter
                            // is told which position changed.
                            friendsdtList.get(position).setIsFollow(true);
                            mRecyclerViewAdapter.setData(friendsdtList, position);
                            L.TShort(NewsTzActivity.this, response.getMessage());
                        } else {
                            L.TShort(NewsTzActivity.this, response.getMessage());
                        }
                    }
                });
    }

    /**
     * Collects the post by its ID with Type "动态". Only a toast reports the outcome; the list item
     * is not changed. Called from the menu with pos.
     */
    public void SendDoCollection(final int position) {
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.URI + "api/User/AddCollection")
                .addParams("Type","动态")
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("NewsID", String.valueOf(friendsdtList.get(position).getID()))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(NewsTzActivity.this)) {
                            Toast.makeText(NewsTzActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            L.TShort(NewsTzActivity.this, "收藏成功");
                        } else {
                            L.TShort(NewsTzActivity.this, response.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the same parameters as SendDoCollection to the DelCollection endpoint; the list is
     * left unchanged.
     */
    public void SendDoCancleCollection(final int position) {
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.DelCollection)
                .addParams("Type","动态")
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("NewsID", String.valueOf(friendsdtList.get(position).getID()))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(NewsTzActivity.this)) {
                            Toast.makeText(NewsTzActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            L.TShort(NewsTzActivity.this, "取消收藏成功");
                        } else {
                            L.TShort(NewsTzActivity.this, response.getMessage());
                        }
                    }
                });
    }

    /**
     * Blocks the post's author using the same parameters as sendFocusData. Only a toast reports
     * the result; the list keeps the post.
     */
    public void SendDoBlackUser(final int position) {
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.DoBlackUser)
                .addParams("Type", friendsdtList.get(position).getUserType())
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("FollowUserID", String.valueOf(friendsdtList.get(position).getUserID()))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(NewsTzActivity.this)) {
                            Toast.makeText(NewsTzActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            L.TShort(NewsTzActivity.this, "屏蔽成功");
                        } else {
                            L.TShort(NewsTzActivity.this, response.getMessage());
                        }
                    }
                });
    }

    /**
     * Counterpart of sendFocusData: after a 200 answer it clears the item's follow flag and
     * refreshes that position.
     */
    public void sendCancelFocusData(final int position) {
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.CancelFollowUser)
                .addParams("Type", friendsdtList.get(position).getUserType())
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("FollowUserID", String.valueOf(friendsdtList.get(position).getUserID()))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(NewsTzActivity.this)) {
                            Toast.makeText(NewsTzActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            friendsdtList.get(position).setIsFollow(false);
                            mRecyclerViewAdapter.setData(friendsdtList, position);
                            L.TShort(NewsTzActivity.this, response.getMessage());
                        } else {
                            L.TShort(NewsTzActivity.this, response.getMessage());
                        }
                    }
                });
    }

    /**
     * The same request is sent whether the post is liked or not. On a 200 answer the local state
     * flips: an item with isIsZan true and ZanCount 5 becomes false and 4, and one with false and
     * 5 becomes true and 6.
     */
    public void sendDzData(final int position) {
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.AddZan)
                .addParams("ID", String.valueOf(friendsdtList.get(position).getID()))
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new ZanCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(NewsTzActivity.this)) {
                            Toast.makeText(NewsTzActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Zan response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {

                            if (friendsdtList.get(position).isIsZan()) {
                                friendsdtList.get(position).setIsZan(false);
                                friendsdtList.get(position).setZanCount(friendsdtList.get(position).getZanCount() - 1);
                                mRecyclerViewAdapter.setData(friendsdtList, position);
                            } else {
                                friendsdtList.get(position).setIsZan(true);
                                friendsdtList.get(position).setZanCount(friendsdtList.get(position).getZanCount() + 1);
                                mRecyclerViewAdapter.setData(friendsdtList, position);
                            }

                            L.TShort(NewsTzActivity.this, response.getMessage() + "点点点");
                        } else {
                            L.TShort(NewsTzActivity.this, response.getMessage());
                        }
                    }
                });
    }

    /**
     * Reused for each launch of the comment screen.
     */
    Intent tIntent;
    /**
     * Always 0 here; onActivityResult switches on resultCode, not on this value.
     */
    private int requestCode;

    /**
     * Handles item clicks from the adapter by tag: 1 opens the more menu, 2 opens
     * HotCommentActivity, 3 toggles follow, 4 toggles like, and any other tag does nothing.
     */
    private MainItemExternListAdapter.MyClickListener mListener = new MainItemExternListAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, int tag, View v) {
            L.e("tag" + tag + "," + "position" + position);
            switch (tag) {
                case 1:
                    L.e("编辑");
                    // Must be saved before the menu opens, because the menu callback does not
                    // carry the post position.
                    pos=position;
                    morePopWindow.show(v);
                    break;
                case 2:

                    tIntent = new Intent(NewsTzActivity.this, HotCommentActivity.class);
                    // The post goes out as a Serializable and its position as a String.
                    // onActivityResult parses that string back to write the returned post at the
                    // same index.
                    tIntent.putExtra("data", (Serializable) friendsdtList.get(position));
                    tIntent.putExtra("position", String.valueOf(position));

                    requestCode = 0;
                    startActivityForResult(tIntent, requestCode);
                    break;
                case 3:


                    // The current local flag picks follow or unfollow; both requests flip the flag
                    // only after a 200 answer.
                    if (friendsdtList.get(position).isIsFollow()) {
                        L.i("已关注");
                        sendCancelFocusData(position);
                    } else {
                        L.i("+关注");
                        sendFocusData(position);
                    }
                    break;
                case 4:

                    sendDzData(position);

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds ten placeholder strings for page mCount, from index (mCount-1)*10 to mCount*10-1. For
     * example, mCount 2 gives "Second10" through "Second19".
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
        //下拉刷新：从第一页重新加载
        mCount = 1;
        // Reloads from page 1; getData replaces friendsdtList only if that page has items.
        getData();
    }

    /**
     * 显示底部加载视图的动画
     */
    public void loadMore() {
        // Slides the footer to translationY 0 over 300 ms and sets it VISIBLE when the animation
        // starts, since onCreate left it GONE.
        mFooterView.animate().translationY(0).setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mFooterView.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }

    /**
     * 设置加载完成
     */
    public void setPullLoadMoreCompleted() {

        // Once onDestroy has run ButterKnife.unbind, this field is null. Callbacks that arrive
        // after that point return here instead of touching views.
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);

        // Moves the footer down by its own height over 300 ms; its visibility stays VISIBLE.
        mFooterView.animate().translationY(mFooterView.getHeight()).setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the four bound view fields, which is what the null check in
        // setPullLoadMoreCompleted relies on.
        ButterKnife.unbind(this);
    }

    /**
     * Only the back view is bound to this method, so any click here finishes the activity.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 接受回调
     *
     * @param requestCode 请求code, 与 startActivityForResult() 方法 中参数 requestCode 对应
     * @param resultCode  结果code, 与 setResult() 方法 中参数 resultCode 对应
     * @param data        回传 Intent 对象
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 0 is handled. data must then be non-null and carry "position", "data"
        // and "cnum" extras, with position and cnum as numeric strings, or parseInt and the list
        // calls throw.
        switch (resultCode) {
            case 0:
                // Replaces the post with the copy returned from the comment screen, then sets its
                // comment count from cnum. For example, position "3" and cnum "7" put the returned
                // post at index 3 with PlCount 7.
                friendsdtList.set(Integer.parseInt(data.getStringExtra("position")), (FriendDtList.DataBean.ItemsBean) data.getSerializableExtra("data"));
                friendsdtList.get(Integer.parseInt(data.getStringExtra("position"))).setPlCount(Integer.parseInt(data.getStringExtra("cnum")));

                mRecyclerViewAdapter.setData(friendsdtList, Integer.parseInt(data.getStringExtra("position")));
                break;
        }
    }

    //在Activity中处理
    class OnScrollBottomListener implements DeScrollView.OnScrollBottomListener {
        /**
         * Order matters: mCount is raised before getMoreData reads it for the page parameter, and
         * loadMore shows the footer that setPullLoadMoreCompleted later moves away.
         */
        @Override
        public void srollToBottom() {
            Log.i("TAG", "bottom");
            mCount++;
            loadMore();
            getMoreData();
        }
    }

    /**
     * A message with what 1 stops the refresh spinner, appends ten placeholders for page mCount to
     * dataList, and sets null data on the adapter. Other values only reach the superclass handler.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    setPullLoadMoreCompleted();
                    dataList.addAll(setList());
                    mRecyclerViewAdapter.setData(null,-1);
                    mRecyclerViewAdapter.notifyDataSetChanged();
                    break;
            }
            super.handleMessage(msg);
        }
    };

}
