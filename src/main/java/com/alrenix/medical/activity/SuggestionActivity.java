/*
 * Feedback form: the user types a suggestion, a counter shows its length, and the title bar's
 * right icon posts it to the server. initData hooks a TextWatcher that rewrites the counter after
 * each edit, and initView hides or restores the placeholder hint as focus changes. onClick routes
 * the three bound views: the left icon closes the screen, the right icon calls sendData, and a tap
 * on the background hides the soft keyboard. sendData shows a progress dialog, posts the stored
 * user ID and the text with the token header, and reports the outcome with a toast.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * 类名：反馈建议
 */

public class SuggestionActivity extends BaseActivity {

    @Bind(R.id.text_num)
    TextView textNum;
    @Bind(R.id.content)
    EditText content;
    private Intent i;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Attached once here, the watcher updates textNum after every change to the content field.
     */
    public void initData() {
        //字数统计
        content.addTextChangedListener(textWatcher);
    }

    public void initView() {
        // The hint is cleared whenever the field gains focus; on losing focus it comes back, with
        // the cursor hidden, only if the field is empty, so typed text is left as it is.
        content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    content.setCursorVisible(true);
                    content.setHint(null);
                } else {
                    if (content.getText().toString().isEmpty()) {
                        content.setCursorVisible(false);
                        content.setHint("欢迎你对我们提出宝贵的意见和建议");
                    }
                }
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        //s:变化前的所有字符  start:开始改变的位置 count:将被替换的旧字符数量 after:替换后的新字符数量
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }

        /*s: 变化后的所有字符  start:开始改变的位置 before:被替换的旧字符数量 count:新插入的字符数量
         *从start开始，旧字符串中before个字符被新字符串中count个字符替换。
        */
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        //在s内部的文本更改后，afterTextChanged方法被调用。s是改变后的字符串
        public void afterTextChanged(Editable s) {
            try {

                // Shows the full length of the text after the edit, spaces included: typing "ab c"
                // shows 4. Any exception is swallowed and the counter keeps its last value.
                textNum.setText(String.valueOf(s.length()));
            } catch (Exception e) {

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.bg, R.id.titlepg_right_iv, R.id.titlepg_left_iv})
    public void onClick(View view) {
        // Handles the three ids bound in the ViewBinder; bg is the last case, so it needs no
        // break.
        switch (view.getId()) {
            case R.id.titlepg_left_iv:
                finish();
                break;
            case R.id.titlepg_right_iv:
                sendData();
                break;
            case R.id.bg:
                //隐藏键盘
                View focus = getCurrentFocus();
                // getCurrentFocus returns null when no view has focus, and then there is no window
                // token to hide the keyboard from.
                if (focus != null) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
        }
    }

    public void sendData() {
        CustomProgress.showProgress(this, "更新数据中...", false, null);
        // UserID comes from stored preferences, defaulting to 0, and Contents is the field's text
        // as typed; the token goes in a header.
        OkHttpUtils.post()
                .url(URIUnifiedList.submitSuggestion)
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("Contents", content.getText().toString())
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // An offline device gets the network toast; any other failure gets the
                        // retry toast.
                        if (!AppTools.isNetworkAvailable(SuggestionActivity.this))
                            Toast.makeText(SuggestionActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(SuggestionActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Register response) {
                        // The dialog closes before the result is checked; both branches show the
                        // server's message, and the screen stays open either way.
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            L.TShort(getApplicationContext(), response.getMessage());
                        } else {
                            L.TShort(getApplicationContext(), response.getMessage());
                        }
                    }
                });
    }
}
