/*
 * Screen for resetting a forgotten password. The user enters a phone number, requests a
 * verification code, then submits the code together with a new password. The send-code button
 * starts a 60-second MyCount countdown and a GET for the code. The confirm button checks the three
 * fields and POSTs them. The mc countdown is shared by the click handler, both network callbacks
 * and the exit paths, which cancel it so it stops updating the button after the screen closes.
 */
package com.alrenix.medical.luncher;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrenix.medical.Callback.CodeCallback;
import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.activity.BaseActivity;
import com.alrenix.medical.entity.Code;
import com.alrenix.medical.entity.Register;
import com.alrenix.medical.http.URIUnifiedList;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * <p>文件描述：忘记密码--修改密码
 */

public class ForgetPasswordActivity extends BaseActivity {
    @Bind(R.id.phoneText)
    EditText phoneText;
    @Bind(R.id.yzmText)
    EditText yzmText;
    @Bind(R.id.passwdText)
    EditText passwdText;
    @Bind(R.id.sendCode)
    Button SendCode;
    /**
     * Stays null until the first send-code click. Each later click replaces it with a new
     * countdown.
     */
    private MyCount mc = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);
        // Must run before initView, because initView installs listeners on the bound fields.
        ButterKnife.bind(this);
        initData();
        initView();
    }



    public void initData() {

    }

    public void initView() {
        new Titlebulder(this).setTitleName("忘记密码")
                .setLeftImage(R.mipmap.arrowleft).
                setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling before finish stops onTick from writing to a button on a
                        // closing screen.
                        if (mc != null) {
                            mc.cancel();
                        }
                        finish();
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    }
                });


        // Each of the three fields follows the same rule: on focus, the hint is cleared and the
        // cursor shown; on blur, both are restored only if the field is still empty, so typed text
        // stays visible without a cursor.
        phoneText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneText.setCursorVisible(true);
                    phoneText.setHint(null);
                } else {
                    if (phoneText.getText().toString().isEmpty()) {
                        phoneText.setCursorVisible(false);
                        phoneText.setHint("手机号");
                    }
                }

            }
        });
        yzmText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    yzmText.setCursorVisible(true);
                    yzmText.setHint(null);
                } else {
                    if (yzmText.getText().toString().isEmpty()) {
                        yzmText.setCursorVisible(false);
                        yzmText.setHint("验证码");
                    }
                }

            }
        });
        passwdText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwdText.setCursorVisible(true);
                    passwdText.setHint(null);
                } else {
                    if (passwdText.getText().toString().isEmpty()) {
                        passwdText.setCursorVisible(false);
                        passwdText.setHint("密码");
                    }
                }

            }
        });
    }

    /**
     * 忘记密码
     */
    public void sendData() {
        CustomProgress.showProgress(this, "更新数据中...", false, null);
        // The parameter names are capitalized here but lower-case in getCode. Each request keeps
        // its own spelling.
        OkHttpUtils.post().url(URIUnifiedList.ForgetPassword)
                .addParams("Phone", phoneText.getText().toString())
                .addParams("Password", passwdText.getText().toString())
                .addParams("Code", yzmText.getText().toString())
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        L.TShort(getApplicationContext(), "网络请求失败，请重试");
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        // Only code 200 closes the screen. Any other code shows the server message
                        // and keeps the form open so the user can retry.
                        if (response.getCode() == 200) {
                            L.TShort(getApplicationContext(), response.getMessage());
                            if (mc != null) {
                                mc.cancel();
                            }
                            finish();
                            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                        } else {
                            L.TShort(getApplicationContext(), response.getMessage());
                        }
                    }
                });
    }

    /***
     * 获取手机号验证码
     * @param phone
     */
    public void getCode(String phone) {
        CustomProgress.showProgress(this, "获取验证码...", false, null);
        OkHttpUtils.get().url(URIUnifiedList.SendRegCode)
                .addParams("phone", phone)
                .addParams("type", "forget")
                .build()
                .execute(new CodeCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        L.e(e.getMessage());
                        // mc is always set here, because getCode is only called after onClick
                        // creates it. Calling onFinish directly cancels the running countdown and
                        // re-enables the button at once, so a failed request does not lock the
                        // user out for 60 seconds.
                        mc.onFinish();
                    }

                    @Override
                    public void onResponse(Code response) {
                        CustomProgress.dissmiss();
                        L.e("注册：" + response);
                        Toast.makeText(ForgetPasswordActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                        // When the server rejects the request, the countdown resets the same way
                        // as on a network error.
                        if (response.getCode() != 200) {
                            mc.onFinish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mc != null) {
            mc.cancel();
        }
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.bnConfirm, R.id.sendCode, R.id.black})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
                // The back view only hides the soft keyboard; it does not close the screen.
                InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.sendCode:
                // The length is checked on the trimmed text, so " 13800000000 " passes, and the
                // trimmed value is what gets sent.
                if (phoneText.getText().toString().trim().length() == 11) {
                    if (phoneText.getText().toString().length() == 0) {
                        L.TShort(getApplicationContext(), "请填写电话号码");
                        return;
                    }
                    // The countdown lasts 60000 ms and ticks every 1000 ms. A tick with 45500 ms
                    // left shows 45s, because of integer division in onTick.
                    mc = new MyCount(60000, 1000);
                    mc.start();
                    // The button stays disabled until MyCount.onFinish runs, either when the
                    // countdown ends or when a callback forces it to finish.
                    SendCode.setEnabled(false);
                    Log.i("TAG", phoneText.getText().toString().trim());
                    getCode(phoneText.getText().toString().trim());
                } else {
                    L.TShort(getApplicationContext(), "手机号码不正确");
                }
                break;
            case R.id.bnConfirm:
                // Checks run in order: phone length, then password, then code. Only the first
                // failing check is reported.
                if (phoneText.getText().toString().trim().length() == 11) {
                    if (phoneText.getText().toString().length() == 0) {
                        L.TShort(getApplicationContext(), "请填写电话号码");
                        return;
                    } else if (passwdText.getText().toString().length() == 0) {
                        L.TShort(getApplicationContext(), "请填写密码");
                        return;
                    } else if (yzmText.getText().toString().length() == 0) {
                        L.TShort(getApplicationContext(), "请填写验证码");
                        return;
                    }
                    sendData();
                } else {
                    L.TShort(getApplicationContext(), "手机号码不正确");
                }
                break;
        }
    }

    /**
     * 按下“返回键”时取消倒计时并关闭本界面
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled, not auto-repeat events. Returning true consumes the
        // key, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mc != null) {
                mc.cancel();
            }
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inner timer that drives the send-code button label and its enabled state. It reaches the
     * activity's SendCode and mc fields directly.
     */
    class MyCount extends CountDownTimer {


        public MyCount(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {

            SendCode.setText("获取手机验证码");
            // This matters when a network callback calls onFinish by hand: the still-running
            // countdown is stopped so it cannot overwrite the restored label. When the countdown
            // ends on its own, the cancel has no further effect.
            mc.cancel();
            SendCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            if (millisUntilFinished == 0) {

                SendCode.setText("获取手机验证码");

            } else {

                // For example, 30000 ms left gives "重新获取(30s)".
                SendCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");

            }
        }
    }
}
