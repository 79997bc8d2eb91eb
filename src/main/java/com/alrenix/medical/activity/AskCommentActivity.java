/*
 * Lets the user answer a question. It shows the question text passed in the launching Intent,
 * counts typed characters, and on publish posts whatever is typed with the stored user id and
 * token to AddQeustionReplay, using the intent's questionID as ContentID. Handler message 1
 * returns to AskDetailActivity, carrying questionID and question back unchanged; message 2 fills
 * in the question text. Success, the back arrow and the back key all use message 1.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrenix.medical.Callback.HealthPlCallback;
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
 * Describe:我要回答
 */

public class AskCommentActivity extends Activity {
    /**
     * Package-private so the generated ViewBinder can assign them; valid only between bind and
     * unbind.
     */
    @Bind(R.id.contentMessage)
    EditText contentMessage;

    @Bind(R.id.question)
    TextView question;
    @Bind(R.id.text_num)
    TextView textNum;

    private int resultCode = 0;
    /**
     * Rebuilt each time message 1 is handled.
     */
    Intent i;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replay);
        // Must run before initData and before message 2 is handled, since both use the bound
        // views.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void initView() {
        new Titlebulder(this).setTitleName("我要回答").setLeftImage(R.mipmap.arrowleft).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myHandler.sendEmptyMessage(1);
            }
        });
        // Handled on the main looper after onCreate returns, when the views are bound.
        myHandler.sendEmptyMessage(2);
    }

    // 1: go back to AskDetailActivity, 2: show the question
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1: {
                    i = new Intent();
                    i.setClass(AskCommentActivity.this, AskDetailActivity.class);
                    // Both extras are copied from this activity's own launch intent; if the
                    // launcher omitted one, null is forwarded in its place.
                    i.putExtra("questionID", getIntent().getStringExtra("questionID"));
                    i.putExtra("question", getIntent().getStringExtra("question"));
                    startActivity(i);
                    finish();
                    // Must follow startActivity and finish to replace the animation of that
                    // transition.
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                }
                break;
                case 2: {
                    question.setText(getIntent().getStringExtra("question"));

                }
                break;
            }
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
            // Shows the live length in UTF-16 chars, so "hello" reads 5; any failure to update is
            // ignored.
            try {
                textNum.setText(String.valueOf(s.length()));
            } catch (Exception ex) {
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.bg, R.id.publish})
    public void onClick(View view) {
        // The background tap hides the keyboard; publish sends at once, with no check for empty
        // text.
        switch (view.getId()) {
            case R.id.bg:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.publish:
                sendData();
                break;
        }
    }

    public void sendData() {
        // Dismissed first thing in both onError and onResponse.
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.AddQeustionReplay)
                .addParams("userID", String.valueOf(SPUtils.get(AskCommentActivity.this, Constants.UserID, 0)))
                .addParams("Contents", contentMessage.getText().toString())
                .addParams("ContentID",getIntent().getStringExtra("questionID"))
                .addHeader("Token", String.valueOf(SPUtils.get(AskCommentActivity.this, Constants.Token, "")))
                .build()
                .execute(new HealthPlCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // The toast shows only when the device is offline; other errors are just
                        // logged.
                        if (!AppTools.isNetworkAvailable(AskCommentActivity.this)) {
                            Toast.makeText(AskCommentActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(HealthPlList response) {
                        CustomProgress.dissmiss();
                        // The body's code field decides success: 200 returns to AskDetailActivity
                        // with a success toast, anything else shows the server's message and stays
                        // here.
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
        // Consumes only the first back press and sends it through message 1; repeats from a held
        // key go to default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            myHandler.sendEmptyMessage(1);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
