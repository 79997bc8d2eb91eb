/*
 * Shows one health-plan step and lets the user act on it. onCreate binds the views, then getData
 * fetches the step detail using the "ID" extra. On success it stores planDetail, posts message 1
 * so myHandler fills the header views, and chains getData1 for the first comment page. mCount is
 * the shared comment page counter: loadMore raises it before getData2, which lowers it again when
 * nothing new arrives. The collection requests flip the flag inside planDetail and repost message
 * 1, while uri remembers the open video so onResume and onActivityResult can restart it.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tedcoder.wkvideoplayer.util.DensityUtil;
import com.android.tedcoder.wkvideoplayer.view.MediaController;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.alrenix.medical.Callback.HealthPlCallback;
import com.alrenix.medical.Callback.PlanDetailCallback;
import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.StepCommentViewAdapter;
import com.alrenix.medical.entity.HealthPlList;
import com.alrenix.medical.entity.PlanDetail;
import com.alrenix.medical.entity.Register;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.DividerItemDecoration;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Utils;
import com.alrenix.medical.view.CustomProgress;
import com.alrenix.medical.view.FullyLinearLayoutManager;
import com.alrenix.medical.view.NoScrollRecycleView;
import com.alrenix.medical.view.RecycleScrollview;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HealthDetailActivity extends BaseActivity {
    /**
     * Page number sent as "page" in comment requests; it starts at 1. onClick raises it before
     * getData2, and getData2 lowers it on error, an empty page or a non-200 code. After a failed
     * load-more it therefore names the last page that returned items again. onActivityResult
     * resets it to 1.
     */
    private int mCount = 1;

    @Bind(R.id.hot_comment)
    NoScrollRecycleView hotComment;
    /**
     * Created in initData with null data. getData1 hands it one page of items, and getData2 hands
     * it the whole accumulated list.
     */
    private StepCommentViewAdapter stepCommentViewAdapter;
    private Utils dialogUtil;
    private List<String> dataList;
    /**
     * Every comment item loaded so far, in page order. getData1 and getData2 append to it, and
     * onActivityResult clears it before reloading from page 1.
     */
    private List<HealthPlList.DataBean.ItemsBean> planDetailList;

    /**
     * Replaced wholesale by the server response once getData gets a 200 with data. The collection
     * requests later change its collection flag in place, and myHandler, onClick and the requests
     * all read from it.
     */
    private PlanDetail planDetail;

    @Bind(R.id.r_scorllview)
    RecycleScrollview rScorllview;
    @Bind(R.id.pic)
    ImageView pic;
    @Bind(R.id.stepId)
    TextView stepId;
    @Bind(R.id.tag)
    TextView tag;
    @Bind(R.id.tip_StartAction)
    TextView tipStartAction;
    @Bind(R.id.tip_EndAction)
    TextView tipEndAction;
    @Bind(R.id.key_StartAction)
    TextView keyStartAction;
    @Bind(R.id.key_EndAction)
    TextView keyEndAction;
    @Bind(R.id.share)
    LinearLayout share;
    @Bind(R.id.collection)
    LinearLayout collection;
    @Bind(R.id.pl)
    LinearLayout pl;
    @Bind(R.id.loadMore)
    RelativeLayout loadMore;
    @Bind(R.id.left)
    ImageView left;
    private Intent sendCommentIntent;
    private int requestCode;

    /**
     * Start position passed to loadAndPlay in onResume; nothing in this class assigns it after its
     * initial 0.
     */
    private int Position=0;
    /**
     * Video currently open, set when playback starts and reset to null when the player is closed.
     * onResume and onActivityResult restart playback only while it is non-null.
     */
    private Uri uri=null;
    @Bind(R.id.play_btn)
    ImageView mPlayBtnView;
    @Bind(R.id.video_player_item_1)
    SuperVideoPlayer mSuperVideoPlayer;
    @Bind(R.id.sc_img)
    ImageView scImg;
    /**
     * Created with no looper argument, so it runs on the thread that builds the activity. Message
     * 1 redraws the header from planDetail; the network callbacks and collection requests post it
     * rather than setting the views themselves.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (planDetail.getData().isIsCollection()) {
                        scImg.setImageResource(R.mipmap.csc);
                    } else {
                        scImg.setImageResource(R.mipmap.sc);
                    }

                    // The counter is written only when a "position" extra was passed. For example,
                    // position "3" and PlanDayNum "7" show "3/7".
                    if (getIntent().getStringExtra("position") != null)
                    stepId.setText(String.valueOf(getIntent().getStringExtra("position") + "/" + getIntent().getStringExtra("PlanDayNum")));
                    tag.setText(String.valueOf(planDetail.getData().getTags()));
                    if (planDetail.getData() == null) {
                        tipStartAction.setText(String.valueOf("起点动作:"));
                        tipEndAction.setText(String.valueOf("结束动作:"));
                        keyStartAction.setText(String.valueOf("起点动作:"));
                        keyEndAction.setText(String.valueOf("结束动作:"));

                    } else {
                        tipStartAction.setText(String.valueOf("起点动作:" + planDetail.getData().getTip_StartAction()));
                        tipEndAction.setText(String.valueOf("结束动作:" + planDetail.getData().getTip_EndAction()));
                        keyStartAction.setText(String.valueOf("起点动作:" + planDetail.getData().getKey_StartAction()));
                        keyEndAction.setText(String.valueOf("结束动作:" + planDetail.getData().getKey_EndAction()));
                    }
                    // Glide shows the placeholder drawable until the step picture has loaded into
                    // pic.
                    Glide.with(HealthDetailActivity.this).load(planDetail.getData().getPic()).placeholder(R.drawable.image_general).into(pic);
                    break;

            }
            super.handleMessage(msg);
        }
    };

    /**
     * Receives the player's close, page-type switch and finish events.
     */
    private SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {
        @Override
        public void onCloseVideo() {
            // Closing hides the player, shows the play button again and forces portrait if the
            // screen was landscape. Setting uri to null stops onResume from starting the video
            // again.
            mSuperVideoPlayer.close();
            uri = null;
            mPlayBtnView.setVisibility(View.VISIBLE);
            mSuperVideoPlayer.setVisibility(View.GONE);
            resetPageToPortrait();
        }

        @Override
        public void onSwitchPageType() {
            // Toggles between the two requested orientations and sets the matching page type on
            // the player. Sizing the player for each orientation is done in
            // onConfigurationChanged.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mSuperVideoPlayer.setPageType(MediaController.PageType.EXPAND);
            }
        }



        @Override
        public void onPlayFinish() {

        }
    };

    /**
     * ButterKnife.bind must run before initData and initView because both use bound views.
     * initData must also precede initView, since setOrientation1 sets a listener on the adapter
     * that initData creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthdetail);
        ButterKnife.bind(this);
        initData();
        initView();

    }

    public void initData() {
        rScorllview.smoothScrollTo(0, 20);
        dialogUtil = new Utils();
        dataList = new ArrayList<>();
        planDetailList = new ArrayList<>();
        planDetail = new PlanDetail();
        // Starts with null data; comments arrive later through setDatas.
        stepCommentViewAdapter = new StepCommentViewAdapter(this, null);
        hotComment.setAdapter(stepCommentViewAdapter);
        getData();
    }

    public void initView() {
        setOrientation1();
        mSuperVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);
    }

    /**
     * Step id taken from the detail response; it stays null until getData succeeds. getData1,
     * getData2 and getData3 send it, so they depend on that earlier success.
     */
    private String stepID;
    /**
     * Requests the step detail for the "ID" extra with the saved token (empty string if none). The
     * progress dialog is left open on success because getData1 is chained and closes it. It is
     * closed here on error, on a 200 without data and on any other code.
     */
    public void getData() {
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        OkHttpUtils.get()//
                .url(URIUnifiedList.GetHealthDetail)
                .addParams("stepID", getIntent().getStringExtra("ID"))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()//
                .execute(new PlanDetailCallback() {

                    @Override
                    public void onError(Call call, Exception e) {

                        CustomProgress.dissmiss();
                        // The toast appears only when no network is available; any other failure
                        // is just logged.
                        if (!AppTools.isNetworkAvailable(HealthDetailActivity.this)) {

                            Toast.makeText(HealthDetailActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }

                        L.i("ClassifyActivity:" + e.getMessage());

                    }

                    @Override
                    public void onResponse(PlanDetail response) {

                        if (response.getCode() == 200) {
                            if (response.getData() != null) {
                                planDetail = response;
                                // Posts the header refresh first, then records stepID, which
                                // getData1 needs, before chaining the first comment page.
                                myHandler.sendEmptyMessage(1);
                                stepID= String.valueOf(planDetail.getData().getStepID());
                                getData1();

                            } else {
                                CustomProgress.dissmiss();
                            }


                        } else {
                            CustomProgress.dissmiss();
                            L.TShort(getApplicationContext(), response.getMessage());
                        }

                    }
                });
    }
    /**
     * Loads page mCount, which is 1 on the first load. It appends the items to planDetailList but
     * gives the adapter only this page's items, so the accumulated list and the adapter contents
     * match only while one page is loaded. An empty page leaves the adapter unchanged.
     */
    public void getData1() {
        OkHttpUtils.get()//
                .url(URIUnifiedList.GetHealthPlanPl)
                .addParams("stepID", stepID)
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()//
                .execute(new HealthPlCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(HealthDetailActivity.this)) {

                            Toast.makeText(HealthDetailActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }

                        L.i("ClassifyActivity:" + e.getMessage());

                    }

                    @Override
                    public void onResponse(HealthPlList response) {
                        // Closes the dialog opened by getData, since this call opens none of its
                        // own.
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            if (response.getData().getItems().size() != 0) {
                                planDetailList.addAll(response.getData().getItems());
                                stepCommentViewAdapter.setDatas(response.getData().getItems());
                            }

                        } else {
                            L.TShort(getApplicationContext(), response.getMessage());
                        }

                    }
                });
    }
    /**
     * Load-more request that expects onClick to have raised mCount already. With items it appends
     * them and resets the adapter to the whole accumulated list. On error, an empty page or a
     * non-200 code it undoes the increment so the next tap asks for the same page. Example: pages
     * 1 and 2 loaded, mCount 2; a tap makes it 3, page 3 is empty, and mCount returns to 2.
     */
    public void getData2() {
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        OkHttpUtils.get()//
                .url(URIUnifiedList.GetHealthPlanPl)
                .addParams("stepID", stepID)
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()//
                .execute(new HealthPlCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        mCount--;
                        if (!AppTools.isNetworkAvailable(HealthDetailActivity.this)) {

                            Toast.makeText(HealthDetailActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }

                        L.i("ClassifyActivity:" + e.getMessage());

                    }

                    @Override
                    public void onResponse(HealthPlList response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            if (response.getData().getItems().size() != 0) {
                                planDetailList.addAll(response.getData().getItems());
                                stepCommentViewAdapter.setDatas(planDetailList);
                            } else {
                                mCount--;
                                L.TShort(getApplicationContext(),"没有更多数据了");
                            }

                        } else {
                            mCount--;
                            L.TShort(getApplicationContext(), response.getMessage());
                        }

                    }
                });
    }

    /**
     * Reports the step as finished for the saved user id, with 0 sent if none is stored. Both
     * result branches only toast the server message, and no local state changes.
     */
    public void getData3() {
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        OkHttpUtils.get()//
                .url(URIUnifiedList.FinishPlan)
                .addParams("userID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("stepID", stepID)
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()//
                .execute(new RegisterCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(HealthDetailActivity.this)) {

                            Toast.makeText(HealthDetailActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }

                        L.i("ClassifyActivity:" + e.getMessage());

                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {

                            L.TShort(getApplicationContext(), response.getMessage());
                        } else {
                            L.TShort(getApplicationContext(), response.getMessage());
                        }

                    }
                });
    }

    /**
     * Adds this plan to the user's collection, using the ID from planDetail's data. On 200 it sets
     * the flag to true and reposts message 1 so the icon switches. onClick calls it only when the
     * data is present and the flag is false.
     */
    public void SendDoCollection() {
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        OkHttpUtils.post()//
                .url(URIUnifiedList.URI + "api/User/AddCollection")
                .addParams("Type", "健康计划")
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("NewsID", String.valueOf(planDetail.getData().getID()))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()//
                .execute(new RegisterCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(HealthDetailActivity.this)) {

                            Toast.makeText(HealthDetailActivity.this,"网络不给力啊", Toast.LENGTH_SHORT).show();
                        }

                        L.e("ClassifyActivity:" + e.getMessage());

                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            planDetail.getData().setIsCollection(true);
                            myHandler.sendEmptyMessage(1);
                            L.TShort(HealthDetailActivity.this, "收藏成功");
                        } else {
                            L.TShort(HealthDetailActivity.this, response.getMessage());
                        }

                    }
                });
    }

    /**
     * Mirror of SendDoCollection against the delete endpoint. On 200 it clears the flag and
     * reposts message 1 so the icon returns to its unselected image.
     */
    public void SendDoCancleCollection() {
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        OkHttpUtils.post()//
                .url(URIUnifiedList.DelCollection)
                .addParams("Type", "健康计划")
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("NewsID", String.valueOf(planDetail.getData().getID()))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()//
                .execute(new RegisterCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(HealthDetailActivity.this)) {

                            Toast.makeText(HealthDetailActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }

                        L.e("ClassifyActivity:" + e.getMessage());

                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            planDetail.getData().setIsCollection(false);
                            myHandler.sendEmptyMessage(1);
                            L.TShort(HealthDetailActivity.this, "取消收藏成功");
                        } else {
                            L.TShort(HealthDetailActivity.this, response.getMessage());
                        }

                    }
                });
    }

    private List<String> setList() {
        List<String> dataList = new ArrayList<String>();
        for (int i = (mCount - 1) * 5; i < mCount * 20; i++) {
            dataList.add("Second" + i);
        }
        return dataList;
    }


    /**
     * Configures the comment list with a vertical FullyLinearLayoutManager, the default item
     * animator and a divider decoration. The click and long-click handlers do nothing. It needs
     * the adapter created in initData.
     */
    public void setOrientation1() {
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        hotComment.setLayoutManager(linearLayoutManager);
        hotComment.setItemAnimator(new DefaultItemAnimator());
        hotComment.addItemDecoration(new DividerItemDecoration(
                this, 1));
        stepCommentViewAdapter.setmOnItemClickListener(new StepCommentViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {


            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }
        });
    }

    /**
     * 监听屏幕旋转
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reads the orientation from the current resources, not from newConfig, and does nothing
        // while the player is not bound.
        super.onConfigurationChanged(newConfig);
        if (mSuperVideoPlayer != null) {
            // In landscape the window goes full screen and the player is sized to the whole
            // screen. Its layout height gets getHeightInPx and its width gets getWidthInPx, so the
            // local names hold the opposite axis to what they say.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mSuperVideoPlayer.showOrHideController1();
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                getWindow().getDecorView().invalidate();
                float height = DensityUtil.getWidthInPx(this);
                float width = DensityUtil.getHeightInPx(this);
                mSuperVideoPlayer.getLayoutParams().height = (int) width;
                mSuperVideoPlayer.getLayoutParams().width = (int) height;
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // In portrait the full-screen flag is cleared through the window attributes and
                // FLAG_LAYOUT_NO_LIMITS is dropped. The player becomes screen width and 200 dp
                // high, converted to pixels by dip2px.
                mSuperVideoPlayer.hideOrHideController1();
                final WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                float width = DensityUtil.getWidthInPx(this);
                float height = DensityUtil.dip2px(this,200);
                mSuperVideoPlayer.getLayoutParams().height = (int) height;
                mSuperVideoPlayer.getLayoutParams().width = (int) width;
            }
        }
    }

    /**
     * 横屏时恢复为竖屏
     */
    private void resetPageToPortrait() {
        // Acts only when the requested orientation is landscape, so calling it while already
        // portrait has no effect.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When returning with a video open, it reloads and plays from Position; with uri null
        // nothing starts.
        if (uri != null) {
            mSuperVideoPlayer.loadAndPlay(uri, Position);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, it nulls the bound fields through the generated binder.
        ButterKnife.unbind(this);

    }

    /**
     * Single handler for the seven ids the binder wires with debounced listeners, dispatched on
     * the view id. The collection and comment branches do nothing until detail data has arrived.
     */
    @OnClick({R.id.share, R.id.collection, R.id.pl, R.id.left,R.id.play_btn,R.id.loadMore, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.share:
                checkPermission();
                break;
            case R.id.collection:
                if (planDetail.getData() == null) {
                    break;
                }
                // Decides between adding and removing from the flag currently held in planDetail.
                // The flag changes only after the server returns 200.
                if (planDetail.getData().isIsCollection()) {
                    SendDoCancleCollection();
                } else {
                    SendDoCollection();
                }
                break;
            case R.id.pl:
                if (planDetail.getData() == null) {
                    break;
                }
                sendCommentIntent = new Intent(this, SendCommentActivity.class);
                sendCommentIntent.putExtra("ContentID", String.valueOf(planDetail.getData().getStepID()));
                // Request code 0 is passed, but onActivityResult switches on the result code and
                // ignores the request code.
                requestCode=0;
                startActivityForResult(sendCommentIntent,requestCode);
                break;
            case R.id.confirm:
                getData3();
                break;
            case R.id.loadMore:
                // Raised before the request so getData2 asks for the next page; getData2 lowers it
                // again if nothing new comes back.
                mCount++;
                getData2();
                break;
            case R.id.play_btn:
                // On Wi-Fi, playback starts from 0 at once; otherwise the user is asked first.
                // isWifi also returns false with no active network, so offline taps open the
                // dialog, whose play button then checks connectivity.
                if (isWifi(this)) {
                    mPlayBtnView.setVisibility(View.GONE);
                    mSuperVideoPlayer.setVisibility(View.VISIBLE);
                    mSuperVideoPlayer.setAutoHideController(false);
                    if (planDetail.getData() != null && planDetail.getData().getVideoUrl() != null) {
                        uri = Uri.parse(String.valueOf(planDetail.getData().getVideoUrl()));
                        mSuperVideoPlayer.loadAndPlay(uri, 0);
                    } else {
                        L.TShort(getApplicationContext(), "该视频为空,不能播放");
                    }
                } else {
                    showNotWifiDialog();
                }
                break;

            default:
                break;
        }
    }
    private void showNotWifiDialog() {
        // show() is called before setContentView because the AlertDialog installs its own content
        // when it is shown. Setting the layout afterwards keeps the custom one.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();

        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_showmsg);
        TextView message = (TextView) window.findViewById(R.id.message);
        message.setText("当前网络为非Wifi环境下,是否播放视频?");

        //取消与播放按钮
        Button btn_canel = (Button) window.findViewById(R.id.btn_left);
        Button Btn_logout = (Button) window.findViewById(R.id.btn_right);

        //按钮事件监听
        btn_canel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The right button plays the video only if some network is available and toasts otherwise.
        // The dialog is dismissed in both cases.
        Btn_logout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!AppTools.isNetworkAvailable(HealthDetailActivity.this)) {
                    Toast.makeText(HealthDetailActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                } else {
                    mPlayBtnView.setVisibility(View.GONE);
                    mSuperVideoPlayer.setVisibility(View.VISIBLE);
                    mSuperVideoPlayer.setAutoHideController(false);
                    if (planDetail.getData() != null && planDetail.getData().getVideoUrl() != null) {
                        uri = Uri.parse(String.valueOf(planDetail.getData().getVideoUrl()));
                        mSuperVideoPlayer.loadAndPlay(uri, 0);
                    } else {
                        L.TShort(getApplicationContext(), "该视频为空,不能播放");
                    }
                }
                dialog.dismiss();
            }
        });



    }
    /**
     * Returns true only when an active network exists and its type is Wi-Fi; a null active network
     * gives false.
     */
    private static boolean isWifi(Activity mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }
    /**
     * On API 23 and above it collects whichever location permissions are not yet granted. It
     * requests them with code 100 if any are missing and shares at once otherwise. Below API 23 it
     * shares directly.
     */
    public void checkPermission() {
        //6.0才用动态权限
        List<String> permissionsList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);

            if (permissionsList.size() != 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 100);
            } else {
                doShare();
                Log.e("test", "permissionsList.size()==0");
            }
        }  else {
            doShare();
        }
    }
    private int countn=0;
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        countn++;
        Log.e("test","onRequestPermissionsResult:"+countn);
        if (requestCode == 100 && grantResults.length > 0) {
            if ((checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED )
                    &&checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    )
            doShare();
        }

    }
    /**
     * Each share outcome (success, failure, cancel) is reported only as a short toast.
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

    /**
     * Opens the share board with five platforms, a fixed text, title and target URL, and the
     * launcher image. Results go to umShareListener.
     */
    protected void doShare() {
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA};
        UMImage image = new UMImage(this, R.mipmap.share_luncher);
        new ShareAction(this).setDisplayList(displaylist)
                .withText("一起来看看吧")
                .withTitle("健康助手")
                .withTargetUrl("https://wsq.umeng.com/communities/pro/home/")
                .withMedia(image)
                .setListenerList(umShareListener)
                .open();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 0:
                if (uri != null) {
                    mSuperVideoPlayer.loadAndPlay(uri, 0);
                }
                mCount = 1;
                planDetailList.clear();
                getData();
                break;
            default:
                break;
        }
    }



}
