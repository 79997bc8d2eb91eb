/*
 * Shows the result of a self test. The type extra picks where the result comes from. "0" loads the
 * user's stored result by UserID and hides the retry and collect buttons. Any other value loads
 * the result for the childTypeID and socre extras sent by MyTestDetailActivity and shows both
 * buttons. Either successful response is stored in testResult and passed to a Handler with message
 * 200, which fills the banner and texts. Try again restarts the test for the same category, and
 * collect posts the result's ID for the current user.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.Callback.TestResultCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.Register;
import com.alrenix.medical.entity.TestResult;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.util.Utils;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class MyTestResultActivity extends BaseActivity {
    private int mCount = 1;
    /**
     * An empty placeholder until a 200 response replaces it; the Handler and the collect click
     * read its data.
     */
    private TestResult testResult;
    private Utils dialogUtil;
    private Intent intent;
    private List<String> dataList;

    @Bind(R.id.bannerPic)
    ImageView bannerPic;
    @Bind(R.id.beatNum)
    TextView beatNum;
    @Bind(R.id.indexNum)
    TextView indexNum;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.try_again)
    Button tryAgain;
    @Bind(R.id.collect_result)
    Button collectResult;
    /**
     * 配置Handler  200获取数据
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 200 is handled, and both fetch callbacks set testResult before sending
            // it.
            switch (msg.what) {
                case 200:
                    beatNum.setText("你击败了" + testResult.getData().getBeatNum() + "的人");
                    indexNum.setText("痤疮指数:" + 12345);
                    content.setText(testResult.getData().getContents());
                    // Glide shows image_general until the banner URL has loaded into bannerPic.
                    Glide.with(MyTestResultActivity.this).load(testResult.getData().getBannerPic()).placeholder(R.drawable.image_general).into(bannerPic);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testresult);
        // initView changes the visibility of tryAgain and collectResult, so the views must be
        // bound first.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void initData() {
        dialogUtil = new Utils();
        testResult= new TestResult();
    }

    public void initView() {
        new Titlebulder(this).setLeftImage(R.mipmap.arrowleft).setTitleName("我的自测").setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // equals is called on the extra, so the intent must carry type; the detail screen sends
        // "1".
        if ((getIntent().getStringExtra("type")).equals("0")) {
            getData();
            tryAgain.setVisibility(View.GONE);
            collectResult.setVisibility(View.GONE);
        } else {
            getData1();
            tryAgain.setVisibility(View.VISIBLE);
            collectResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * UserID is read from shared preferences with 0 as the default and sent as text, and the token
     * goes in the Token header.
     */
    public void getData() {
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetuserResult)
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new TestResultCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // When the network is up, a failure here shows no toast; only the progress
                        // dialog is closed.
                        if (!AppTools.isNetworkAvailable(MyTestResultActivity.this)) {
                            Toast.makeText(MyTestResultActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(TestResult response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            testResult = response;
                            // The view update is posted to the Handler, which runs it on the main
                            // thread where the Handler was created.
                            myHandler.sendEmptyMessage(200);
                        } else {
                            L.TShort(getApplicationContext(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the category under the name childType and the score string exactly as the detail
     * screen passed it.
     */
    public void getData1() {
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.MyTestResult)
                .addParams("childType", getIntent().getStringExtra("childTypeID"))
                .addParams("socre", getIntent().getStringExtra("socre"))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new TestResultCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(MyTestResultActivity.this)) {
                            Toast.makeText(MyTestResultActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyTestResultActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(TestResult response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            testResult = response;
                            myHandler.sendEmptyMessage(200);
                        } else {
                            L.TShort(getApplicationContext(), response.getMessage());
                        }
                    }
                });
    }

    public void sendData(String ResultID) {
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.MyTestResultCollection)
                .addParams("UserID", String.valueOf(SPUtils.get(getApplicationContext(), Constants.UserID, 0)))
                .addParams("ResultID", ResultID)
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(MyTestResultActivity.this)) {
                            Toast.makeText(MyTestResultActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        // Both branches show the server's message, so success and failure differ
                        // only in the text.
                        if (response.getCode() == 200) {
                            L.TShort(getApplicationContext(), response.getMessage());
                        } else {
                            L.TShort(getApplicationContext(), response.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.try_again, R.id.collect_result})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.try_again:
                // Starts the test again with the same childTypeID and finishes this screen, so
                // back does not return to the old result.
                intent = new Intent(this, MyTestDetailActivity.class);
                intent.putExtra("childTypeID", getIntent().getStringExtra("childTypeID"));
                startActivity(intent);
                finish();
                break;
            case R.id.collect_result:
                // Collects the result held in testResult, which is the one the last successful
                // fetch stored.
                sendData(String.valueOf(testResult.getData().getID()));
                break;

            default:
                break;
        }
    }

}
