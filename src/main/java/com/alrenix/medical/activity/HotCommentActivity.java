/*
 * Shows one post passed in the "data" extra: its author, text, images, counts and linked article,
 * plus a paged list of comments fetched from the GetPl endpoint. onCreate binds views, then
 * initData reads the post and creates the list adapter. initView then sets up the menu, title bar
 * and list, sends message 200 to draw the post and starts the first comment request. OkHttp
 * callbacks write the shared fields friendDtLists, cPlList and cplLists and redraw through
 * myHandler messages 200 and 201. Collection, follow and share actions post to the server and
 * update friendDtLists. Leaving by the title arrow or the back key returns the post, its position
 * and the shown comment count to the caller.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class HotCommentActivity extends BaseActivity {

    /**
     * The fields marked with Bind are filled by the generated ViewBinder during ButterKnife.bind
     * and cleared by unbind in onDestroy.
     */
    @Bind(R.id.commentcontent)
    RecyclerView commentcontent;
    @Bind(R.id.pic)
    ImageView pic;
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
    @Bind(R.id.focus)
    Button focus;
    @Bind(R.id.r_down)
    RelativeLayout rDown;
    @Bind(R.id.cnum)
    TextView num;
    @Bind(R.id.hot)
    LinearLayout hot;
    @Bind(R.id.sc_img)
    ImageView scImg;
    @Bind(R.id.scrollview)
    RecycleScrollview scrollview;
    private HotCommentViewAdapter hotCommentViewAdapter;

    private PGridViewAdapter adapter;
    /**
     * A 1-based page number sent as the "page" parameter. The load-more click raises it before
     * requesting; getMoreData lowers it again on error or on an empty page. onActivityResult
     * resets it to 1.
     */
    private int mCount = 1;
    private List<String> dataList;
    private MorePopWindow morePopWindow;
    private Utils dialogUtil;
    private ArrayList<ImageInfo> data;
    /**
     * The post being shown. Collection and follow callbacks and onActivityResult change its flags
     * and counts, and it is sent back as the "data" result extra.
     */
    private FriendDtList.DataBean.ItemsBean friendDtLists;
    /**
     * Comment items gathered across pages: getData clears and refills it, and getMoreData appends
     * to it.
     */
    private List<CPlList.DataBean.ListBean.ItemsBean> cplLists;
    /**
     * The last first-page response. Message 201 reads its Zx section for the linked article.
     */
    private CPlList cPlList;
    private Intent i;
    /**
     * Never reassigned in this class, so both exit paths call setResult with 0, which is
     * Activity.RESULT_CANCELED. The caller has to read the extras rather than the code.
     */
    private int resultCode=0;
    /**
     * Set to 0 before starting the comment screen so that onActivityResult's case 0 matches the
     * reply.
     */
    private int requestCode;

    /**
     * Built with the no-argument Handler constructor during activity construction, so it uses the
     * main looper and its messages may touch views.
     */
    public Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Redraws the whole post header from friendDtLists. It is sent once from initView
                // and again after each successful collect or uncollect, so the star icon follows
                // the isCollection flag.
                case 200: {
                    if (friendDtLists.isIsCollection()){
                        scImg.setImageResource(R.mipmap.csc);
                    }else{
                        scImg.setImageResource(R.mipmap.sc);
                    }
                    title.setText(friendDtLists.getUserName());
                    insertTime.setText(friendDtLists.getInsertTime());
                    content.setText(friendDtLists.getContents());
                    fxText.setText(String.valueOf(friendDtLists.getShareCount()));
                    plText.setText(String.valueOf(friendDtLists.getPlCount()));
                    dzText.setText(String.valueOf(friendDtLists.getZanCount()));
                    if (friendDtLists.isIsFollow()) {
                        focus.setText("已关注");
                    } else {
                        focus.setText("+关注");
                    }
                    if (friendDtLists.isIsHot()) {
                        hot.setVisibility(View.VISIBLE);
                    } else {
                        hot.setVisibility(View.GONE);
                    }
                    // The avatar is loaded as a raw bitmap so AppTools.toRoundBitmap can round it
                    // before it is shown.
                    Glide.with(HotCommentActivity.this).load(friendDtLists.getHeadPic()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            pic.setImageBitmap(AppTools.toRoundBitmap(resource));
                        }
                    });
                    // The image list is rebuilt on every redraw. Each model gets its url at once,
                    // but its width and height are set only when Glide delivers the bitmap, which
                    // can be after the grid adapter is created.
                    data = new ArrayList<ImageInfo>();
                    // A null pics string skips the grid, leaving whatever adapter it already had.
                    if (friendDtLists.getPics()!=null) {
                        for (int i = 0; i < divideImage(friendDtLists.getPics()).size(); i++) {
                            final ImageInfo model = new ImageInfo();
                            model.url = divideImage(friendDtLists.getPics()).get(i);
                            Glide.with(HotCommentActivity.this).load(divideImage(friendDtLists.getPics()).get(i)).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    model.width = resource.getWidth();
                                    model.height = resource.getHeight();
                                }
                            });
                            data.add(model);
                        }
                        adapter = new PGridViewAdapter(HotCommentActivity.this, data, classifyListview);
                        classifyListview.setAdapter(adapter);
                    }
                }
                break;
                // Fills the linked-article block from the latest response. The placeholder
                // drawable shows until Glide finishes loading the picture.
                case 201: {
                    mName.setText(cPlList.getData().getZx().getTitle());
                    mContent.setText(cPlList.getData().getZx().getContents());
                    mFrom.setText(cPlList.getData().getZx().getSource());
                    Glide.with(HotCommentActivity.this).load(cPlList.getData().getZx().getPic()).placeholder(R.drawable.image_general).into(mPic);
                }
                break;


            }
            super.handleMessage(msg);
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the ids exist. initData must follow bind
        // because it uses scrollview and commentcontent.
        setContentView(R.layout.activity_hotcomment);
        ButterKnife.bind(HotCommentActivity.this);
        // initData runs before initView because setOrientation1 needs hotCommentViewAdapter and
        // message 200 reads friendDtLists.
        initData();
        initView();
    }

    /**
     * Counts permission-result callbacks. It is only written to the log.
     */
    private int countn = 0;


    public void initData() {
        scrollview.smoothScrollTo(0,20);
        dialogUtil = new Utils();
        dataList = new ArrayList<>();
        friendDtLists = new FriendDtList.DataBean.ItemsBean();
        cPlList = new CPlList();
        cplLists = new ArrayList<>();
        // The intent's serialized post replaces the placeholder created just above, so the header
        // and every request use the caller's object.
        friendDtLists = (FriendDtList.DataBean.ItemsBean) getIntent().getSerializableExtra("data");
        // Starts with no data; getData's success path hands it the first page through setDatas.
        hotCommentViewAdapter = new HotCommentViewAdapter(HotCommentActivity.this,null);
        commentcontent.setAdapter(hotCommentViewAdapter);

    }

    public void initView() {
        // menuClick maps position 0 to adding the collection and position 1 to removing it.
        String menu1[] = {"收藏"};
        String menu2[] = {"取消收藏"};
        morePopWindow = new MorePopWindow(this);
        morePopWindow.setItems(menu1, menu2);
        morePopWindow.setOnMenuClickListener(new MorePopWindow.OnMenuClickListener() {
            @Override
            public void menuClick(int position) {
                if (position == 0) {
                    SendDoCollection();
                } else if (position == 1) {
                    SendDoCancleCollection();
                }
            }
        });

        // The back arrow builds the same result as the back key in onKeyDown, so both exits report
        // identical extras.
        new Titlebulder(HotCommentActivity.this).setLeftImage(R.mipmap.arrowleft).setTitleName("帖子正文").setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i = new Intent();
                i.putExtra("data",friendDtLists);
                i.putExtra("position",getIntent().getStringExtra("position"));
                // Returns the text currently shown in num, which getData sets to the post's
                // comment count.
                i.putExtra("cnum",String.valueOf(num.getText().toString()));
                setResult(resultCode, i);
                finish();
            }
        });
        setOrientation1();
        // Draws the header from the passed-in post right away, before any network reply.
        myHandler.sendEmptyMessage(200);
        getData();
    }

    /**
     * Loads page mCount while a progress dialog is shown. On code 200 it replaces cplLists, sends
     * 201 for the article block, and updates num and the adapter only when the page has items. An
     * empty first page leaves the old list and count on screen.
     */
    public void getData() {
        CustomProgress.showProgress(HotCommentActivity.this, "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetPl)
                .addParams("ID", String.valueOf(friendDtLists.getID()))
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new CPlCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // Shows a toast only when no network is available. Other failures are just
                        // logged.
                        if (!AppTools.isNetworkAvailable(HotCommentActivity.this)) {
                            Toast.makeText(HotCommentActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(CPlList response) {
                        CustomProgress.dissmiss();
                        // Stored before the code check, but message 201 is sent only when the code
                        // is 200.
                        cPlList = response;
                        if (response.getCode() == 200) {
                            cplLists.clear();
                            cplLists.addAll(response.getData().getList().getItems());
                            myHandler.sendEmptyMessage(201);
                            if (response.getData().getList().getItems().size()!=0) {
                                num.setText(String.valueOf(friendDtLists.getPlCount()));
                                if (response.getData().getList().getItems().size()!=0)
                                hotCommentViewAdapter.setDatas(response.getData().getList().getItems());
                            }
                        }
                    }
                });
    }

    /**
     * Requests the page that the load-more click already selected and appends it. Example: after
     * the first load mCount is 1; a tap makes it 2. If page 2 is empty, it falls back to 1, so the
     * next tap asks for page 2 again.
     */
    public void getMoreData(){
        CustomProgress.showProgress(HotCommentActivity.this, "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetPl)
                .addParams("ID", String.valueOf(friendDtLists.getID()))
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new CPlCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // Undoes the increment from onClick so a failed page can be retried.
                        mCount--;
                        if (!AppTools.isNetworkAvailable(HotCommentActivity.this)) {
                            Toast.makeText(HotCommentActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(CPlList response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            if (response.getData().getList().getItems().size()!=0) {
                                cplLists.addAll(response.getData().getList().getItems());
                                // The adapter receives the whole accumulated list, not just the
                                // new page.
                                hotCommentViewAdapter.setDatas(cplLists);
                            }else{
                                mCount--;
                                L.TShort(HotCommentActivity.this,"没有更多数据");
                            }
                        }
                    }
                });
    }

    /**
     * Posts an add-collection request with the stored user id (default 0), the post id and the
     * token header. On code 200 it sets isCollection and resends message 200 so the icon changes.
     */
    public void SendDoCollection() {
        CustomProgress.showProgress(HotCommentActivity.this, "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.URI + "api/User/AddCollection")
                .addParams("Type", "动态")
                .addParams("UserID", String.valueOf((SPUtils.get(this, Constants.UserID, 0))))
                .addParams("NewsID", String.valueOf(friendDtLists.getID()))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(HotCommentActivity.this)) {
                            Toast.makeText(HotCommentActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            friendDtLists.setIsCollection(true);
                            myHandler.sendEmptyMessage(200);
                            L.TShort(HotCommentActivity.this, "收藏成功");
                        } else {
                            L.TShort(HotCommentActivity.this, response.getMessage());
                        }
                    }
                });
    }

    /**
     * Mirrors SendDoCollection against DelCollection and clears isCollection on success.
     */
    public void SendDoCancleCollection() {
        CustomProgress.showProgress(HotCommentActivity.this, "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.DelCollection)
                .addParams("Type", "动态")
                .addParams("UserID", String.valueOf((SPUtils.get(this, Constants.UserID, 0))))
                .addParams("NewsID", String.valueOf(friendDtLists.getID()))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(HotCommentActivity.this)) {
                            Toast.makeText(HotCommentActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            friendDtLists.setIsCollection(false);
                            myHandler.sendEmptyMessage(200);
                            L.TShort(HotCommentActivity.this, "取消收藏成功");
                        } else {
                            L.TShort(HotCommentActivity.this, response.getMessage());
                        }
                    }
                });
    }
    /**
     * Splits a comma-separated string. StringTokenizer skips empty tokens, so "a,,b" yields [a, b]
     * and an empty string yields an empty list.
     */
    public List<String> divideImage(String str) {
        List<String> list = new ArrayList<>();
        StringTokenizer st = new StringTokenizer(str,",");
        while(st.hasMoreTokens()){ //测试是否存在更多的标记
            list.add(st.nextToken()); //返回从当前位置到下一个分隔符的字符串。
        }
        return list;
    }

    private void displayWindow() {
        AlertChooser.Builder alertChooser = new AlertChooser.Builder(this);

        alertChooser.setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser alertChooser) {
                alertChooser.dismiss();
            }
        });

        alertChooser.addItem("删除", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser alertChooser) {
                alertChooser.dismiss();
            }
        });
        alertChooser.addItem("复制", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser alertChooser) {
                alertChooser.dismiss();
            }
        });
        alertChooser.show();

        alertChooser.addItem("转发", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser alertChooser) {
                alertChooser.dismiss();
            }
        });
        alertChooser.show();
        alertChooser.addItem("回复", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser alertChooser) {
                alertChooser.dismiss();
            }
        });
        alertChooser.show();
    }

    private List<String> setList() {
        List<String> dataList = new ArrayList<>();
        for (int i = (mCount - 1) * 5; i < mCount * 20; i++) {
            dataList.add("Second" + i);
        }
        return dataList;
    }

    /**
     * Gives the comment list a vertical FullyLinearLayoutManager, the default animator and a
     * divider. The item click and long-click handlers are empty.
     */
    public void setOrientation1() {
        final LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        commentcontent.setLayoutManager(linearLayoutManager);
        commentcontent.setItemAnimator(new DefaultItemAnimator());
        commentcontent.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        hotCommentViewAdapter.setmOnItemClickListener(new HotCommentViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }
        });
    }

    /**
     * Follows the post's author, sending the author's user type and id. On success it sets
     * isFollow and the button text directly instead of resending message 200. Errors are logged
     * without a toast.
     */
    public void sendFocusData() {

        CustomProgress.showProgress(HotCommentActivity.this, "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.FollowUser)
                .addParams("Type", friendDtLists.getUserType())
                .addParams("UserID", String.valueOf((SPUtils.get(this, Constants.UserID, 0))))
                .addParams("FollowUserID", String.valueOf(friendDtLists.getUserID()))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                        CustomProgress.dissmiss();
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            friendDtLists.setIsFollow(true);
                            focus.setText("已关注");
                            L.TShort(HotCommentActivity.this, response.getMessage());
                        } else {
                            L.TShort(HotCommentActivity.this, response.getMessage());
                        }
                    }
                });
    }

    public void SendDoBlackUser() {

        CustomProgress.showProgress(HotCommentActivity.this, "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.DoBlackUser)
                .addParams("Type", friendDtLists.getUserType())
                .addParams("UserID", String.valueOf((SPUtils.get(this, Constants.UserID, 0))))
                .addParams("FollowUserID", String.valueOf(friendDtLists.getUserID()))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                        CustomProgress.dissmiss();
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            L.TShort(HotCommentActivity.this, "屏蔽成功");
                        } else {
                            L.TShort(HotCommentActivity.this, response.getMessage());
                        }
                    }
                });
    }

    /**
     * Mirrors sendFocusData against CancelFollowUser and clears isFollow on success.
     */
    public void sendCancelFocusData() {

        CustomProgress.showProgress(HotCommentActivity.this, "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.CancelFollowUser)
                .addParams("Type", friendDtLists.getUserType())
                .addParams("UserID", String.valueOf((SPUtils.get(this, Constants.UserID, 0))))
                .addParams("FollowUserID", String.valueOf(friendDtLists.getUserID()))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                        CustomProgress.dissmiss();
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            friendDtLists.setIsFollow(false);
                            focus.setText("+关注");
                            L.TShort(HotCommentActivity.this, response.getMessage());
                        } else {
                            L.TShort(HotCommentActivity.this, response.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the generated unbind.
        ButterKnife.unbind(HotCommentActivity.this);
    }

    /**
     * The generated binder attaches a listener to each of these ids that calls this method, which
     * then dispatches on the view id.
     */
    @OnClick({R.id.share, R.id.focus, R.id.b_pl, R.id.r_down, R.id.loadMore, R.id.collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:
                checkPermission();
                break;
            case R.id.collection:
                // Toggles based on the current flag, which each request's success callback
                // updates.
                if (friendDtLists.isIsCollection()) {
                    SendDoCancleCollection();
                } else {
                    SendDoCollection();
                }

                break;
            case R.id.loadMore:
                // The page is raised before the request. getMoreData lowers it again if nothing
                // new arrives.
                mCount++;
                getMoreData();
                break;
            case R.id.b_pl:{
                i = new Intent(HotCommentActivity.this,SendHotCommentActivity.class);
                i.putExtra("ContentID",String.valueOf(friendDtLists.getID()));
                // Must match case 0 in onActivityResult, which reloads the comments afterwards.
                requestCode = 0;
                startActivityForResult(i, requestCode);
            }
                break;
            case R.id.focus:
                if (friendDtLists.isIsFollow()) {
                    L.i("已关注");
                    sendCancelFocusData();
                } else {
                    L.i("+关注");
                    sendFocusData();
                }
                break;
            case R.id.r_down:
                // Opens the collect or uncollect menu anchored at the tapped view.
                morePopWindow.show(view);
                break;
        }
    }

    /**
     * On API 23 and later, it asks for any location permission not yet granted, using request code
     * 100, and shares at once only if both are already held. On older versions permissions are
     * granted at install, so it shares directly.
     */
    public void checkPermission(){
        List<String> permissionsList = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查权限

            if(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if(checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            if(permissionsList.size()!=0){
                //请求权限
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),100);
            }else{
                doShare();
                Log.e("test","permissionsList.size()==0");

            }
        }else{
            doShare();
        }

    }
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Counts and logs every callback, including ones for other request codes.
        countn+=1;
        Log.e("test","onRequestPermissionsResult:"+countn);
        // Shares only when both location permissions are now granted. If either is denied, nothing
        // further happens.
        if(requestCode==100 && grantResults.length>0){
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                doShare();
            }
        }
    }
    // 分享
    protected void doShare() {
        // The platforms offered in the library's share panel, in display order.
        SHARE_MEDIA [] displaylist = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,

                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE,
                SHARE_MEDIA.SINA,
        };

        // The share card uses a bundled mipmap resource rather than one of the post's images.
        UMImage image = new UMImage(this, R.mipmap.share_luncher);
        new ShareAction(this).setDisplayList(displaylist)
                .withText("一起来看看吧")
                .withTitle("医容堂")
                .withTargetUrl("https://wsq.umeng.com/communities/pro/home/")
                .withMedia(image)
                .setListenerList(umShareListener)
                .open();
    }

    /**
     * Each outcome toasts with the application context, so the message can show even after the
     * activity finishes.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            L.TShort(getApplicationContext(), " 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            L.TShort(getApplicationContext(), " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            L.TShort(getApplicationContext(), " 分享取消啦");
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acting only when the repeat count is 0 makes a held key finish once. Returning true
        // consumes the key so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            i = new Intent();
            i.putExtra("data",friendDtLists);
            i.putExtra("position",getIntent().getStringExtra("position"));
            i.putExtra("cnum",String.valueOf(num.getText().toString()));
            setResult(resultCode, i);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Case 0 is the comment screen. A non-null data intent is treated as a posted comment and
        // raises plCount, for example from 4 to 5. The page is then reset to 1 and reloaded, and
        // getData writes the new count into num when the page has items.
        switch (requestCode) {
            case 0:
                if (data != null) { // a comment was posted
                    friendDtLists.setPlCount(friendDtLists.getPlCount() + 1);
                }
                mCount = 1;
                getData();
                break;

            default:
                break;
        }

    }
}
