/*
 * Shows one followed doctor's details and lets the user follow or unfollow them. onCreate binds
 * views, then getData requests the doctor using the doctorID intent extra plus the stored user id
 * and token. A response with code 200 is kept in hDoctorList, and a message to myHandler fills the
 * views. The focus button's own text doubles as the follow state: the handler sets it from the
 * server's follow flag, the follow and unfollow requests flip it on success, and onClick reads it
 * to choose which request to send.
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
import com.alrenix.medical.Callback.HDoctorCallback;
import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.HDoctorList;
import com.alrenix.medical.entity.Register;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 我的关注医生具体内容界面
 */
public class MyDoctorContentActivity extends BaseActivity {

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
    private int resultCode = 0;
    /**
     * Holds the last successful doctor response; the empty instance from initData is only replaced
     * when getData sees code 200.
     */
    private HDoctorList hDoctorList;
    private Intent i;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_doctorcontent);
        ButterKnife.bind(this);
        // initData runs before initView so hDoctorList exists before the request starts.
        initData();
        initView();
    }

    public void initData() {
        hDoctorList = new HDoctorList();
    }

    public void initView() {
        getData();
        L.i(String.valueOf(SPUtils.get(this, Constants.UserID,0)));

    }

    /**
     * 获取网络数据
     */
    public void getData() {
        // The progress dialog opened here is closed first thing in both callbacks, so it is
        // dismissed whether the request fails or returns any code.
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        // The user id falls back to 0 and the token to an empty string when nothing is stored in
        // SPUtils; both are sent as strings, so a missing id is sent as "0".
        OkHttpUtils.get().url(URIUnifiedList.GetDoctor)
                .addParams("doctorID", getIntent().getStringExtra("doctorID"))
                .addParams("userID", String.valueOf(SPUtils.get(MyDoctorContentActivity.this, Constants.UserID,0)))
                .addHeader("Token", String.valueOf(SPUtils.get(MyDoctorContentActivity.this, Constants.Token, "")))
                .build().execute(new HDoctorCallback() {
            @Override
            public void onError(Call call, Exception e) {
                CustomProgress.dissmiss();
                // The network toast appears only when the device reports no connection; other
                // failures are only printed to the log.
                if (!AppTools.isNetworkAvailable(MyDoctorContentActivity.this)) {
                    Toast.makeText(MyDoctorContentActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(HDoctorList response) {
                CustomProgress.dissmiss();
                if (response.getCode() == 200) {
                    // The view update is posted to myHandler instead of being done here, and the
                    // handler only acts on what 1.
                    hDoctorList = response;
                    Message message = new Message();
                    message.what = 1;
                    myHandler.sendMessage(message);
                } else {
                    // A non-200 reply leaves hDoctorList as it was and only shows the server
                    // message.
                    L.TShort(MyDoctorContentActivity.this.getApplicationContext(), response.getMessage());
                }
            }
        });
    }

    /**
     * 发起关注数据
     */
    public void sendFocusData(){
        L.i(getIntent().getStringExtra("doctorID"));
        CustomProgress.showProgress(MyDoctorContentActivity.this, "上传数据中...", false, null);
        OkHttpUtils.post().url(URIUnifiedList.FollowUser)
                .addParams("Type", "Doctor")
                .addParams("UserID", String.valueOf(SPUtils.get(MyDoctorContentActivity.this,Constants.UserID,0)))
                .addParams("FollowUserID",getIntent().getStringExtra("doctorID"))
                .addHeader("Token", String.valueOf(SPUtils.get(MyDoctorContentActivity.this, Constants.Token, "")))
                .build().execute(new RegisterCallback() {
            @Override
            public void onError(Call call, Exception e) {
                CustomProgress.dissmiss();
                if (!AppTools.isNetworkAvailable(MyDoctorContentActivity.this)) {
                    Toast.makeText(MyDoctorContentActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                }
                L.e("ClassifyActivity:" + e.getMessage());
            }

            @Override
            public void onResponse(Register response) {
                CustomProgress.dissmiss();
                if (response.getCode() == 200) {
                    // Setting the text to "已关注" is what makes the next click on focus send the
                    // cancel request instead.
                    focus.setText("已关注");
                    L.TShort(MyDoctorContentActivity.this, response.getMessage());
                } else {
                    L.TShort(MyDoctorContentActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * 发起取消关注数据
     */
    public void sendCancelFocusData(){
        CustomProgress.showProgress(MyDoctorContentActivity.this, "上传数据中...", false, null);
        OkHttpUtils.post().url(URIUnifiedList.CancelFollowUser)
                .addParams("Type", "Doctor")
                .addParams("UserID", String.valueOf(SPUtils.get(this,Constants.UserID,0)))
                .addParams("FollowUserID",getIntent().getStringExtra("doctorID"))
                .addHeader("Token", String.valueOf(SPUtils.get(MyDoctorContentActivity.this, Constants.Token, "")))
                .build().execute(new RegisterCallback() {
            @Override
            public void onError(Call call, Exception e) {
                CustomProgress.dissmiss();
                if (!AppTools.isNetworkAvailable(MyDoctorContentActivity.this)) {
                    Toast.makeText(MyDoctorContentActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                }
                L.e("ClassifyActivity:" + e.getMessage());
            }

            @Override
            public void onResponse(Register response) {
                CustomProgress.dissmiss();
                if (response.getCode() == 200) {
                    // Restoring "+关注" makes the next click send a follow request again.
                    focus.setText("+关注");
                    L.TShort(MyDoctorContentActivity.this, response.getMessage());
                } else {
                    L.TShort(MyDoctorContentActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * 处理消息
     */
    private Handler myHandler = new Handler(){
        @Override
        public void handleMessage (Message msg) {
            // Message what 1 means hDoctorList holds a fresh response; other values go straight to
            // the base handler.
            switch (msg.what) {
                case 1:
                    // name is null after ButterKnife.unbind in onDestroy, so a reply arriving
                    // after the activity is destroyed skips the view updates.
                    if (name == null) {
                        break;
                    }
                    name.setText(hDoctorList.getData().getName());
                    job.setText(hDoctorList.getData().getJob());
                    tag.setText(hDoctorList.getData().getTags());
                    contents.setText(hDoctorList.getData().getContents());
                    goodJob.setText(hDoctorList.getData().getGoodJob());
                    // The focus label set here must match the exact strings that onClick compares
                    // against.
                    if(hDoctorList.getData().isIsFollow()){
                        focus.setText("已关注");
                    }else{
                        focus.setText("+关注");
                    }
                    // Glide shows image_general in pic while the head image loads.
                    Glide.with(MyDoctorContentActivity.this).load(hDoctorList.getData().getHeadImg())
                            .placeholder(R.drawable.image_general).into(pic);
                    break;
            }
            super.handleMessage(msg);
        };
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields, which the null check in the handler relies on.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.back, R.id.focus})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.focus:
                // Any label other than "+关注" after trimming, including "已关注", leads to the cancel
                // request.
                if(focus.getText().toString().trim().equals("+关注")){
                    sendFocusData();
                }else{
                    sendCancelFocusData();
                }
                break;
        }
    }
}
