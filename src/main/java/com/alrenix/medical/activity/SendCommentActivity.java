/*
 * Lets the user write a comment and post it. onCreate binds the views and adds a watcher that
 * keeps the count label equal to the text length. The right title icon sends the text, the stored
 * user id and token, and the ContentID extra from the starting Intent to the AddPl endpoint. A 200
 * reply goes through myHandler, which sets the result and closes the screen. The left icon closes
 * it with result 200, and a tap on the background hides the keyboard.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.Register;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class SendCommentActivity extends BaseActivity {

    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.text_num)
    TextView textNum;
    private Intent intent;
    /**
     * This is the result code reported after a successful post. It stays 0, the value of
     * Activity.RESULT_CANCELED, so a caller tells success from the back icon's 200, not from
     * RESULT_OK.
     */
    private int resultCode = 0;
    /**
     * The handler is tied to the thread that builds the activity, so setResult and finish run from
     * that thread's message queue. Only what == 1 does anything; any other message falls through.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A new empty Intent is returned as the result data; nothing is put into it.
                    intent = new Intent();
                    SendCommentActivity.this.setResult(resultCode, intent);
                    finish();

                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Typing "abc" makes the label read "3", since length counts every char including
                // spaces. Any exception thrown by this update is discarded.
                textNum.setText(String.valueOf(s.length()));
            } catch (Exception e) {
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_comment);
        // bind must run before initData, because content is null until ButterKnife fills it.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void initData() {
        content.addTextChangedListener(textWatcher);
    }

    public void initView() {

    }

    /**
     * 发表评论
     */
    public void sendData() {
        // onError and onResponse both dismiss this dialog, so the request ends with it closed
        // whichever way it ends.
        CustomProgress.showProgress(this, "上传数据中...", false, null);

        // userID is the stored id turned into text. ContentID is null when the starting Intent
        // lacks that extra. The token travels as a header, not as a form parameter.
        OkHttpUtils.post().url(URIUnifiedList.AddPl)
                .addParams("userID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("Contents", content.getText().toString())
                .addParams("ContentID", getIntent().getStringExtra("ContentID"))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // The toast shows only when the device reports no network; in every case
                        // the exception message is logged.
                        if (!AppTools.isNetworkAvailable(SendCommentActivity.this)) {
                            Toast.makeText(SendCommentActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        // Only code 200 counts as success. Any other code shows the server's
                        // message and leaves the screen open with the text still in place.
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

    @OnClick({R.id.bg, R.id.titlepg_left_iv, R.id.titlepg_right_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlepg_left_iv:
                intent = new Intent();
                // Leaving by the left icon reports 200 as the result code, unlike the 0 sent after
                // a successful post.
                setResult(200, intent);
                finish();
                break;
            case R.id.titlepg_right_iv:
                // An empty box stops here with a prompt and no request is made. A text of only
                // spaces, such as "  ", is not empty and is sent.
                if (!content.getText().toString().equals("")&&content.getText().toString()!=null) {
                    sendData();

                } else {
                    L.TShort(getApplicationContext(), "请输入文字");

                }
                break;
            case R.id.bg:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }

}
