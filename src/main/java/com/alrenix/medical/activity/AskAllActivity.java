/*
 * Lets the user post a question about the current product. The screen shows the product's title,
 * type, function and image taken from static fields of MyApplication, counts typed characters
 * live, and on publish sends the text with the stored user id and token to the AddQuestion
 * endpoint. A Handler carries two actions: message 1 returns to AskActivity and finishes this
 * screen, message 2 fills in the product views. Success, the title-bar arrow and the hardware back
 * key all go through message 1.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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

/**
 * Describe:问大家
 */

public class AskAllActivity extends Activity {
    /**
     * Fields are package-private because the generated ViewBinder assigns them directly; they are
     * null until ButterKnife.bind runs and again after unbind.
     */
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


    private int resultCode = 0;
    /**
     * Reused for each navigation and rebuilt every time message 1 is handled.
     */
    Intent i;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Binding must come before initData, which registers the watcher on contentMessage, and
        // before initView, whose message 2 writes into the bound views.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void initView() {
        new Titlebulder(this).setTitleName("问大家").setLeftImage(R.mipmap.arrowleft).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow uses the same route as the back key, so both land on AskActivity
                // instead of simply popping this screen.
                myHandler.sendEmptyMessage(1);
            }
        });
        // Queued rather than run inline, so the product fields are filled after onCreate returns,
        // by which time binding is done.
        myHandler.sendEmptyMessage(2);
    }

    // 1: go back to AskActivity, 2: show the product info
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1: {
                    i = new Intent();
                    i.setClass(AskAllActivity.this, AskActivity.class);
                    startActivity(i);
                    // overridePendingTransition applies to the transition just requested by
                    // startActivity and finish, so it has to follow both calls.
                    finish();
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                }
                break;
                case 2: {
                    title.setText(MyApplication.PTitle);
                    type.setText(MyApplication.PType);
                    function.setText(MyApplication.PFunction);
                    // Glide shows image_general until the image at MyApplication.PImg has loaded.
                    Glide.with(AskAllActivity.this).load(MyApplication.PImg).placeholder(R.drawable.image_general).into(pic);
                }
                break;
            }
            // Any other message code matches no case and only reaches the default handling.
            super.handleMessage(msg);
        }
    };

    public void initData() {
        contentMessage.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The count is the number of UTF-16 chars, so typing "abc" shows 3 and a single emoji
            // can add 2; any exception while updating the counter is swallowed.
            try {
                textNum.setText(String.valueOf(s.length()));
            } catch (Exception ex) {
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; a network callback arriving after this point finds them
        // null.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.bg, R.id.publish})
    public void onClick(View view) {
        // One handler serves both clickable views; tapping the background hides the keyboard,
        // HIDE_NOT_ALWAYS leaving it up if it was shown with SHOW_FORCED.
        switch (view.getId()) {
            case R.id.bg:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.publish:
                // Only non-empty text is sent: an empty box shows a prompt to enter text, while a
                // box holding only spaces counts as non-empty and is posted as typed.
                if (!contentMessage.getText().toString().equals("") && contentMessage.getText().toString() != null) {
                    sendData();
                } else {
                    L.TShort(getApplicationContext(), "请输入文字");
                }
                break;
        }
    }

    public void sendData() {
        // Both callback paths dismiss this progress dialog before doing anything else.
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.AddQuestion)
                .addParams("userID", String.valueOf(SPUtils.get(AskAllActivity.this, Constants.UserID, 0)))
                .addParams("Contents", contentMessage.getText().toString())
                .addParams("ContentID", MyApplication.productID)
                .addHeader("Token", String.valueOf(SPUtils.get(AskAllActivity.this, Constants.Token, "")))
                .build()
                .execute(new HealthPlCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // The network toast appears only when there is no connectivity; other
                        // failures are only written to the log.
                        if (!AppTools.isNetworkAvailable(AskAllActivity.this)) {
                            Toast.makeText(AskAllActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(HealthPlList response) {
                        CustomProgress.dissmiss();
                        // Success is judged by the code field in the parsed body, not the HTTP
                        // status; on 200 the screen returns to AskActivity, otherwise the server's
                        // message is shown.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is consumed and routed to message 1; auto-repeat events
        // from a held key fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            myHandler.sendEmptyMessage(1);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
