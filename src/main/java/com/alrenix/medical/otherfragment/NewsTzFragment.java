/*
 * Shows paged items from the GetHotTz endpoint in a list inside a scroll view, and sends follow,
 * unfollow, like, collect, uncollect and block requests for single items. friendsdtList is the
 * shared model: the load methods fill it, the per-item actions read IDs from it by position and
 * change it in place, and changes reach MainItemExternListAdapter through setData. mCount is the
 * page number sent with every load; pull-to-refresh resets it to 1 and reaching the bottom of the
 * scroll view raises it by one. Views are bound in onCreateView, then onViewCreated runs initData
 * before initView, which starts the first load.
 */
package com.alrenix.medical.otherfragment;

import com.alrenix.medical.http.URIUnifiedList;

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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alrenix.medical.Callback.FriendDtCallback;
import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.Callback.ZanCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.activity.HotCommentActivity;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 动态
 */

public class NewsTzFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private List<String> dataList;

    @Bind(R.id.pullLoadMoreRecyclerView)
    NoScrollListView mPullLoadMoreRecyclerView;
    @Bind(R.id.loadMoreLayout)
    LinearLayout loadMoreLayout;

    private FrameLayout mEmptyViewContainer;
    @Bind(R.id.scrollview)
    DeScrollView scrollview;
    private MainItemExternListAdapter mRecyclerViewAdapter;
    private Context mContext;
    private View mFooterView;
    /**
     * Page number for the "page" parameter; starts at 1, is raised before each getMoreData, is
     * lowered again when that request fails, and is reset to 1 by onRefresh.
     */
    private int mCount = 1;
    Intent tIntent;
    private int requestCode;
    /**
     * Items in the order the adapter shows them; positions from the adapter's click listener and
     * from HotCommentActivity results index straight into this list, so it has to match what the
     * adapter displays.
     */
    private List<FriendDtList.DataBean.ItemsBean> friendsdtList;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private MorePopWindow morePopWindow;
    /**
     * Position of the item whose menu was last opened; menuClick only receives the menu entry
     * index, so it reads the item from here.
     */
    private int pos = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_tz_page, container, false);
        tIntent = new Intent();
        // Runs the generated ViewBinder, so the four @Bind fields, including swipeRefreshLayout,
        // are set before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the same ids that ButterKnife bound in onCreateView, so these fields end up
        // pointing at views of this same inflated layout.
        mPullLoadMoreRecyclerView = (NoScrollListView) view.findViewById(R.id.pullLoadMoreRecyclerView);
        scrollview = (DeScrollView) view.findViewById(R.id.scrollview);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light,
                android.R.color.white);
        mFooterView = view.findViewById(R.id.footerView);
        mEmptyViewContainer = (FrameLayout) view.findViewById(R.id.emptyView);
        loadMoreLayout = (LinearLayout) view.findViewById(R.id.loadMoreLayout);
        // The footer stays hidden until loadMore makes it visible at the start of its slide-in
        // animation.
        mFooterView.setVisibility(View.GONE);
        mEmptyViewContainer.setVisibility(View.GONE);
        // initData has to come first, because the response handler of the load that initView
        // starts calls setData on the adapter that initData creates.
        initData();
        initView();
    }

    public void initData() {
        dataList = new ArrayList<>();
        friendsdtList = new ArrayList<>();
        // The adapter starts with null data; mListener is a field initializer, so it already
        // exists when it is passed here and routes row clicks back to this fragment.
        mRecyclerViewAdapter = new MainItemExternListAdapter(getActivity(), null, mListener);
        mPullLoadMoreRecyclerView.setAdapter(mRecyclerViewAdapter);
        // Reaching the bottom of the scroll view is the only trigger for loading the next page.
        scrollview.registerOnScrollViewScrollToBottom(new OnScrollBottomListener());
    }

    /**
     * 初始化
     */
    public void initView() {
        String menu1[] = {"收藏"};
        String menu2[] = {"取消收藏"};
        String menu3[] = {"屏蔽"};
        morePopWindow = new MorePopWindow(getActivity());
        // Each array holds one entry; the listener below maps entry 0 to SendDoCollection, entry 1
        // to SendDoCancleCollection and entry 2 to SendDoBlackUser.
        morePopWindow.setItems(menu1, menu2, menu3);
        morePopWindow.setOnMenuClickListener(new MorePopWindow.OnMenuClickListener() {
            @Override
            public void menuClick(int position) {
                // position is the menu entry index, not a list position; the target item is pos,
                // which was saved when the menu was opened.
                if (position == 0) {
                    SendDoCollection(pos);
                } else if (position == 1) {
                    SendDoCancleCollection(pos);
                } else if (position == 2) {
                    SendDoBlackUser(pos);
                }
            }
        });
        getFData();
    }

    /**
     * First load, shown behind a progress dialog that both callbacks dismiss; it requests the page
     * mCount currently holds, which is 1 on first entry.
     */
    public void getFData() {
        CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
        OkHttpUtils.get().url(URIUnifiedList.GetHotTz)
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new FriendDtCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // A toast appears only when the network is unavailable; other failures are
                        // only passed to L.e.
                        if (!AppTools.isNetworkAvailable(getActivity()))
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(FriendDtList response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            // Copies items into friendsdtList only while it is empty, so running
                            // this again does not duplicate entries, while the adapter still
                            // receives the response's own list.
                            if (friendsdtList.size() == 0)
                                friendsdtList.addAll(response.getData().getItems());
                            // An empty page leaves the adapter's previous data in place.
                            if (response.getData().getItems().size() != 0)
                                mRecyclerViewAdapter.setData(response.getData().getItems(), -1);
                        }
                    }
                });
    }

    /**
     * Refresh load with no progress dialog, started from onRefresh after mCount is reset to 1.
     */
    public void getData() {
        OkHttpUtils.get().url(URIUnifiedList.GetHotTz)
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new FriendDtCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (!AppTools.isNetworkAvailable(getActivity()))
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        L.e("ClassifyActivity:" + e.getMessage());
                        setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onResponse(FriendDtList response) {
                        if (response.getCode() == 200) {
                            // Replaces the whole model with the returned page instead of
                            // appending, so later positions refer to the fresh page.
                            friendsdtList.clear();
                            friendsdtList.addAll(response.getData().getItems());
                            if (response.getData().getItems().size() != 0)
                                mRecyclerViewAdapter.setData(response.getData().getItems(), -1);
                        }
                        // Runs after any response code, and on error as well, so the refresh
                        // spinner always stops and the footer slides away.
                        setPullLoadMoreCompleted();
                    }
                });
    }

    /**
     * Appends page mCount to the model; the scroll listener has already raised mCount before
     * calling this.
     */
    public void getMoreData() {
        OkHttpUtils.get().url(URIUnifiedList.GetHotTz)
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new FriendDtCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (!AppTools.isNetworkAvailable(getActivity()))
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        L.e("ClassifyActivity:" + e.getMessage());
                        // Undoes the increment so the next bottom scroll asks for the same page
                        // again: with mCount at 3 the failure returns it to 2, and the next scroll
                        // requests 3.
                        mCount--;
                        setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onResponse(FriendDtList response) {
                        if (response.getCode() == 200) {
                            // An empty page appends nothing and only shows a message, but mCount
                            // keeps its raised value: after an empty page 3, the next scroll
                            // requests page 4.
                            if (response.getData().getItems().size() != 0) {
                                friendsdtList.addAll(response.getData().getItems());
                                // Passes the whole accumulated list, not only the new page, so the
                                // adapter shows every page loaded so far.
                                mRecyclerViewAdapter.setData(friendsdtList, -1);
                            } else {
                                L.TShort(getActivity(), "没有更多数据");
                            }
                            setPullLoadMoreCompleted();
                        }
                    }
                });
    }

    //关注
    public void sendFocusData(final int position) {
        // Follows the author of the item at position, sending that item's user type and user ID.
        // position has to be a valid index into friendsdtList, since the item is read while the
        // request is built. On code 200 the item's follow flag becomes true and the adapter is
        // refreshed for that position; any other code only shows the server message.
        CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
        OkHttpUtils.post().url(URIUnifiedList.FollowUser)
                .addParams("Type", friendsdtList.get(position).getUserType())
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("FollowUserID", String.valueOf(friendsdtList.get(position).getUserID()))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(getActivity()))
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            friendsdtList.get(position).setIsFollow(true);
                            mRecyclerViewAdapter.setData(friendsdtList, position);
                            L.TShort(getActivity(), response.getMessage());
                        } else {
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }

    //收藏
    public void SendDoCollection(final int position) {
        // Collects the item, sending its ID as NewsID with a fixed Type string. Local state does
        // not change on success, only a message is shown.
        CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
        OkHttpUtils.post().url(URIUnifiedList.URI + "api/User/AddCollection")
                .addParams("Type", "动态")
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("NewsID", String.valueOf(friendsdtList.get(position).getID()))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(getActivity()))
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            L.TShort(getActivity(), "收藏成功");
                        } else {
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }

    //取消收藏
    public void SendDoCancleCollection(final int position) {
        // Undoes a collection with the same parameters SendDoCollection sends, but to
        // DelCollection; the list is left unchanged.
        CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
        OkHttpUtils.post().url(URIUnifiedList.DelCollection)
                .addParams("Type", "动态")
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("NewsID", String.valueOf(friendsdtList.get(position).getID()))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(getActivity()))
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            L.TShort(getActivity(), "取消收藏成功");
                        } else {
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }

    //屏蔽
    public void SendDoBlackUser(final int position) {
        // Sends the same Type, UserID and FollowUserID parameters as sendFocusData, but to
        // DoBlackUser. On success only a message is shown and the item stays in the list.
        CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
        OkHttpUtils.post().url(URIUnifiedList.DoBlackUser)
                .addParams("Type", friendsdtList.get(position).getUserType())
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("FollowUserID", String.valueOf(friendsdtList.get(position).getUserID()))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(getActivity()))
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            L.TShort(getActivity(), "屏蔽成功");
                        } else {
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }

    //取消关注
    public void sendCancelFocusData(final int position) {
        // Counterpart of sendFocusData: on code 200 it sets the item's follow flag to false and
        // refreshes that position.
        CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
        OkHttpUtils.post().url(URIUnifiedList.CancelFollowUser)
                .addParams("Type", friendsdtList.get(position).getUserType())
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("FollowUserID", String.valueOf(friendsdtList.get(position).getUserID()))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(getActivity()))
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            friendsdtList.get(position).setIsFollow(false);
                            mRecyclerViewAdapter.setData(friendsdtList, position);
                            L.TShort(getActivity(), response.getMessage());
                        } else {
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }

    // 点赞
    public void sendDzData(final int position) {
        // Likes and unlikes through one endpoint, AddZan. Which way the local state moves depends
        // only on the item's current flag, not on the response.
        CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
        OkHttpUtils.post().url(URIUnifiedList.AddZan)
                .addParams("ID", String.valueOf(friendsdtList.get(position).getID()))
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new ZanCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(getActivity()))
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Zan response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            // Toggles the flag and moves the count with it: a liked item with
                            // count 5 becomes unliked with 4, and an unliked item with 5 becomes
                            // liked with 6.
                            if (friendsdtList.get(position).isIsZan()) {
                                friendsdtList.get(position).setIsZan(false);
                                friendsdtList.get(position).setZanCount(friendsdtList.get(position).getZanCount() - 1);
                                mRecyclerViewAdapter.setData(friendsdtList, position);
                            } else {
                                friendsdtList.get(position).setIsZan(true);
                                friendsdtList.get(position).setZanCount(friendsdtList.get(position).getZanCount() + 1);
                                mRecyclerViewAdapter.setData(friendsdtList, position);
                            }
                            L.TShort(getActivity(), response.getMessage());
                        } else {
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Paging trigger attached to the scroll view in initData.
     */
    class OnScrollBottomListener implements DeScrollView.OnScrollBottomListener {
        @Override
        public void srollToBottom() {
            Log.i("TAG", "bottom");
            // Incremented before the request so getMoreData asks for the next page: from mCount 1
            // the request is for page 2.
            mCount++;
            loadMore();
            // loadMore has already slid the footer in; the response or error from this request
            // slides it out through setPullLoadMoreCompleted.
            getMoreData();
        }
    }

    /**
     * Builds ten labels for the current page: with mCount 2, start is 10 and the labels run from
     * "Second10" to "Second19".
     */
    private List<String> setList() {
        List<String> dataList = new ArrayList<>();
        int start = (mCount - 1) * 10;
        for (int i = start; i < mCount * 10; i++) {
            dataList.add("Second" + i);
        }
        return dataList;
    }

    /**
     * Receives clicks from adapter rows: tag 1 opens the popup menu anchored at the clicked view,
     * 2 opens HotCommentActivity, 3 follows or unfollows, and 4 toggles the like. Other tags are
     * ignored.
     */
    private MainItemExternListAdapter.MyClickListener mListener = new MainItemExternListAdapter.MyClickListener() {

        @Override
        public void myOnClick(int position, int tag, View v) {
            L.e("tag" + tag + ",position" + position);
            switch (tag) {
                case 1:
                    L.e("编辑");
                    // Saved here because the popup's menuClick has no access to the row position.
                    pos = position;
                    morePopWindow.show(v);
                    break;
                case 2:
                    tIntent = new Intent(getActivity(), HotCommentActivity.class);
                    // The item is read back through getSerializableExtra in onActivityResult.
                    tIntent.putExtra("data", friendsdtList.get(position));
                    // Passed as a String because onActivityResult reads it with getStringExtra and
                    // Integer.parseInt.
                    tIntent.putExtra("position", String.valueOf(position));
                    requestCode = 0;
                    startActivityForResult(tIntent, requestCode);
                    break;
                case 3:
                    // One button serves both actions, and the item's current follow flag decides
                    // which request is sent.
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

    @Override
    public void onRefresh() {
        // Resets paging before getData so a refresh always fetches the first page and later bottom
        // scrolls continue from page 2.
        mCount = 1;
        getData();
    }

    /**
     * Slides the footer back to its laid-out position (translationY 0) over 300 ms and makes it
     * visible when the animation starts.
     */
    public void loadMore() {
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
        // ButterKnife.unbind in onDestroyView nulls swipeRefreshLayout, and network callbacks can
        // still arrive after that; returning early keeps them from using the nulled view.
        if (swipeRefreshLayout == null)
            return;
        swipeRefreshLayout.setRefreshing(false);
        // Shifts the footer down by its own height, for example 120 px for a 120 px footer. Its
        // visibility is left as it is.
        mFooterView.animate()
                .translationY(mFooterView.getHeight())
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    /**
     * Message what == 1 stops the loading indicators, appends the next ten setList labels to
     * dataList, passes null to the adapter and asks it to redraw. Other message codes do nothing.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    setPullLoadMoreCompleted();
                    dataList.addAll(setList());
                    mRecyclerViewAdapter.setData(null, -1);
                    mRecyclerViewAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound fields through the ViewBinder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on resultCode alone (0 is the value of Activity.RESULT_CANCELED); the
        // requestCode parameter is not checked.
        switch (resultCode) {
            case 0:
                // Expects the string extras "position" and "cnum" and a serializable "data" item.
                // With position "3" and cnum "12", item 3 is replaced, its comment count is set to
                // 12, and the adapter is refreshed for position 3.
                friendsdtList.set(Integer.parseInt(data.getStringExtra("position")), (FriendDtList.DataBean.ItemsBean) data.getSerializableExtra("data"));
                friendsdtList.get(Integer.parseInt(data.getStringExtra("position"))).setPlCount(Integer.parseInt(data.getStringExtra("cnum")));
                mRecyclerViewAdapter.setData(friendsdtList, Integer.parseInt(data.getStringExtra("position")));
                break;
            default:
                break;
        }
    }
}
