/*
 * Shows one person's profile, chosen by the doyenID string extra, and lets the current user follow
 * or unfollow them. onCreate binds the views, initData sets an empty HBmanList, and initView
 * starts a GET. A code-200 reply replaces that object and posts message 1 to myHandler, which
 * fills the text, sets the follow label and loads the head image. The button label picks which
 * POST a click sends, and a successful reply flips it, so the label is the screen's only follow
 * state. Back returns resultCode with an empty intent.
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
import com.alrenix.medical.Callback.HBmanCallback;
import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.HBmanList;
import com.alrenix.medical.entity.Register;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class MyBmanContentActivity extends BaseActivity {

    @Bind(R.id.pic)
    ImageView pic;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.job)
    TextView job;
    @Bind(R.id.tag)
    TextView tag;
    @Bind(R.id.contents)
    TextView contents;
    @Bind(R.id.goodJob)
    TextView goodJob;
    @Bind(R.id.oneContents)
    TextView oneContents;
    @Bind(R.id.focus)
    Button focus;

    /**
     * Profile data. Only a code-200 reply replaces it, and the handler reads getData() from it, so
     * message 1 must only be posted after that replacement.
     */
    private HBmanList hBmanList;
    private Intent i;
    /**
     * Stays 0 and is handed to setResult when back is pressed.
     */
    private int resultCode = 0;

    /**
     * Constructed with the activity, so it uses the looper of the thread creating the activity.
     * Only what == 1 is acted on.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    name.setText(hBmanList.getData().getName());
                    contents.setText(hBmanList.getData().getContents());
                    goodJob.setText(hBmanList.getData().getTjContents());
                    oneContents.setText(hBmanList.getData().getOneContents());
                    // These two exact labels are what onClick compares against, so changing the
                    // text here means changing it there too.
                    if(hBmanList.getData().isIsFollow()==true){
                        focus.setText("已关注");
                    }else{
                        focus.setText("+关注");
                    }
                    // The placeholder shows until the head image loads. The job and tag views are
                    // not filled from the reply.
                    Glide.with(MyBmanContentActivity.this)
                            .load(hBmanList.getData().getHeadImg())
                            .placeholder(R.drawable.image_general)
                            .into(pic);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bmancontent);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    public void initData() {
        hBmanList = new HBmanList();
    }

    public void initView() {
        getData();
    }

    public void getData() {
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        // Sends the profile id, the user id (0 passed as the default) and a Token header (an empty
        // string passed as the default).
        OkHttpUtils.get()
                .url(URIUnifiedList.GetDR)
                .addParams("doyenID", getIntent().getStringExtra("doyenID"))
                .addParams("userID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new HBmanCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(MyBmanContentActivity.this)) {
                            Toast.makeText(MyBmanContentActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(HBmanList response) {
                        CustomProgress.dissmiss();
                        // On any other code, the server message is toasted and the views keep
                        // their layout text.
                        if (response.getCode() == 200) {
                            hBmanList = response;
                            // View updates go through myHandler instead of being set directly in
                            // the callback.
                            Message message = new Message();
                            message.what = 1;
                            myHandler.sendMessage(message);
                        } else {
                            L.TShort(getApplicationContext(), response.getMessage());
                        }
                    }
                });
    }

    public void sendFocusData() {
        L.i(getIntent().getStringExtra("doyenID"));
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        OkHttpUtils.post()
                .url(URIUnifiedList.FollowUser)
                .addParams("Type", "DR")
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("FollowUserID", getIntent().getStringExtra("doyenID"))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(MyBmanContentActivity.this)) {
                            Toast.makeText(MyBmanContentActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            // focus is null once onDestroy has unbound the views, so a reply
                            // arriving after the screen closes skips the label change but still
                            // toasts.
                            if (focus != null) {
                                focus.setText("已关注");
                            }
                            L.TShort(MyBmanContentActivity.this, response.getMessage());

                        } else {
                            L.TShort(MyBmanContentActivity.this, response.getMessage());
                        }
                    }
                });
    }

    public void sendCancelFocusData() {
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        OkHttpUtils.post()
                .url(URIUnifiedList.CancelFollowUser)
                .addParams("Type", "DR")
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("FollowUserID", getIntent().getStringExtra("doyenID"))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(MyBmanContentActivity.this)) {
                            Toast.makeText(MyBmanContentActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            // A successful unfollow restores the label that onClick reads as "not
                            // followed".
                            if (focus != null) {
                                focus.setText("+关注");
                            }
                            L.TShort(MyBmanContentActivity.this, response.getMessage());

                        } else {
                            L.TShort(MyBmanContentActivity.this, response.getMessage());
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.back, R.id.focus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The result carries an empty intent, so only resultCode reaches the caller.
                i = new Intent();
                setResult(resultCode, i);
                finish();
                break;
            case R.id.focus:
                // Only a trimmed label of exactly "+关注" sends a follow. Any other text, including
                // the layout's initial label before data loads, sends an unfollow.
                if (focus.getText().toString().trim().equals("+关注")) {
                    sendFocusData();
                } else {
                    sendCancelFocusData();
                }
                break;
        }
    }
}
