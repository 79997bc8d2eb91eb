/*
 * Lets the user write a text comment on the product whose details are held in MyApplication's
 * static fields, then post it to the server. onCreate binds the views, hooks up a watcher that
 * shows the typed length, and queues a handler message that fills in the product header. Tapping
 * publish sends the text along with the stored user id and token. A main-thread handler carries
 * two message codes: 1 leaves for ProductScienceActivity and 2 shows the product summary. Both the
 * back arrow and a successful upload go through code 1.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrenix.medical.Callback.HealthPlCallback;
import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.HealthPlList;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PCommentActivity extends Activity {
    private int resultCode = 0;
    /**
     * Reused by handler code 1 each time it navigates to ProductScienceActivity.
     */
    Intent intent;
    @Bind(R.id.contentMessage)
    EditText contentMessage;
    @Bind(R.id.pic)
    ImageView pic;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.function)
    TextView function;
    @Bind(R.id.text_num)
    TextView textNum;

    /**
     * Built while the activity is constructed on the main thread, so its messages run there once
     * the currently running code returns.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 1 opens ProductScienceActivity, closes this screen and plays the slide
                // animation, which is set right after finish so it applies to this exit.
                case 1:
                    intent = new Intent();
                    intent.setClass(PCommentActivity.this, ProductScienceActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;
                // Code 2 copies the product title, type, function and image URL from MyApplication
                // into the header; the placeholder shows while the image loads.
                case 2:
                    title.setText(MyApplication.PTitle);
                    type.setText(MyApplication.PType);
                    function.setText(MyApplication.PFunction);
                    Glide.with(PCommentActivity.this).load(MyApplication.PImg).placeholder(R.drawable.image_general).into(pic);
                    break;

            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Binding must come before initData, which registers the watcher on the bound
        // contentMessage field.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void initView() {
        new Titlebulder(this)
                .setTitleName("我要评价")
                .setLeftImage(R.mipmap.arrowleft)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back arrow goes to ProductScienceActivity through handler code 1
                        // rather than just returning to the previous screen.
                        myHandler.sendEmptyMessage(1);
                        finish();
                    }
                });
        // Posted rather than run directly, so the header is filled on a later pass of the main
        // loop, after onCreate finishes.
        myHandler.sendEmptyMessage(2);
    }

    public void initData() {
        // The watcher field is assigned during construction, before onCreate runs, so it already
        // exists here.
        contentMessage.addTextChangedListener(textWatcher);

    }

    public void sendData() {
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        // userID falls back to 0 and Token to an empty string when nothing is stored; ContentID is
        // the product id kept in MyApplication.
        OkHttpUtils.post().url(URIUnifiedList.AddDiscuss)
                .addParams("userID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("Contents", contentMessage.getText().toString())
                .addParams("ContentID", MyApplication.productID)

                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))

                .build()
                .execute(new HealthPlCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // The toast depends on the cause: no network gives the connectivity
                        // message, and anything else gives the generic upload failure; the
                        // exception text is logged either way.
                        if (!AppTools.isNetworkAvailable(PCommentActivity.this)) {
                            Toast.makeText(PCommentActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        } else {
                            L.TShort(getApplicationContext(), "上传失败");
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(HealthPlList response) {
                        CustomProgress.dissmiss();
                        // Only code 200 counts as success and moves on to ProductScienceActivity;
                        // any other code shows the server's own message and keeps the user here
                        // with their text.
                        if (response.getCode() == 200) {
                            myHandler.sendEmptyMessage(1);
                            L.TShort(getApplicationContext(), "上传成功");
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

    @OnClick({R.id.publish, R.id.bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.publish:
                // An empty box shows a prompt instead of sending; text made only of spaces is not
                // empty and is sent.
                if (contentMessage.getText().toString().equals("") || contentMessage.getText().toString() == null) {
                    L.TShort(getApplicationContext(), "请输入文字");
                } else {
                    sendData();
                }
                break;
            case R.id.bg:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }

    //监听输入框输入情况
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Shows the current character count; for example, typing "abc" sets the counter to
                // 3. Any exception while updating the counter is discarded.
                textNum.setText(String.valueOf(s.length()));
            } catch (Exception r) {
            }
        }

    };
}
