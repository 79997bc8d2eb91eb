/*
 * Shows a paged list of posts fetched from GetMyHealthCircle for the stored user, and lets the
 * user refresh, load further pages, like a post, open its comments or publish. onCreate wires the
 * views and then calls initData and initView, which loads page one behind a progress dialog.
 * Pull-to-refresh resets mCount to 1 and reloads, while reaching the scroll bottom raises mCount
 * and appends the next page. Position-based actions index into friendsdtList, and
 * MyApplication.friendsdtList serves as a cached fallback when the first load fails. Results from
 * the comment and publish screens come back through onActivityResult.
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
import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.MainItemManageExternListAdapter;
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

public class ManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.pullLoadMoreRecyclerView)
    NoScrollListView mPullLoadMoreRecyclerView;
    private FrameLayout mEmptyViewContainer;
    private View mFooterView;
    /**
     * Page number sent as the page parameter. It starts at 1, onRefresh resets it, each scroll to
     * the bottom raises it by one, and a failed page request lowers it again.
     */
    private int mCount = 1;
    private MainItemManageExternListAdapter mainItemManageExternListAdapter;

    /**
     * Row positions from mListener and from onActivityResult index into this list, so it has to
     * hold items in the order the adapter shows them.
     */
    private List<FriendDtList.DataBean.ItemsBean> friendsdtList;

    Intent tIntent;
    private Intent i;
    /**
     * Last request code passed to startActivityForResult: 0 for the comment screen and 1 for
     * publishing.
     */
    private int requestCode;
    private List<String> dataList;
    /**
     * On what == 1, this ends the refresh and footer states and adds the strings that setList
     * builds for page mCount to dataList. It then hands the adapter null and redraws it.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    setPullLoadMoreCompleted();
                    dataList.addAll(setList());
                    mainItemManageExternListAdapter.setData(null);
                    mainItemManageExternListAdapter.notifyDataSetChanged();
                    break;
            }

            super.handleMessage(msg);
        }
    };
    @Bind(R.id.loadMoreLayout)
    LinearLayout loadMoreLayout;
    @Bind(R.id.scrollview)
    DeScrollView scrollview;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private Context mContext;
    private Utils dialogUtil;

    /**
     * Adapter row callback. Tag 1 opens the comment screen for that row with the item and its
     * position, and the result comes back through onActivityResult. Tag 2 toggles the like on that
     * row.
     */
    private MainItemManageExternListAdapter.MyClickListener mListener = new MainItemManageExternListAdapter.MyClickListener(){

        @Override
        public void myOnClick(int position, int tag, View v) {
            L.e("tag"+tag+",position"+position);
            switch (tag){
                case 1:
                    tIntent = new Intent(ManageActivity.this,HotMCommentActivity.class);
                    // The position is sent as a String, so onActivityResult parses it back with
                    // Integer.parseInt.
                    tIntent.putExtra("data",(Serializable) friendsdtList.get(position));
                    tIntent.putExtra("position",String.valueOf(position));
                    requestCode = 0;
                    startActivityForResult(tIntent,requestCode);
                    break;
                case 2:
                    sendDzData(position);
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_page);
        ButterKnife.bind(this);

        // These lookups set the same fields that ButterKnife.bind has just filled.
        mPullLoadMoreRecyclerView = (NoScrollListView) findViewById(R.id.pullLoadMoreRecyclerView);
        scrollview = (DeScrollView) findViewById(R.id.scrollview);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light, android.R.color.white);
        mFooterView = findViewById(R.id.footerView);
        mEmptyViewContainer = (FrameLayout) findViewById(R.id.emptyView);
        loadMoreLayout= (LinearLayout) findViewById(R.id.loadMoreLayout);
        // The footer and empty view start hidden; loadMore and setPullLoadMoreCompleted later
        // slide the footer in and out.
        mFooterView.setVisibility(View.GONE);
        mEmptyViewContainer.setVisibility(View.GONE);
        initData();
        initView();
    }

    public  void initData(){
        dataList = new ArrayList<>();
        friendsdtList = new ArrayList<>();
        // The adapter starts with null data, and the first getFData response or its error fallback
        // supplies the rows.
        mainItemManageExternListAdapter = new MainItemManageExternListAdapter(this,null,mListener);
        mPullLoadMoreRecyclerView.setAdapter(mainItemManageExternListAdapter);
        // Scrolling scrollview to its bottom drives paging through OnScrollBottomListener.
        scrollview.registerOnScrollViewScrollToBottom(new OnScrollBottomListener());
    }

    public void initView(){
        getFData();

    }
    /**
     * Initial load of page mCount behind a progress dialog. When SPUtils holds no values, the user
     * id defaults to 0 and the token to an empty string, and both are sent as text.
     */
    public void getFData(){
        CustomProgress.showProgress(ManageActivity.this, "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetMyHealthCircle)
                .addParams("UserID",String.valueOf(SPUtils.get(ManageActivity.this,Constants.UserID,0)))
                .addParams("page",String.valueOf(mCount))
                .addHeader("Token",String.valueOf(SPUtils.get(ManageActivity.this,Constants.Token,"")))
                .build()
                .execute(new FriendDtCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // 这里是网络连接请求出错 执行的代码
                        CustomProgress.dissmiss();
                        // On failure, the app-wide cached list is shown and copied into
                        // friendsdtList so that row positions still resolve.
                        mainItemManageExternListAdapter.setData(MyApplication.friendsdtList);
                        friendsdtList = new ArrayList<>(MyApplication.friendsdtList);
                        L.e("ClassifyActivity:"+e.getMessage());
                        if(!AppTools.isNetworkAvailable(ManageActivity.this)){
                            Toast.makeText(ManageActivity.this,"网络不給力啊",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(FriendDtList response) {
                        // 加载正常后执行的代码

                        CustomProgress.dissmiss();
                        if(response.getCode() == 200){
                            // friendsdtList is filled only when it is empty, so a repeat call
                            // keeps the earlier rows in it.
                            if(friendsdtList.size() == 0) {
                                friendsdtList.addAll(response.getData().getItems());
                            }
                            if(response.getData().getItems().size() != 0){
                                // The first non-empty result is kept in
                                // MyApplication.friendsdtList as the fallback that the error paths
                                // use.
                                if(MyApplication.friendsdtList.size() == 0){
                                    MyApplication.friendsdtList = response.getData().getItems();
                                }
                               mainItemManageExternListAdapter.setData(response.getData().getItems());
                            }


                        } else {
                            L.TShort(getApplicationContext(), "当前网络异常");
                            // A non-200 code falls back to the cached list in the same way as a
                            // network error.
                            friendsdtList = new ArrayList<>(MyApplication.friendsdtList);
                            mainItemManageExternListAdapter.setData(MyApplication.friendsdtList);
                            CustomProgress.dissmiss();

                        }
                    }
                });
    }

    /**
     * Refresh load run by onRefresh after mCount is back at 1, with no progress dialog. The swipe
     * spinner and footer are reset on both error and response.
     */
    public void getData(){
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetMyHealthCircle)
                .addParams("UserID",String.valueOf(SPUtils.get(ManageActivity.this,Constants.UserID,0)))
                .addParams("page",String.valueOf(mCount))
                .addHeader("Token",String.valueOf(SPUtils.get(ManageActivity.this,Constants.Token,"")))
                .build()
                .execute(new FriendDtCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // 这里是网络连接请求出错 执行的代码
                        if(!AppTools.isNetworkAvailable(ManageActivity.this)){
                            Toast.makeText(ManageActivity.this,"网络不給力啊",Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:"+e.getMessage());
                        setPullLoadMoreCompleted();

                    }

                    @Override
                    public void onResponse(FriendDtList response) {
                        // 加载正常后执行的代码

                        if(response.getCode() == 200){
                            // A non-empty page replaces friendsdtList, while an empty one leaves
                            // the current rows in the list and in the adapter.
                            if(response.getData().getItems().size() != 0) friendsdtList.clear();
                            if(friendsdtList.size() == 0) {
                                friendsdtList.addAll(response.getData().getItems());
                            }
                            if(response.getData().getItems().size() != 0){
                               mainItemManageExternListAdapter.setData(response.getData().getItems());
                            }


                        }
                        setPullLoadMoreCompleted();

                    }
                });
    }

    /**
     * Fetches page mCount, which srollToBottom has already raised, and appends it to
     * friendsdtList.
     */
    public void getMoreData(){

        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetMyHealthCircle)
                .addParams("UserID",String.valueOf(SPUtils.get(ManageActivity.this,Constants.UserID,0)))
                .addParams("page",String.valueOf(mCount))
                .addHeader("Token",String.valueOf(SPUtils.get(ManageActivity.this,Constants.Token,"")))
                .build()
                .execute(new FriendDtCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // 这里是网络连接请求出错 执行的代码
                        if(!AppTools.isNetworkAvailable(ManageActivity.this)){
                            Toast.makeText(ManageActivity.this,"网络不給力啊",Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:"+e.getMessage());
                        // Undoes the page increment so that the next scroll to the bottom asks for
                        // the same page. For example, a failed request for page 3 drops mCount
                        // back to 2, and the next scroll requests 3 again.
                        mCount = mCount - 1;
                        setPullLoadMoreCompleted();

                    }

                    @Override
                    public void onResponse(FriendDtList response) {
                        // 加载正常后执行的代码

                        if(response.getCode() == 200){
                            if(response.getData() != null){
                                if(response.getData().getItems().size() != 0) {
                                    friendsdtList.addAll(response.getData().getItems());
                                    // The adapter receives the whole accumulated list, not just
                                    // the new page.
                                    mainItemManageExternListAdapter.setData(friendsdtList);
                                } else{
                                    // An empty page keeps the raised mCount, so each further
                                    // scroll asks for the next higher page.
                                    L.TShort(ManageActivity.this,"没有更多数据");
                                }
                            }
                            setPullLoadMoreCompleted();
                        }

                    }
                });
    }

    /**
     * Sends a like request for the row at position, using that row's ID. On code 200 the direction
     * of the change comes from the local isIsZan flag, not from the reply.
     */
    public void sendDzData(final int position){
        CustomProgress.showProgress(ManageActivity.this, "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.AddZan)
                .addParams("ID",String.valueOf(friendsdtList.get(position).getID()))
                .addParams("UserID",String.valueOf(SPUtils.get(ManageActivity.this,Constants.UserID,0)))
                .addHeader("Token",String.valueOf(SPUtils.get(ManageActivity.this,Constants.Token,"")))
                .build()
                .execute(new ZanCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // 这里是网络连接请求出错 执行的代码
                        CustomProgress.dissmiss();
                        if(!AppTools.isNetworkAvailable(ManageActivity.this)){
                            Toast.makeText(ManageActivity.this,"网络不給力啊",Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:"+e.getMessage());

                    }

                    @Override
                    public void onResponse(Zan response) {
                        // 加载正常后执行的代码

                        CustomProgress.dissmiss();
                        if(response.getCode() == 200){
                            // Worked case: an item with isIsZan true and ZanCount 5 becomes false
                            // with 4, and one with false and 5 becomes true with 6.
                            if(friendsdtList.get(position).isIsZan()){
                                friendsdtList.get(position).setIsZan(false);
                                friendsdtList.get(position).setZanCount(friendsdtList.get(position).getZanCount()- 1);
                                mainItemManageExternListAdapter.setData(friendsdtList);
                            } else {
                                friendsdtList.get(position).setIsZan(true);
                                friendsdtList.get(position).setZanCount(friendsdtList.get(position).getZanCount()+ 1);
                                mainItemManageExternListAdapter.setData(friendsdtList);

                            }

                            // Both branches show the server's message as a short toast.
                            L.TShort(ManageActivity.this,response.getMessage());

                        } else {

                            L.TShort(ManageActivity.this,response.getMessage());

                        }

                    }
                });


    }
    /**
     * Builds ten strings numbered for page mCount; for example, mCount 2 yields Second10 to
     * Second19. The local dataList shadows the field of the same name.
     */
    private List<String> setList(){
        List<String> dataList = new ArrayList<>();
        for(int i = (mCount-1)*10;i<mCount*10;i++){
            dataList.add("Second"+i);
        }
        return dataList;
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page one.
        mCount = 1;

        getData();
    }
    /**
     * Slides the footer back to its resting position over 300 ms and makes it visible as the
     * animation starts.
     */
    public void loadMore(){
       mFooterView.animate().translationY(0).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                mFooterView.setVisibility(View.VISIBLE);
                            }
                        }).start();

    }
    public void setPullLoadMoreCompleted() {
        // The null check covers a response that arrives after unbind has cleared this field.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Moves the footer down by its own height so it slides out of view; its visibility is left
        // unchanged.
        mFooterView.animate().translationY(mFooterView.getHeight()).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }
    class OnScrollBottomListener implements DeScrollView.OnScrollBottomListener{

        @Override
        public void srollToBottom() {
            // The page number is raised before the request so that getMoreData asks for the next
            // page.
            mCount = mCount + 1;

            loadMore();
            getMoreData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
    /**
     * Back closes the screen. Publish opens PublicActivity with request code 1, and a result code
     * of 1 from it reloads the list.
     */
    @OnClick({R.id.back,R.id.publish})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.publish:
                tIntent = new Intent(this,PublicActivity.class);
                requestCode = 1;
                startActivityForResult(tIntent,requestCode);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch is on resultCode, not requestCode: 0 carries an edited item back from the
        // comment screen, and 1 triggers a full reload.
        switch (resultCode){
            case 0:
                // a cancelled activity returns result code 0 without data
                if (data == null) {
                    break;
                }
                L.i(data.getStringExtra("cnum"));
                // The returned item replaces the one at the sent position, and its comment count
                // is then set from cnum. A missing or non-numeric extra makes parseInt throw.
                friendsdtList.set(Integer.parseInt(data.getStringExtra("position")),(FriendDtList.DataBean.ItemsBean) data.getSerializableExtra("data"));
                friendsdtList.get(Integer.parseInt(data.getStringExtra("position"))).setPlCount(Integer.parseInt(data.getStringExtra("cnum")));
                mainItemManageExternListAdapter.setData(friendsdtList);
                break;
            case 1:
                friendsdtList.clear();
                onRefresh();
                break;
        }

    }
}
