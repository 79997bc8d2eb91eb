/*
 * Shows one community post passed in the intent extra "data", along with its image grid, a paged
 * comment list loaded from the server, and a linked item section. Through this screen the user can
 * collect or uncollect the post, share it, and write a comment. onCreate binds views, then
 * initData reads the post, and initView configures the list, queues the header render and loads
 * page one. Handler message 200 renders the post from friendDtLists, and 201 renders the linked
 * section from the last response in cPlList. Leaving by the back arrow or back key returns the
 * possibly updated post, its position and the shown comment count.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.alrenix.medical.Callback.CPlCallback;
import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.HotCommentViewAdapter;
import com.alrenix.medical.entity.CPlList;
import com.alrenix.medical.entity.FriendDtList;
import com.alrenix.medical.entity.Register;
import com.alrenix.medical.photoshow.ImageInfo;
import com.alrenix.medical.photoshow.PGridViewAdapter;
import com.alrenix.medical.util.AlertChooser;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.DividerItemDecoration;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.util.Utils;
import com.alrenix.medical.view.CustomProgress;
import com.alrenix.medical.view.FullyLinearLayoutManager;
import com.alrenix.medical.view.MorePopWindow;
import com.alrenix.medical.view.NoScrollGridView;
import com.alrenix.medical.view.RecycleScrollview;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import okhttp3.Call;

public class HotCCommentActivity extends BaseActivity{
    /**
     * Comment list; its adapter is set in initData and its layout in setOrientation1.
     */
    @Bind(R.id.commentcontent)
    RecyclerView commentcontent;
    @Bind(R.id.pic)
    ImageView pic;
    /**
     * Bound to R.id.name but filled with the post author's user name when message 200 is handled.
     */
    @Bind(R.id.name)
    TextView title;
    @Bind(R.id.insertTime)
    TextView insertTime;
    @Bind(R.id.from)
    TextView from;
    @Bind(R.id.content)
    TextView content;

    @Bind(R.id.classify_listview)
    NoScrollGridView classifyListview;
    @Bind(R.id.fx_text)
    TextView fxText;
    @Bind(R.id.pl_text)
    TextView plText;
    @Bind(R.id.dz_text)
    TextView dzText;
    @Bind(R.id.m_pic)
    ImageView mPic;
    @Bind(R.id.m_name)
    TextView mName;
    @Bind(R.id.m_content)
    TextView mContent;
    @Bind(R.id.m_from)
    TextView mFrom;
    /**
     * Shows the comment count; its text is returned to the caller as "cnum" on exit.
     */
    @Bind(R.id.cnum)
    TextView num;
    @Bind(R.id.sc_img)
    ImageView scImg;
    /**
     * Page number sent as "page", starting at 1. loadMore raises it before fetching, a failed or
     * non-200 fetch lowers it back, and returning from the comment screen resets it to 1.
     */
    private int mCount = 1;
    private List<String> dataList;

    private HotCommentViewAdapter hotCommentViewAdapter;

    private ArrayList<ImageInfo> data;
    private PGridViewAdapter adapter;

    private Intent i;
    /**
     * Nothing in this class reassigns it, so both exit paths call setResult with 0.
     */
    private int resultCode = 0;

    /**
     * The post being shown. Collecting and posting comments change it in place, and it is sent
     * back to the caller on exit.
     */
    private FriendDtList.DataBean.ItemsBean friendDtLists;
    /**
     * Most recent getData response, which message 201 reads for the linked section.
     */
    private CPlList cPlList;
    /**
     * Comments gathered so far; getData replaces them with page one and getMoreData appends later
     * pages.
     */
    private List<CPlList.DataBean.ListBean.ItemsBean> cplLists;

    private Utils dialogUtil;
    private MorePopWindow morePopWindow;

    /**
     * Set to 0 before opening the comment screen so onActivityResult can match its result.
     */
    private int requestCode;


    @Bind(R.id.scrollview)
    RecycleScrollview scrollview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotccomment);
        // Binding must come before initData, which already uses scrollview and commentcontent.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void initData() {
        scrollview.smoothScrollTo(0,20);
        L.i("ok");
        dialogUtil = new Utils();
        dataList = new ArrayList<>();
        // This empty instance is replaced a few lines down by the serialized post from the extra
        // "data".
        friendDtLists = new FriendDtList.DataBean.ItemsBean();
        cPlList = new CPlList();
        cplLists = new ArrayList<>();
        friendDtLists = (FriendDtList.DataBean.ItemsBean)getIntent().getSerializableExtra("data");
        // The adapter starts with no data; getData and getMoreData fill it later through setDatas.
        hotCommentViewAdapter = new HotCommentViewAdapter(this,null);
        commentcontent.setAdapter(hotCommentViewAdapter);
    }

    public void initView() {
        // The back arrow builds the same result as the back key in onKeyDown and then finishes.
        new Titlebulder(this).setLeftImage(R.mipmap.arrowleft).setTitleName("帖子正文")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        i = new Intent();
                        i.putExtra("data",friendDtLists);
                        i.putExtra("position",getIntent().getStringExtra("position"));
                        // The count is taken from the on-screen text, which getData and
                        // onActivityResult keep in step with the post's PlCount.
                        i.putExtra("cnum",String.valueOf(num.getText().toString()));
                        setResult(resultCode,i);
                        finish();
                    }
                });

        // The list must be configured before data arrives. Message 200 is queued and handled after
        // onCreate returns, while getData starts the first page fetch at once.
        setOrientation1();
        myHandler.sendEmptyMessage(200);
        getData();
    }
    /**
     * Loads page mCount of comments for the post, sending the post ID, the page and the stored
     * token. On code 200 it replaces cplLists with the page and queues message 201. If the page is
     * not empty, it also sets num from the post's PlCount and gives the items to the adapter; an
     * empty page leaves the list as it was.
     */
    public void getData(){
        CustomProgress.showProgress(this, "获取数据中...", false,null);
        // The token comes from SPUtils, with "" as the fallback when none is stored.
        OkHttpUtils.get().url(URIUnifiedList.GetPl)
                .addParams("ID",String.valueOf(friendDtLists.getID()))
                .addParams("page",String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(HotCCommentActivity.this, Constants.Token,"")))
                .build().execute(new CPlCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A failed first load only closes the progress dialog and logs; mCount is left
                // unchanged.
                CustomProgress.dissmiss();
                L.e("ClassifyActivity:" + e.getMessage());
            }

            @Override
            public void onResponse(CPlList response) {
                CustomProgress.dissmiss();
                // Stored before message 201 is queued because the handler reads cPlList, not the
                // callback argument.
                cPlList = response;
                if (response.getCode() == 200) {
                    cplLists.clear();
                    cplLists.addAll(response.getData().getList().getItems());
                    myHandler.sendEmptyMessage(201);
                    if (response.getData().getList().getItems().size() != 0){
                        num.setText(String.valueOf(friendDtLists.getPlCount()));


                        if (response.getData().getList().getItems().size() != 0)
                            hotCommentViewAdapter.setDatas(response.getData().getList().getItems());
                    }
                }
            }
        });
    }
    /**
     * Sends the same request as getData for the page onClick has just raised mCount to, but
     * appends results to cplLists. Each failure path lowers mCount so the next tap asks for the
     * same page again. For example, mCount goes from 1 to 2 on the tap and back to 1 on an error.
     * An empty page with code 200 keeps the raised value.
     */
    public void getMoreData(){
        CustomProgress.showProgress(this, "获取数据中...", false,null);
        OkHttpUtils.get().url(URIUnifiedList.GetPl)
                .addParams("ID",String.valueOf(friendDtLists.getID()))
                .addParams("page",String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(HotCCommentActivity.this, Constants.Token,"")))
                .build().execute(new CPlCallback() {
            @Override
            public void onError(Call call, Exception e) {
                CustomProgress.dissmiss();
                // Undo the increment made in onClick so the failed page is requested again next
                // time.
                mCount--;
                if (!AppTools.isNetworkAvailable(HotCCommentActivity.this)){
                    Toast.makeText(HotCCommentActivity.this,"网络不给力啊",Toast.LENGTH_SHORT).show();
                }
                L.e("ClassifyActivity:" + e.getMessage());
            }

            @Override
            public void onResponse(CPlList response) {
                CustomProgress.dissmiss();
                if (response.getCode() == 200) {

                    if (response.getData().getList().getItems().size() != 0){
                        cplLists.addAll(response.getData().getList().getItems());
                        // The whole accumulated list is handed over, not only the new page.
                        hotCommentViewAdapter.setDatas(cplLists);
                    }else {
                        L.TShort(HotCCommentActivity.this,"没有更多数据");
                    }
                } else {
                    mCount--;
                }
            }
        });
    }

    /**
     * Adds the post to the user's collection. On code 200 it marks the post collected and requeues
     * message 200, so the star icon and counts redraw; otherwise it shows the server message.
     */
    public void SendDoCollection(){
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        OkHttpUtils.post().url(URIUnifiedList.URI + "api/User/AddCollection")
                .addParams("Type", "动态")
                .addParams("UserID", String.valueOf(SPUtils.get(HotCCommentActivity.this, Constants.UserID,0)))
                .addParams("NewsID", String.valueOf(friendDtLists.getID()))
                .addHeader("Token", String.valueOf(SPUtils.get(HotCCommentActivity.this, Constants.Token,"")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(HotCCommentActivity.this)){
                            Toast.makeText(HotCCommentActivity.this,"网络不给力啊",Toast.LENGTH_SHORT).show();
                        }                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            friendDtLists.setIsCollection(true);
                            myHandler.sendEmptyMessage(200);
                            L.TShort(HotCCommentActivity.this, "收藏成功");
                        } else {
                            L.TShort(HotCCommentActivity.this, response.getMessage());
                        }
                    }
                });
    }
    /**
     * Mirrors SendDoCollection against the delete endpoint, clearing the collected flag on code
     * 200 and redrawing through message 200.
     */
    public void SendDoCancleCollection(){
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        OkHttpUtils.post().url(URIUnifiedList.DelCollection)
                .addParams("Type", "动态")
                .addParams("UserID", String.valueOf(SPUtils.get(HotCCommentActivity.this, Constants.UserID,0)))
                .addParams("NewsID", String.valueOf(friendDtLists.getID()))
                .addHeader("Token", String.valueOf(SPUtils.get(HotCCommentActivity.this, Constants.Token,"")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(HotCCommentActivity.this)){
                            Toast.makeText(HotCCommentActivity.this,"网络不给力啊",Toast.LENGTH_SHORT).show();
                        }                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            friendDtLists.setIsCollection(false);
                            myHandler.sendEmptyMessage(200);
                            L.TShort(HotCCommentActivity.this, "取消收藏成功");
                        } else {
                            L.TShort(HotCCommentActivity.this, response.getMessage());
                        }
                    }
                });
    }
    /**
     * Splits a comma-separated picture list into URLs. StringTokenizer skips empty tokens, so
     * "a,,b" gives [a, b], ",a," gives [a], and "" gives an empty list.
     */
    public List<String> divideImage(String pics){
        List<String> list= new ArrayList<>();
        StringTokenizer st = new StringTokenizer(pics,",");
        while (st.hasMoreTokens())
        {
            list.add(st.nextToken());
        }
        return list;
    }

    /**
     * A Handler built without a Looper binds to the thread that creates the activity, which is the
     * main thread, so UI updates from network callbacks can be queued here.
     */
    public Handler myHandler = new Handler() {
        public void handleMessage (Message msg) {//此方法在ui线程运行
            switch(msg.what) {
                case 200:
                    // The icon reflects the post's current collected flag, so every collection
                    // change is redrawn by resending 200.
                    if (friendDtLists.isIsCollection()){
                        scImg.setImageResource(R.mipmap.csc);
                    }else {
                        scImg.setImageResource(R.mipmap.sc);
                    }
                    title.setText(friendDtLists.getUserName());
                    insertTime.setText(friendDtLists.getInsertTime());
                    content.setText(friendDtLists.getContents());
                    fxText.setText(String.valueOf(friendDtLists.getShareCount()));
                    plText.setText(String.valueOf(friendDtLists.getPlCount()));
                    dzText.setText(String.valueOf(friendDtLists.getZanCount()));
                    // The avatar is loaded as a bitmap so it can be made round before it is shown.
                    Glide.with(HotCCommentActivity.this).load(friendDtLists.getHeadPic()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            pic.setImageBitmap(AppTools.toRoundBitmap(resource));
                        }
                    });
                    // The image list and grid adapter are rebuilt on each 200, so redrawing after
                    // a collection change replaces them too.
                    data = new ArrayList<>();
                    if (friendDtLists.getPics() != null){
                        for (int i=0;i<divideImage(friendDtLists.getPics()).size();i++){
                            final ImageInfo model=new ImageInfo();
                            model.url= divideImage(friendDtLists.getPics()).get(i);

                            // Width and height are filled in only when the bitmap arrives, which
                            // can be after the model has been added and the adapter built below.
                            Glide.with(HotCCommentActivity.this).load(divideImage(friendDtLists.getPics()).get(i)).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    model.width = resource.getWidth();
                                    model.height = resource.getHeight();
                                }
                            });
                                data.add(model);

                        }

                        adapter=new PGridViewAdapter(HotCCommentActivity.this,data,classifyListview);
                        classifyListview.setAdapter(adapter);
                    }
                        break;
                case 201:
                    // The linked section comes from the data part of the last getData response, so
                    // 201 must follow a successful load.
                    mName.setText(cPlList.getData().getZx().getTitle());
                    mContent.setText(cPlList.getData().getZx().getContents());
                    mFrom.setText(cPlList.getData().getZx().getSource());
                    // The placeholder drawable shows until the linked item's picture has loaded.
                    Glide.with(HotCCommentActivity.this).load(cPlList.getData().getZx().getPic()).placeholder(R.drawable.image_general).into(mPic);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 显示窗口
     */
    private void displayWindow() {
        // Builds a chooser with a cancel entry and four items, each of which only dismisses it.
        // show is called after the third, fourth and fifth items are added.
        AlertChooser.Builder alertChooser = new AlertChooser.Builder(this);
        alertChooser.setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                chooser.dismiss();
            }
        });

        alertChooser.addItem("删除", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                chooser.dismiss();
            }
        });
        alertChooser.addItem("复制", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                chooser.dismiss();
            }
        });
        alertChooser.show();
        alertChooser.addItem("转发", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                chooser.dismiss();
            }
        });
        alertChooser.show();
        alertChooser.addItem("回复", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                chooser.dismiss();
            }
        });
        alertChooser.show();
    }
    /**
     * Counts calls to onRequestPermissionsResult, for the log line there.
     */
    private int countn = 0;

    /**
     * 初始化数据列表
     *
     */
    private List<String> setList() {
        // Builds placeholder labels from (mCount - 1) * 5 up to mCount * 20, exclusive. With
        // mCount 1 that is Second0 to Second19 (20 items); with mCount 2 it is Second5 to Second39
        // (35 items).
        List<String> dataList = new ArrayList<>();
        int start = (mCount - 1) * 5;
        for (int i = start; i < mCount * 20; i++) {
            dataList.add("Second" + i);
        }
        return dataList;
    }
    /**
     * Receives the outcome of the share panel opened in doShare and shows a toast with the
     * application context for success, failure or cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            L.TShort(getApplicationContext()," 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            L.TShort(getApplicationContext()," 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            L.TShort(getApplicationContext()," 分享取消啦");

        }
    };
    /**设置orientation1的方法
     */

    public void setOrientation1(){

        // Vertical and not reversed; the layout manager is set before the adapter gets items.
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        commentcontent.setLayoutManager(linearLayoutManager);
        commentcontent.setItemAnimator(new DefaultItemAnimator());
        commentcontent.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Item click and long-click handlers are registered with empty bodies, so tapping a
        // comment does nothing here.
        hotCommentViewAdapter.setmOnItemClickListener(new HotCommentViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Invokes the binder's unbind, which nulls the view fields after the activity is torn
        // down.
        ButterKnife.unbind(this);
    }

    /**
     * The binder routes all four ids here.
     */
    @OnClick({R.id.loadMore,R.id.b_pl,R.id.share,R.id.collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collection:
                // The current flag decides the request, so a tap toggles the collected state on
                // the server.
                if (friendDtLists.isIsCollection()) {
                    L.i("is");
                    SendDoCancleCollection();
                }else {
                    L.i("no");
                    SendDoCollection();
                }
                    break;
            case R.id.share:
                checkPermission();
                break;
            case R.id.loadMore:
                // Raised before the request so getMoreData asks for the next page; getMoreData
                // lowers it again on failure.
                mCount++;
                getMoreData();
                break;
            case R.id.b_pl:
                i = new Intent(this, SendHotCommentActivity.class);
                i.putExtra("ContentID", String.valueOf(friendDtLists.getID()));
                // Matches case 0 in onActivityResult, which refreshes the comments after a reply
                // is posted.
                requestCode = 0;
                startActivityForResult(i, requestCode);
                break;
        }
    }

    /**
     * On API 23 and above, collects whichever of the two location permissions are not yet granted.
     * If any are missing, it requests them with code 100, and sharing waits for
     * onRequestPermissionsResult. Otherwise, and on older versions, it shares at once.
     */
    public void checkPermission() {
        List<String> permissionsList = new ArrayList<>();
        //需要动态申请Android 6.0系统及以上的权限
        if (Build.VERSION.SDK_INT >= 23) {
            //判断是否有FINE_LOCATION权限
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            //判断是否有COARSE_LOCATION权限
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            //如果permissionsList有数据则去申请权限，否则直接分享
            if (permissionsList.size() != 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 100);
            } else {
                //已经有权限，直接分享
                doShare();
                Log.e("test", "permissionsList.size()==0");
            }

        } else {
            //Android 6.0以下系统无需动态申请，直接分享
            doShare();
        }

    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Sharing starts only for request 100, and only when both location permissions are now
        // granted. A denial of either ends the flow silently.
        countn++;
        Log.e("test", "onRequestPermissionsResult:" + countn);
        if (requestCode == 100 && grantResults.length > 0) {
            //有所有权限
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                doShare();
            }
        }
    }

    protected void doShare() {
        // Five platforms are offered in the share panel, in this order.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                {
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA
                };

        // The share image comes from an app resource, not from the post.
        UMImage image = new UMImage(this, R.mipmap.share_luncher);
        // Opens the share panel with fixed text, title, target link and image; results go to
        // umShareListener.
        new ShareAction(this).setDisplayList(displaylist)
                .withText("一起来看看吧")
                .withTitle("健康社区")
                .withTargetUrl("https://wsq.umeng.com/communities/pro/home/")
                .withMedia(image)
                .setListenerList(umShareListener)
                .open();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled: it returns the same result as the back arrow,
        // finishes, and returns true to consume the key. Repeats and other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            i = new Intent();
            i.putExtra("data",friendDtLists);
            i.putExtra("position",getIntent().getStringExtra("position"));
            i.putExtra("cnum",String.valueOf(num.getText().toString()));
            setResult(resultCode,i);
            this.finish();
        } else
            return super.onKeyDown(keyCode, event);

        return true;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode 0 is handled, and resultCode is not checked; a non-null Intent alone
        // counts as a posted comment.
        switch (requestCode) {

            case 0:
                if (data != null) { // a comment was posted
                    // Raising PlCount locally lets the reload below show the new count in num. For
                    // example, 4 becomes 5 once the first page comes back non-empty.
                    friendDtLists.setPlCount(friendDtLists.getPlCount() + 1);
                }
                // Resetting to page 1 makes getData replace the list, so a new comment shows in a
                // fresh first page.
                mCount = 1;
                getData();
                break;
            default:
                break;
        }
    }
}
