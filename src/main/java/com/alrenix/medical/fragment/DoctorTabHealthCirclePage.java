/*
 * Shows a scrollable feed of posts in a fragment and lets the user follow, like, collect, block or
 * open comments on each post. The feed is loaded from one of two server lists, chosen by the title
 * text. A delayed handler message triggers the first load, pull-to-refresh reloads page 1 through
 * getData, and scrolling to the bottom advances mCount and appends the next page through
 * getMoreData. friendsdtList is the shared model: network callbacks replace or extend it and pass
 * it to the adapter, and row actions read item ids from it by position. Popup menus and tab clicks
 * open other activities or switch which feed is shown.
 */
package com.alrenix.medical.fragment;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrenix.medical.Callback.FriendDtCallback;
import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.Callback.ZanCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.activity.HotCommentActivity;
import com.alrenix.medical.activity.ManageActivity;
import com.alrenix.medical.activity.MyFocusBmanActivity;
import com.alrenix.medical.activity.MyFocusRyActivity;
import com.alrenix.medical.activity.MyFocusYsActivity;
import com.alrenix.medical.activity.NewsTzActivity;
import com.alrenix.medical.activity.PublicActivity;
import com.alrenix.medical.adapter.MainItemcricleExternListAdapter;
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

public class DoctorTabHealthCirclePage extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private FrameLayout mEmptyViewContainer;
    private List<String> dataList;
    @Bind(R.id.pullLoadMoreRecyclerView)
    NoScrollListView mPullLoadMoreRecyclerView;
    private MainItemcricleExternListAdapter mainItemcricleExternListAdapter;
    /**
     * Page number sent as "page" in every feed request. It starts at 1, is reset to 1 by getData
     * and onRefresh, rises by one on each scroll to the bottom, and drops back when that page
     * fails to load.
     */
    private int mCount = 1;
    private View mFooterView;
    private Button focusButton;
    private Context mContext;

    @Bind(R.id.loadMoreLayout)
    LinearLayout loadMoreLayout;
    @Bind(R.id.scrollview)
    DeScrollView scrollview;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Rows behind the adapter. The positions reported by the adapter's click callbacks index into
     * this list, so every row action reads its ids from here.
     */
    private List<FriendDtList.DataBean.ItemsBean> friendsdtList;

    /**
     * morePopWindow1 to morePopWindow5 are built in initView and must exist before onClick or the
     * adapter listener shows them.
     */
    private MorePopWindow morePopWindow1;
    private MorePopWindow morePopWindow2;
    private MorePopWindow morePopWindow3;
    private MorePopWindow morePopWindow4;
    private MorePopWindow morePopWindow5;
    @Bind(R.id.titlepg_between_tv)
    TextView titlepg_between_tv;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.publish)
    TextView publish;
    /**
     * line1 to line4 are switched by the tab cases in onClick so that exactly one of them is
     * visible at a time.
     */
    @Bind(R.id.line1)
    LinearLayout line1;
    @Bind(R.id.line2)
    LinearLayout line2;
    @Bind(R.id.line3)
    LinearLayout line3;
    @Bind(R.id.line4)
    LinearLayout line4;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_tab_healthcircle_page, container, false);
        tIntent =new Intent();
        // Binding fills the @Bind fields from the inflated view; onViewCreated depends on
        // swipeRefreshLayout and titlepg_between_tv being set here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPullLoadMoreRecyclerView =(NoScrollListView) view.findViewById(R.id.pullLoadMoreRecyclerView);
        scrollview = (DeScrollView) view.findViewById(R.id.scrollview);
        // A pull on the swipe layout calls onRefresh on this fragment.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light, android.R.color.white);
        mFooterView = view.findViewById(R.id.footerView);
        mEmptyViewContainer = (FrameLayout) view.findViewById(R.id.emptyView);
        loadMoreLayout = (LinearLayout) view.findViewById(R.id.loadMoreLayout);

        // The footer starts hidden and appears only when loadMore animates it in.
        mFooterView.setVisibility(View.GONE);
        mEmptyViewContainer.setVisibility(View.GONE);
        initData();

        initView();
    }

    public void initData(){
        // The progress dialog opened here is dismissed by the callbacks of getfData, which runs
        // when message 3 arrives.
        CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
        //获取数据
        dataList=new ArrayList<>();
        friendsdtList = new ArrayList<>();

        // The adapter starts with null data and receives rows later through setData. mListener is
        // a field initializer, so it is already set when passed here.
        mainItemcricleExternListAdapter =new MainItemcricleExternListAdapter(getActivity(),null,mListener);
        mPullLoadMoreRecyclerView.setAdapter(mainItemcricleExternListAdapter);
        // The scroll view reports reaching its bottom to OnScrollBottomListener, which drives
        // paging.
        scrollview.registerOnScrollViewScrollToBottom(new OnScrollBottomListener());

        // The first load runs 500 ms later through message 3 and getfData. onDestroyView removes a
        // pending message 3, so no request starts if the view is torn down within that window.
        handler.sendMessageDelayed(handler.obtainMessage(3),500);
    }

    public void initView(){
        String[] menu1 = { "医师" };
        String[] menu2 = { "达人"};
        String[] menu3 = { "容友"};

        String[] menu4 = { "热门帖子"};
        String[] menu5 = { "热门资讯"};
        String[] menu6 = { "管理动态"};

        String[] menu7 = { "收藏"};
        String[] menu8 = { "取消收藏"};
        String[] menu9 = { "屏蔽"};

        String[] menu10 = { "好友动态"};
        String[] menu11 = { "我的发现"};

        morePopWindow1 = new MorePopWindow(getActivity());
        morePopWindow1.setItems(menu1,menu2,menu3);
        // Positions 0, 1 and 2 each open a different follow-list activity; any other position does
        // nothing.
        morePopWindow1.setOnMenuClickListener(new MorePopWindow.OnMenuClickListener() {
            @Override
            public void menuClick(int position) {
                if(position == 0){
                    tIntent = new Intent(getActivity(), MyFocusYsActivity.class);
                    startActivity(tIntent);
                }else if(position == 1){
                    tIntent = new Intent(getActivity(), MyFocusBmanActivity.class);
                    startActivity(tIntent);
                }else if(position == 2){
                    tIntent = new Intent(getActivity(), MyFocusRyActivity.class);
                    startActivity(tIntent);
                }
            }
        });

        morePopWindow2 = new MorePopWindow(getActivity());
        morePopWindow2.setItems(menu4);
        // Only position 0 opens an activity; every selection is logged.
        morePopWindow2.setOnMenuClickListener(new MorePopWindow.OnMenuClickListener() {
            @Override
            public void menuClick(int position) {
                if(position == 0){
                    tIntent = new Intent(getActivity(), NewsTzActivity.class);
                    startActivity(tIntent);
                }
                Log.i("TAG",String.valueOf(position));
            }
        });

        morePopWindow3 = new MorePopWindow(getActivity());
        morePopWindow3.setItems(menu6);
        morePopWindow3.setOnMenuClickListener(new MorePopWindow.OnMenuClickListener() {
            @Override
            public void menuClick(int position) {
                if(position == 0){
                    tIntent = new Intent(getActivity(), ManageActivity.class);
                    startActivity(tIntent);
                }
                Log.i("TAG",String.valueOf(position));
            }
        });

        morePopWindow4 = new MorePopWindow(getActivity());
        morePopWindow4.setItems(menu7,menu8,menu9);
        // Collect, uncollect and block all act on pos. The adapter listener sets pos before
        // showing this menu, so the action applies to the row whose menu was opened.
        morePopWindow4.setOnMenuClickListener(new MorePopWindow.OnMenuClickListener() {
            @Override
            public void menuClick(int position) {
                if(position == 0){
                    SendDoCollection(pos);

                }else if(position == 1){
                    SendDoCancleCollection(pos);
                }else if(position == 2){
                    SendDoBlackUser(pos);
                }
            }
        });

        morePopWindow5 = new MorePopWindow(getActivity());
        morePopWindow5.setItems(menu10, menu11);
        morePopWindow5.setOnMenuClickListener(new MorePopWindow.OnMenuClickListener() {
            @Override
            public void menuClick(int position) {
                // The title is set before getData because getData chooses its URL from the title
                // text: "好友动态" selects GetFirendZx and anything else selects GetHotTz.
                if(position == 0){
                    titlepg_between_tv.setText("好友动态");
                    CustomProgress.showProgress(getActivity(), "刷新好友动态", false, null);
                    getData();
                }else if(position == 1){
                    CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
                    titlepg_between_tv.setText("我的发现");
                    getData();

                }
            }
        });
    }

    /**
     * Reused for each activity launch and reassigned before every start.
     */
    Intent tIntent;
    /**
     * Message 3 triggers the first load. Message 2 stops the refresh spinner and hides the footer
     * after getData or getMoreData. Message 1 appends setList output to dataList and passes null
     * to the adapter.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setPullLoadMoreCompleted();
                    dataList.addAll(setList());
                    mainItemcricleExternListAdapter.setData(null,-1);
                    mainItemcricleExternListAdapter.notifyDataSetChanged();
                    Toast.makeText(getActivity(), "case 1 下拉刷新", Toast.LENGTH_SHORT).show();
                    break;

                case 2:
                    setPullLoadMoreCompleted();
                    break;

                case 3:
                    getfData();
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Initial page load. It picks the feed URL from the title text and requests page mCount, which
     * is 1 at this point. On code 200 it refills friendsdtList and gives the adapter the response
     * items.
     */
    public void getfData(){
        String URL = null;
        if(titlepg_between_tv.getText().toString().equals("好友动态")){
            URL = URIUnifiedList.GetFirendZx;
        }else {
            URL = URIUnifiedList.GetHotTz;
        }
        // UserID and Token come from SPUtils, with 0 and "" as defaults when nothing is stored,
        // and are sent as strings.
        OkHttpUtils.get().url(URL)
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("page",String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token,"")))
                .build().execute(new FriendDtCallback() {
            @Override
            public void onError(Call call, Exception e) {

                CustomProgress.dissmiss();
                L.e("ClassifyActivity:"+e.getMessage());
                // A network-unavailable toast appears only when the device reports no connection;
                // other failures are only logged.
                if(!AppTools.isNetworkAvailable(getActivity())){
                    Toast.makeText(getActivity(),"网络不给力啊",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onResponse(FriendDtList response) {

                CustomProgress.dissmiss();

                if(response.getCode() == 200){


                    friendsdtList.clear();
                    if(friendsdtList.size() == 0)
                        friendsdtList.addAll(response.getData().getItems());
                    mainItemcricleExternListAdapter.setData(response.getData().getItems(),-1);
                }

            }
        });
    }
    /**
     * Always requests the friend feed, whatever the title says, and shows its own progress dialog.
     * friendsdtList is filled only when it is still empty, but the adapter gets the response items
     * either way.
     */
    public void getFData(){
        String URL = null;
        if(titlepg_between_tv.getText().toString().equals("好友动态")){
            URL = URIUnifiedList.GetFirendZx;
        }
        CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
        OkHttpUtils.get().url(URIUnifiedList.GetFirendZx)
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("page",String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token,"")))
                .build().execute(new FriendDtCallback() {
            @Override
            public void onError(Call call, Exception e) {

                CustomProgress.dissmiss();
                if(!AppTools.isNetworkAvailable(getActivity())){
                    Toast.makeText(getActivity(),"网络不给力啊",Toast.LENGTH_SHORT).show();
                }
                L.e("ClassifyActivity:"+e.getMessage());
            }

            @Override
            public void onResponse(FriendDtList response) {

                CustomProgress.dissmiss();
                if(response.getCode() == 200){

                    if(friendsdtList.size() == 0)
                        friendsdtList.addAll(response.getData().getItems());
                    mainItemcricleExternListAdapter.setData(response.getData().getItems(),-1);
                }

            }
        });
    }
    /**
     * Reloads page 1 of the feed selected by the title. Every outcome stops the refresh
     * indicators: success and non-200 codes send message 2, and errors call
     * setPullLoadMoreCompleted directly.
     */
    public void getData(){
        String URL = null;
        if(titlepg_between_tv.getText().toString().equals("好友动态")){
            URL = URIUnifiedList.GetFirendZx;
            mCount = 1;
        }else {
            URL = URIUnifiedList.GetHotTz;
            mCount = 1;
        }
        OkHttpUtils.get().url(URL)
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("page",String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token,"")))
                .build().execute(new FriendDtCallback() {
            @Override
            public void onError(Call call, Exception e) {

                CustomProgress.dissmiss();
                if(!AppTools.isNetworkAvailable(getActivity())){
                    Toast.makeText(getActivity(),"网络不给力啊",Toast.LENGTH_SHORT).show();
                }
                setPullLoadMoreCompleted();
                L.e("ClassifyActivity:"+e.getMessage());

            }

            @Override
            public void onResponse(FriendDtList response) {

                CustomProgress.dissmiss();

                if(response.getCode() == 200){

                    Log.i("TAG", "获取到数据啦");
                    // clear followed by addAll keeps the same list instance, so later row actions
                    // index the newly loaded rows.
                    friendsdtList.clear();
                    friendsdtList.addAll(response.getData().getItems());
                    mainItemcricleExternListAdapter.setData(friendsdtList,-1);
                    handler.sendEmptyMessage(2);
                    Log.i("LVPIN","getData 刷新?为什么要用handler2");
                }else{
                    handler.sendEmptyMessage(2);
                }

            }
        });
    }
    /**
     * OnScrollBottomListener has already raised mCount, so this call requests the next page. A
     * non-empty result is appended to friendsdtList.
     */
    public void getMoreData(){

        String URL = null;
        if(titlepg_between_tv.getText().toString().equals("好友动态")){
            URL = URIUnifiedList.GetFirendZx;
        }else {
            URL = URIUnifiedList.GetHotTz;
        }
        OkHttpUtils.get().url(URL)
        .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("page",String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token,"")))
                .build().execute(new FriendDtCallback() {
            @Override
            public void onError(Call call, Exception e) {

                // Rolls the page back after a failed load. For example, at page 2 a scroll raises
                // mCount to 3; if that request fails it returns to 2, so the next scroll asks for
                // page 3 again.
                mCount -= 1;
                handler.sendEmptyMessage(2);
                if(!AppTools.isNetworkAvailable(getActivity())){
                    Toast.makeText(getActivity(),"网络不给力啊",Toast.LENGTH_SHORT).show();
                }
                L.e("ClassifyActivity:"+e.getMessage());
            }

            @Override
            public void onResponse(FriendDtList response) {

                if(response.getCode() == 200){

                    // An empty page shows a "no more data" toast and leaves friendsdtList
                    // unchanged; mCount keeps its advanced value.
                    if(response.getData().getItems().size() != 0) {
                        friendsdtList.addAll(response.getData().getItems());
                        mainItemcricleExternListAdapter.setData(friendsdtList,-1);
                    }else{
                        L.TShort(getActivity(), "没有更多数据");
                    }

                    // Message 2 hides the footer that loadMore showed.
                    handler.sendEmptyMessage(2);
                }else{
                    mCount -= 1;
                    handler.sendEmptyMessage(2);
                }

            }
        });
    }

    /**
     * 关注操作
     *
     * @param position 位置
     */
    public void sendFocusData(final int position) {
        // Follows the author of row position. Type is the row's user type and FollowUserID is its
        // user id. On code 200 the row's follow flag is set locally and the list is passed to the
        // adapter with this row index instead of the -1 used by full loads.
        CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
        OkHttpUtils.post().url(URIUnifiedList.FollowUser)
                .addParams("Type", friendsdtList.get(position).getUserType())
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("FollowUserID", String.valueOf(friendsdtList.get(position).getUserID()))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build().execute(new RegisterCallback() {
            @Override
            public void onError(Call call, Exception e) {
                CustomProgress.dissmiss();
                if (!AppTools.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                }
                L.e("ClassifyActivity:" + e.getMessage());
            }

            @Override
            public void onResponse(Register response) {
                CustomProgress.dissmiss();
                if (response.getCode() == 200) {

                    friendsdtList.get(position).setIsFollow(true);
                    mainItemcricleExternListAdapter.setData(friendsdtList,position);
                    L.TShort(getActivity(),response.getMessage());
                } else {
                    L.TShort(getActivity(),response.getMessage());
                }

            }
        });
    }

    /**
     * Blocks the author of row position. On success it only shows a toast; friendsdtList is not
     * changed.
     */
    public void SendDoBlackUser(final int position) {
        CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
        OkHttpUtils.post().url(URIUnifiedList.DoBlackUser)
                .addParams("Type", friendsdtList.get(position).getUserType())
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("FollowUserID", String.valueOf(friendsdtList.get(position).getUserID()))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build().execute(new RegisterCallback() {
            @Override
            public void onError(Call call, Exception e) {
                CustomProgress.dissmiss();
                if (!AppTools.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                }
                L.e("ClassifyActivity:" + e.getMessage());
            }

            @Override
            public void onResponse(Register response) {
                CustomProgress.dissmiss();
                if (response.getCode() == 200) {

                    L.TShort(getActivity(),"屏蔽成功");
                } else {
                    L.TShort(getActivity(),response.getMessage());
                }

            }
        });
    }

    /**
     * Collects the post at position, sending its id as NewsID with the fixed Type "动态". The URL is
     * built from the base URI plus the endpoint path.
     */
    public void SendDoCollection(final int position) {
        Log.i("TAG", "go" + String.valueOf(friendsdtList.get(position).getID()));
        CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
        OkHttpUtils.post().url(URIUnifiedList.URI + "api/User/AddCollection")
                .addParams("Type", "动态")
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("NewsID", String.valueOf(friendsdtList.get(position).getID()))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build().execute(new RegisterCallback() {
            @Override
            public void onError(Call call, Exception e) {
                CustomProgress.dissmiss();
                if (!AppTools.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                }
                L.e("ClassifyActivity:" + e.getMessage());
            }

            @Override
            public void onResponse(Register response) {
                CustomProgress.dissmiss();
                if (response.getCode() == 200) {

                    L.TShort(getActivity(),"收藏成功");
                } else {
                    L.TShort(getActivity(),response.getMessage());
                }

            }
        });
    }

    /**
     * Sends the same parameters as SendDoCollection to the DelCollection endpoint, which undoes a
     * collection.
     */
    public void  SendDoCancleCollection(final int position){
        Log.i("TAG", "go" + String.valueOf(friendsdtList.get(position).getID()));
        CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
        OkHttpUtils.post().url(URIUnifiedList.DelCollection)
                .addParams("Type", "动态")
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("NewsID", String.valueOf(friendsdtList.get(position).getID()))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build().execute(new RegisterCallback() {
            @Override
            public void onError(Call call, Exception e) {
                CustomProgress.dissmiss();
                if (!AppTools.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                }
                L.e("ClassifyActivity:" + e.getMessage());
            }

            @Override
            public void onResponse(Register response) {
                CustomProgress.dissmiss();
                if (response.getCode() == 200) {

                    L.TShort(getActivity(),"取消收藏成功");
                } else {
                    L.TShort(getActivity(),response.getMessage());
                }

            }
        });

    }

    /**
     * 取消关注的操作
     *
     * @param position 位置
     */
    public void sendCancelFocusData(final int position) {
        // Mirror of sendFocusData: on code 200 it clears the row's follow flag and updates the
        // adapter at that row.
        CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
        OkHttpUtils.post().url(URIUnifiedList.CancelFollowUser)
                .addParams("Type", friendsdtList.get(position).getUserType())
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("FollowUserID", String.valueOf(friendsdtList.get(position).getUserID()))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build().execute(new RegisterCallback() {
            @Override
            public void onError(Call call, Exception e) {
                CustomProgress.dissmiss();
                if (!AppTools.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                }
                L.e("ClassifyActivity:" + e.getMessage());
            }

            @Override
            public void onResponse(Register response) {
                CustomProgress.dissmiss();
                if (response.getCode() == 200) {

                    friendsdtList.get(position).setIsFollow(false);
                    mainItemcricleExternListAdapter.setData(friendsdtList,position);
                    L.TShort(getActivity(),response.getMessage());
                } else {
                    L.TShort(getActivity(),response.getMessage());
                }

            }
        });
    }

    /**
     * 点赞的操作
     *
     * @param position 位置
     */
    public void sendDzData(final int position) {
        // The same request is sent whether the user is liking or unliking the post. Only after
        // code 200 does the local flag flip, based on its current value.
        CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
        OkHttpUtils.post().url(URIUnifiedList.AddZan)
                .addParams("ID", String.valueOf(friendsdtList.get(position).getID()))
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build().execute(new ZanCallback() {
            @Override
            public void onError(Call call, Exception e) {
                CustomProgress.dissmiss();
                if (!AppTools.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                }
                L.e("ClassifyActivity:" + e.getMessage());
            }

            @Override
            public void onResponse(Zan response) {
                CustomProgress.dissmiss();
                if (response.getCode() == 200) {
                    // Example: isZan false with count 5 becomes true with 6; isZan true with count
                    // 6 becomes false with 5.
                    if (friendsdtList.get(position).isIsZan()){
                        friendsdtList.get(position).setIsZan(false);
                        friendsdtList.get(position).setZanCount(friendsdtList.get(position).getZanCount()-1);
                        mainItemcricleExternListAdapter.setData(friendsdtList,position);
                    }else {

                        friendsdtList.get(position).setIsZan(true);
                        friendsdtList.get(position).setZanCount(friendsdtList.get(position).getZanCount() + 1);
                        mainItemcricleExternListAdapter.setData(friendsdtList,position);
                    }
                    L.TShort(getActivity(),response.getMessage());
                } else {
                    L.TShort(getActivity(),response.getMessage());
                }

            }
        });
    }

    //模拟生成数据
    private List<String> setList(){
        // Produces ten labels for the current page. With mCount 2, start is 10 and the list holds
        // "Second10" to "Second19".
        List<String> dataList=new ArrayList<>();
        int start=((mCount-1)*10);
        for (int i=start;i<mCount*10;i++){
            dataList.add("Second"+i);
        }
        return dataList;
    }

    @Override
    public void onRefresh(){
        // Old rows are cleared from the list and the adapter before the request, so they do not
        // stay on screen while page 1 reloads.
        friendsdtList.clear();
        mainItemcricleExternListAdapter.clearData();
        mCount=1;
        L.i("LVPIN","下拉刷新");
        getData();

    }//实现刷新事件
    public void loadMore(){

        // Slides the footer to translationY 0 over 300 ms and makes it visible when the animation
        // starts, because it begins as GONE.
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
        L.i("LVPIN","上拉加载");
    }//实现加载更多

    public void setPullLoadMoreCompleted(){
        // Stops the pull-to-refresh spinner, then slides the footer down by its own height so that
        // loadMore can bring it back.
        swipeRefreshLayout.setRefreshing(false);
        mFooterView.animate()
                .translationY(mFooterView.getHeight())
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();

        L.i("LVPIN","下拉刷新");

    }

    // 下面是处理adapter的点击事件
    private int requestCode;
    /**
     * Row chosen through the adapter's tag 1 click; the morePopWindow4 actions read it. Defaults
     * to 0.
     */
    private int pos = 0;

    /**
     * tag 1 opens the post's action menu for that row, 2 opens its comments, 3 toggles follow and
     * 4 toggles like. Other tags are ignored.
     */
    private MainItemcricleExternListAdapter.MyClickListener mListener = new MainItemcricleExternListAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, int tag, View v) {
            L.e("tag" + tag + "," + "position" + position);
            switch (tag) {
                case 1:
                    L.e("编辑");
                    pos = position;
                    morePopWindow4.show(v);
                    break;
                case 2:
                    tIntent = new Intent(getActivity(), HotCommentActivity.class);
                    // The row is cast to Serializable so it can travel as an extra.
                    // HotCommentActivity returns its results through onActivityResult, with the
                    // position passed as a string.
                    tIntent.putExtra("data", (Serializable)friendsdtList.get(position));
                    tIntent.putExtra("position",String.valueOf(position));
                    requestCode = 0;
                    startActivityForResult(tIntent,requestCode);
                    break;
                case 3:  // 关注 或者是取消关注
                    // The current follow flag chooses the request: a followed author is
                    // unfollowed, otherwise followed.
                    if (friendsdtList.get(position).isIsFollow()) {
                        L.i("已关注");
                        sendCancelFocusData(position);
                    } else {
                        L.i("+关注");
                        sendFocusData(position);
                    }
                    break;
                case 4: // 点赞
                    sendDzData(position);
                    break;
            }
        }
    };

    // 滚到页面的最低部时调用
    class OnScrollBottomListener implements DeScrollView.OnScrollBottomListener {
        @Override
        public void srollToBottom() {
            // mCount is raised before getMoreData runs, so the request asks for the following
            // page.
            mCount += 1;// 每滚动到底页，就加载下一页数据
            loadMore();
            getMoreData();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pending first-load message is removed so it cannot fire after the view is gone. unbind
        // then clears the bound view fields.
        handler.removeMessages(3);
        ButterKnife.unbind(this);
    }

    /**
     * These six ids are the ones the view binder wires to this method.
     */
    @OnClick({R.id.title,R.id.publish,R.id.r_myfriend,R.id.my_focus, R.id.my_find, R.id.my_circle})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.title:
                morePopWindow5.show(view,-10);
                break;

            case R.id.publish:
                Intent i = new Intent(getActivity(), PublicActivity.class);
                startActivity(i);
                break;

            // Each tab case makes its own line view visible and hides the other three. The three
            // cases after this one also open their popup menu.
            case R.id.r_myfriend:
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                break;
            case R.id.my_focus:
                //我的关注窗口
                morePopWindow1.show(view);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                break;
            case R.id.my_find:
                //我的发现
                morePopWindow2.show(view);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.VISIBLE);
                line4.setVisibility(View.GONE);
                break;
            case R.id.my_circle:
                morePopWindow3.show(view);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only result code 0 is handled, and requestCode is ignored. The data must carry
        // "position" and "cnum" as numeric strings plus a serializable "data" item; otherwise
        // parsing or the null intent throws. Example: position "3" and cnum "12" replace row 3 and
        // set its comment count to 12, then the adapter is updated at row 3.
        switch (resultCode){

            case 0:
                friendsdtList.set(Integer.parseInt(data.getStringExtra("position")),(FriendDtList.DataBean.ItemsBean)data.getSerializableExtra("data"));
                friendsdtList.get(Integer.parseInt(data.getStringExtra("position"))).setPlCount(Integer.parseInt(data.getStringExtra("cnum")));
                mainItemcricleExternListAdapter.setData(friendsdtList,Integer.parseInt(data.getStringExtra("position")));
                break;
        }
    }


}
