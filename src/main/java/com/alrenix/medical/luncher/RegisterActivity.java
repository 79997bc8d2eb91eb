/*
 * Runs a phone-number registration screen that also offers QQ, WeChat and Sina sign-in. Clicks
 * arrive at onClick, which switches on the view id. The send-code button starts the 60-second
 * MyCount timer, disables itself and requests a code. The register button checks the fields and
 * posts phone, code and password. The platform buttons ask the Umeng share API for profile data,
 * and its callbacks collect openid, screen name and avatar and post them through AuthLogin. A
 * successful AuthLogin stores the returned user fields and opens MainActivity, and a successful
 * registration opens LoginActivity. The timer field mc is shared by these paths, and onDestroy
 * cancels it if set.
 */
package com.alrenix.medical.luncher;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.alrenix.medical.Callback.CodeCallback;
import com.alrenix.medical.Callback.LoginCallback;
import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.activity.BaseActivity;
import com.alrenix.medical.activity.MainActivity;
import com.alrenix.medical.entity.Code;
import com.alrenix.medical.entity.Login;
import com.alrenix.medical.entity.Register;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;
import java.util.Set;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity {
    @Bind(R.id.phoneText)
    EditText phoneText;
    @Bind(R.id.yzmText)
    EditText yzmText;
    @Bind(R.id.passwdText)
    EditText passwdText;
    @Bind(R.id.sendCode)
    Button SendCode;
    /**
     * Stays null until the first accepted send-code click, and each later click replaces it with a
     * new timer. The exit paths therefore check it for null before cancelling.
     */
    private MyCount mc = null;//计时器
    private Intent i;


    /**
     * Set by the platform button handlers, and read later by the profile callback when it calls
     * AuthLogin.
     */
    private String login_type;
    /**
     * The inner profile callback fills these only when the matching key is present. If a key is
     * missing, the value from an earlier attempt, or null, is sent instead.
     */
    private String image_url;
    private String name;
    private String openid;
    UMShareAPI mShareAPI = null;
    SHARE_MEDIA platform = null;

    /**
     * The click handlers pass this listener to getPlatformInfo. Its onComplete then makes a second
     * getPlatformInfo call with an inner listener, and only that inner call collects the profile
     * map and triggers the server login.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         */
        @Override
        public void onComplete(SHARE_MEDIA platform,int action, Map<String, String> data) {

            // The inner listener's error and cancel callbacks are empty, so a failure at this
            // second step ends silently with no toast and no login.
            mShareAPI.getPlatformInfo(RegisterActivity.this, platform, new UMAuthListener() {
                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) { }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> info) {
                    // Walks all keys and picks out three by exact name. Other entries in the map
                    // are ignored.
                    Set<String> it = info.keySet();
                    for (String key : it) {
                        //头像
                        if (key.equals("profile_image_url")) {
                            image_url = info.get(key);
                        }
                        if (key.equals("screen_name")) {           //名字
                            name = info.get(key);
                        }
                        if (key.equals("openid")) {
                            openid = info.get(key);
                        }
                    }
                    L.i(login_type);
                    L.i(openid);
                    L.i(name);
                    L.i(image_url);

                    // Sends the platform tag chosen in onClick together with the collected values.
                    // If the openid key was absent, OpenID is whatever the field held before.
                    AuthLogin(login_type, openid, name, image_url);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) { }
            });
        }
        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText( RegisterActivity.this, "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText( RegisterActivity.this, "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before initView, because initView adds focus listeners to the bound
        // EditText fields.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Creates the share API and removes any stored WeChat authorization, so the WeChat button asks
     * for authorization again. All three callbacks of that removal are empty.
     */
    public void initData() {
        try {
            //创建ShareAPI对象
            mShareAPI = UMShareAPI.get(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This local variable shadows the platform field, so the field stays null here.
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN; //传入平台
        mShareAPI.deleteOauth(this, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }
        /**
         * Builds the title bar, whose left image closes the screen after cancelling the timer. It
         * then gives the three inputs the same focus behaviour.
         */
        public void initView() {
            new Titlebulder(this).setLeftImage(R.mipmap.wrong).setLeftOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mc != null) {
                        mc.cancel();
                    }
                    finish();
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                }
            });

            /**
             * 输入框获得焦点后隐藏提示语，失去焦点恢复
             */
            phoneText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    // On focus the hint is cleared and the cursor shown. On losing focus the hint
                    // comes back only if the field is empty, so typed text is never hidden.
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
     * The annotation lists the ids that this single handler serves, and the generated binder
     * attaches a listener to each of them.
     */
    @OnClick({R.id.login_loginBtn, R.id.login_forgetBtn, R.id.bnLogin, R.id.black,R.id.qqLogin,R.id.weixinLogin,R.id.xinlangLogin,R.id.sendCode})
    public void onClick(View view) {
        switch (view.getId()) {
            // The black view's id serves only to hide the soft keyboard, using the clicked view's
            // window token.
            case R.id.black:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  //得到InputMethodManager的实例
                imm.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);  /*隐藏软键盘*/
                break;
            case R.id.sendCode:
                // The trimmed phone must be exactly 11 characters. For example, " 13800000000"
                // trims to 11 and passes, while "1380000000" has 10 and gets the error toast.
                if (phoneText.getText().toString().trim().length() == 11) {
                    if(phoneText.getText().toString().length()==0){
                        L.TShort(getApplicationContext(),"请填写电话号码");
                    }else {
                        // 60000 ms in 1000 ms steps gives about sixty ticks. The button is
                        // disabled before the request, so a second tap cannot start a parallel
                        // timer and request.
                        mc = new MyCount(60000, 1000);
                        mc.start();
                        SendCode.setEnabled(false);
                        getCode(phoneText.getText().toString().trim());
                    }
                } else {
                    L.TShort(getApplicationContext(), "手机号码不正确");
                }
                break;

            case R.id.qqLogin:
                // Each platform case sets the platform field, which onDestroy later uses to delete
                // that authorization. login_type is assigned right after the request starts, and
                // it is read only when the profile callback runs.
                platform = SHARE_MEDIA.QQ;
                mShareAPI.getPlatformInfo(this, platform, umAuthListener);
                login_type = "qq";
                break;
            case R.id.weixinLogin:
                platform = SHARE_MEDIA.WEIXIN;
                mShareAPI.getPlatformInfo(this, platform, umAuthListener);
                login_type = "wechat";
                break;
            case R.id.xinlangLogin:
                platform = SHARE_MEDIA.SINA;
                mShareAPI.getPlatformInfo(this, platform, umAuthListener);
                login_type = "sina";
                break;
            case R.id.bnLogin:
                // The checks run in order: length 11, then password, then code. The first one that
                // fails shows its toast and nothing is sent.
                if (phoneText.getText().toString().trim().length() == 11) {
                    if(phoneText.getText().toString().length()==0){
                        L.TShort(getApplicationContext(),"请填写电话号码");
                    }else if (passwdText.getText().toString().length()==0){
                        L.TShort(getApplicationContext(),"请填写密码");
                    }else if (yzmText.getText().toString().length()==0){
                        L.TShort(getApplicationContext(),"请填写验证码");
                    }else {
                        // The phone is passed here without trimming, while getCode receives the
                        // trimmed value.
                        registUser(phoneText.getText().toString(),yzmText.getText().toString(),passwdText.getText().toString());
                    }
                } else {
                    L.TShort(getApplicationContext(), "手机号码不正确");
                }

                break;
            // Cancels the countdown so it does not keep updating the button of a closing screen,
            // then switches to the login screen. The forget-password case below does the same.
            case R.id.login_loginBtn:
                if (mc != null) {
                    mc.cancel();
                }
                i = new Intent(RegisterActivity.this, LoginActivity.class);
                startActivity(i);
                finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                break;
            case R.id.login_forgetBtn:
                if (mc != null) {
                    mc.cancel();
                }
                i = new Intent(RegisterActivity.this, ForgetPasswordActivity.class);
                startActivity(i);
                finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                break;
            default:
                break;
        }
    }

    //第三方登录
    public void AuthLogin(String TypeName,String OpenID,String NickName,String HeadPic) {
        // The progress dialog is modal (the false argument), and both callbacks dismiss it before
        // anything else.
        CustomProgress.showProgress(RegisterActivity.this, "登录中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.OtherLogin)
                .addParams("TypeName",TypeName)
                .addParams("OpenID",OpenID)
                .addParams("NickName",NickName)
                .addParams("HeadPic",HeadPic)
                .build()
                .execute(new LoginCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        //进度条消失
                        CustomProgress.dissmiss();
                        L.e(e.getMessage());
                    }
                    @Override
                    public void onResponse(Login response) {
                        //进度条消失
                        CustomProgress.dissmiss();

                        // Only code 200 counts as success. Any other code just shows the server
                        // message and keeps the user on this screen.
                        if (response.getCode()==200) {
                            // UserID is stored as returned, and every other field is wrapped in
                            // String.valueOf. A null field is therefore saved as the text "null"
                            // rather than failing.
                            SPUtils.put(getApplicationContext(), Constants.UserID,response.getData().getUserID());
                            SPUtils.put(getApplicationContext(), Constants.Token, String.valueOf(response.getData().getToken()));
                            SPUtils.put(getApplicationContext(), Constants.Phone,String.valueOf(response.getData().getPhone()));
                            SPUtils.put(getApplicationContext(), Constants.HeadPic,String.valueOf(response.getData().getHeadPic()));
                            SPUtils.put(getApplicationContext(), Constants.LevelName,String.valueOf(response.getData().getLevelName()));
                            SPUtils.put(getApplicationContext(), Constants.FansCount,String.valueOf(response.getData().getFansCount()));
                            SPUtils.put(getApplicationContext(), Constants.XfScore,String.valueOf(response.getData().getXfScore()));
                            SPUtils.put(getApplicationContext(), Constants.YjScore,String.valueOf(response.getData().getYjScore()));
                            SPUtils.put(getApplicationContext(), Constants.ShareScore,String.valueOf(response.getData().getShareScore()));
                            SPUtils.put(getApplicationContext(), Constants.QtScore,String.valueOf(response.getData().getQtScore()));
                            SPUtils.put(getApplicationContext(), Constants.NickName,String.valueOf(response.getData().getNickName()));
                            SPUtils.put(getApplicationContext(), Constants.Sex,String.valueOf(response.getData().getSex()));
                            SPUtils.put(getApplicationContext(), Constants.Address,String.valueOf(response.getData().getAddress()));
                            SPUtils.put(getApplicationContext(), Constants.RPepole,String.valueOf(response.getData().getRPepole()));

                            // Goes to the main screen and closes this one, so back does not return
                            // to registration.
                            i = new Intent(RegisterActivity.this, MainActivity.class);
                            startActivity(i);
                            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                            L.TShort(getApplicationContext(),response.getMessage() );
                            finish();
                        } else {
                            L.TShort(getApplicationContext(), response.getMessage());
                        }
                    }
                });
    }


    //注册用户
    public void registUser(String mobilePhone,String mobileCode,String pwd) {
        // Sends phone, code and password as form parameters in a POST request to the registration
        // URL.
        CustomProgress.showProgress(RegisterActivity.this, "注册中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.REG)
                .addParams("Phone", mobilePhone)
                .addParams("Code", mobileCode)
                .addParams("Password", pwd)
                .build()
                .execute(new RegisterCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        //进度条消失
                        CustomProgress.dissmiss();
                        L.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        //进度条消失
                        CustomProgress.dissmiss();
                        L.e("注册："+response);
                        Toast.makeText(RegisterActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                        // On success the user is sent to LoginActivity to sign in with the new
                        // account. The server message appears both in the toast above and again
                        // through L.TShort.
                        if (response.getCode()==200) {
                            i = new Intent(RegisterActivity.this, LoginActivity.class);
                            startActivity(i);
                            finish();
                            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                            L.TShort(getApplicationContext(),response.getMessage() );
                            finish();
                        } else {
                            L.TShort(getApplicationContext(), response.getMessage());
                        }
                    }
                });
    }
    //获取验证码
    public void getCode(String phone) {
        // The type parameter is fixed to "reg", marking the code request as being for
        // registration.
        CustomProgress.showProgress(RegisterActivity.this, "获取验证码...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.SendRegCode)
                .addParams("phone", phone)
                .addParams("type", "reg")
                .build()
                .execute(new CodeCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        //进度条消失
                        CustomProgress.dissmiss();
                        // Calling onFinish directly resets the button text, cancels the timer and
                        // re-enables the button, so a network failure lets the user retry at once.
                        mc.onFinish();
                        L.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(Code response) {
                        //进度条消失
                        CustomProgress.dissmiss();
                        L.e("注册："+response);
                        Toast.makeText(RegisterActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                        // A non-200 reply also resets the button early. On success the countdown
                        // keeps running, so the button stays disabled until it ends.
                        if (response.getCode()!=200) {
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
        // Uses the platform field, which holds the last platform button clicked. If none was
        // clicked it still holds its initial null.
        mShareAPI.deleteOauth(this, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the share API, which is how authorization started
        // from the platform buttons returns its data to the listeners.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of back is handled here (repeat count 0). It cancels the timer and
        // closes with the slide-right animation, and held or repeated key events go to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (mc != null) {
                mc.cancel();
            }
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * 倒计时函数
     */
    class MyCount extends CountDownTimer {
        /**
         * The total and the interval are in milliseconds, and onClick always builds it with 60000
         * and 1000.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Also called directly from getCode's callbacks to end the countdown early. The
         * mc.cancel() inside stops the timer even when onFinish did not come from the timer
         * itself.
         */
        @Override
        public void onFinish() {
            SendCode.setText("获取手机验证码");
            mc.cancel();
            SendCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the whole seconds left using integer division. For example, 59400 ms displays
            // as 59s and 999 ms as 0s.
            if (millisUntilFinished == 0) {
                SendCode.setText("获取手机验证码");
            } else {
                SendCode.setText("重新获取" + "(" + millisUntilFinished / 1000 + "s)");
            }
        }
    }
}
