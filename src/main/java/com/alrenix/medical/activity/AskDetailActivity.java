/*
 * Shows one question's header and a paged list of its replies. onCreate binds views and attaches
 * the adapter and pull listener, then Handler message 1 fills the header while getData fetches
 * page 1. Refresh resets mCount to 1 and replaces the reply list, and load-more raises mCount and
 * appends the next page. Every request sends the questionID extra and the stored Token header, and
 * each non-empty 200 reply posts message 2 so the adapter receives askitemsBeans. Back, the title
 * arrow and both buttons start another screen and finish this one.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.alrenix.medical.Callback.AskReplayListCallback;
import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.AskDetailViewAdapter;
import com.alrenix.medical.entity.AskReplayList;
import com.alrenix.medical.recycle.PullLoadMoreRecyclerView;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.util.Utils;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AskDetailActivity extends BaseActivity {
    private List<String> dataList;
    private AskDetailViewAdapter askDetailViewAdapter;

    private Intent i;
    private List<AskReplayList.DataBean.ItemsBean> askitemsBeans;
    private AskReplayList askReplayList;
    private Utils dialogUtil;
    /**
     * 1-based page number sent as the page parameter; onLoadMore raises it before the request, a
     * failed load-more lowers it again, and refresh sets it back to 1.
     */
    private int mCount = 1;//当前页码
    @Bind(R.id.pic)
    ImageView pic;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.function)
    TextView function;
    @Bind(R.id.question)
    TextView question;
    @Bind(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    /**
     * Created on the main thread, so messages run on the main looper: what 1 fills the header,
     * what 2 pushes the reply list to the adapter, and other values reach only the base handler.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Header values come from static MyApplication fields, while the question text
                    // below comes from this screen's launching Intent.
                    title.setText(MyApplication.PTitle);
                    type.setText(MyApplication.PType);
                    function.setText(MyApplication.PFunction);
                    question.setText(getIntent().getStringExtra("question"));
                    //加载图片
                    Glide.with(AskDetailActivity.this).load(MyApplication.PImg).placeholder(R.drawable.image_general).into(pic);
                    break;
                case 2:
                    // Hands over the shared askitemsBeans list, which each fetch callback fills or
                    // replaces before posting this message.
                    askDetailViewAdapter.setDatas(askitemsBeans);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_askdetail);
        // Binding must come first because initData uses mPullLoadMoreRecyclerView, and initData
        // must create the adapter before initView starts the first fetch whose callback posts to
        // it.
        ButterKnife.bind(this);
        initData();
        initView();

    }

    public void initData() {
        dialogUtil = new Utils();
        dataList = new ArrayList<>();
        askReplayList = new AskReplayList();
        askitemsBeans = new ArrayList<>();
        // The adapter starts without data; rows arrive only through message 2.
        askDetailViewAdapter = new AskDetailViewAdapter(this, null);
        mPullLoadMoreRecyclerView.setAdapter(askDetailViewAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreListener());
    }

    public void initView() {
        // The left arrow opens AskActivity and finishes this screen instead of just returning to
        // the previous one; the right image opens the share panel.
        new Titlebulder(this).setLeftImage(R.mipmap.arrowleft).setTitleName("问大家").setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                i = new Intent(AskDetailActivity.this, AskActivity.class);
                startActivity(i);
                finish();
            }
        }).setRightImage(R.mipmap.share_img).setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                doShare();

            }
        });
        mPullLoadMoreRecyclerView.setGridLayout(1);
        // Queued rather than run directly, so the header is filled after onCreate returns, on the
        // next pass of the main looper.
        myHandler.sendEmptyMessage(1);
        getData();

    }

    public void getData() {

        // The progress dialog appears only for this first load; both callbacks below dismiss it.
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetQuestionReplayList)
                .addParams("questionID", getIntent().getStringExtra("questionID"))
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new AskReplayListCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // A toast appears only when the device is offline; other failures are only
                        // logged.
                        if (!AppTools.isNetworkAvailable(AskDetailActivity.this)) {
                            Toast.makeText(AskDetailActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(AskReplayList response) {
                        CustomProgress.dissmiss();
                        // Any code other than 200 discards the reply but still ends the pull
                        // state.
                        if (response.getCode() == 200) {
                            // An empty first page leaves the list and adapter untouched.
                            if (response.getData().getItems().size() != 0) {
                                // 列表为空时才添加，首次进入页面时加载
                                {
                                    // Items are added only while the list is empty, so this
                                    // initial load never duplicates rows already placed there by a
                                    // refresh or load-more.
                                    if (askitemsBeans.size() == 0)
                                        askitemsBeans.addAll(response.getData().getItems());

                                }
                                askReplayList = response;
                                myHandler.sendEmptyMessage(2);
                            }
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        } else {
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }

                    }
                });


    }

    /**
     * Refresh request for page mCount, which setRefresh has just set to 1. No progress dialog is
     * shown, and the pull indicator is ended on every path, errors included.
     */
    public void getRData() {
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetQuestionReplayList)
                .addParams("questionID", getIntent().getStringExtra("questionID"))
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new AskReplayListCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (!AppTools.isNetworkAvailable(AskDetailActivity.this)) {
                            Toast.makeText(AskDetailActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onResponse(AskReplayList response) {

                        if (response.getCode() == 200) {
                            if (response.getData().getItems().size() != 0) {
                                // A non-empty reply replaces all rows; an empty one keeps the old
                                // rows on screen.
                                askitemsBeans.clear();
                                askitemsBeans.addAll(response.getData().getItems());
                                askReplayList = response;
                                myHandler.sendEmptyMessage(2);
                            }
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        } else {
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }

                    }
                });


    }

    /**
     * Fetches page mCount, already raised by onLoadMore, and appends it. Example: after page 1,
     * onLoadMore sets mCount to 2; if the request fails, it drops back to 1, so the next pull asks
     * for page 2 again.
     */
    public void getMoreData() {
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetQuestionReplayList)
                .addParams("questionID", getIntent().getStringExtra("questionID"))
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new AskReplayListCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (!AppTools.isNetworkAvailable(AskDetailActivity.this)) {
                            Toast.makeText(AskDetailActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                        mCount--;
                        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onResponse(AskReplayList response) {
                        if (response.getCode() == 200) {
                            if (response.getData().getItems().size() != 0) {
                                askitemsBeans.addAll(response.getData().getItems());
                                askReplayList = response;
                                myHandler.sendEmptyMessage(2);
                                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            }
                            //没有数据
                            else {
                                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                                L.TShort(getApplicationContext(), "没有更多数据");
                            }
                        } else {
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }


                    }
                });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ButterKnife.unbind(this);
    }

    class PullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

        @Override
        public void onRefresh() {

            // The reset must happen before getRData, which reads mCount while building the
            // request.
            setRefresh();

            getRData();
        }

        @Override
        public void onLoadMore() {
            mCount++;

            getMoreData();

        }

    }

    /**
     * 设置数据
     */

    private List<String> setList() {
        List<String> dataList = new ArrayList<String>();
        for (int i = (mCount - 1) * 20; i < mCount * 20; i++) {
            dataList.add("Second" + i);
        }
        return dataList;
    }

    private void setRefresh() {
        mCount = 1;

    }

    @OnClick({R.id.wask, R.id.comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wask:
                i = new Intent(this, AskAllActivity.class);
                startActivity(i);
                finish();
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                break;
            case R.id.comment:
                i = new Intent(this, AskCommentActivity.class);
                i.putExtra("question", getIntent().getStringExtra("question"));
                i.putExtra("questionID", getIntent().getStringExtra("questionID"));

                startActivity(i);
                finish();
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                break;
            default:
                break;
        }
    }


    /**
     * Each share outcome (success, failure or cancel) is reported with a short toast.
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

    /**
     * Opens a share panel limited to five platforms, with fixed text, title, target link and
     * launcher image; the outcome is reported to umShareListener.
     */
    protected void doShare() {
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                {
                        SHARE_MEDIA.WEIXIN,
                       SHARE_MEDIA.WEIXIN_CIRCLE,
                       SHARE_MEDIA.QQ,
                       SHARE_MEDIA.QZONE,
                       SHARE_MEDIA.SINA,
                };


        UMImage image = new UMImage(this, R.mipmap.share_luncher);
        new ShareAction(this)
                .setDisplayList(displaylist)
                .withText("一起来看看吧")
                .withTitle("示例诊所")
                .withTargetUrl("https://wsq.umeng.com/communities/pro/home/")
                .withMedia(image).setListenerList(umShareListener)
                .open();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)

    {
        // Checking for repeat count 0 reacts only to the first key-down, so holding Back does not
        // start AskActivity several times.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            i = new Intent(this, AskActivity.class);
            startActivity(i);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            return true;
        }

        // Other keys keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
