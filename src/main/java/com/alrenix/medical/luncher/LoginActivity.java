/*
 * Handles sign-in on the login screen, either with a phone number and password or through a
 * third-party account via the Umeng social SDK. On success it saves the returned profile to shared
 * preferences and opens MainActivity. onCreate gets the SDK handle, pads the status bar, binds
 * views, drops any stored WeChat authorisation and installs the field listeners. Every click goes
 * through onClick. The password path calls Login, while the social buttons pass umAuthListener to
 * getPlatformInfo, whose nested callback gathers openid, name and image_url and calls AuthLogin.
 * Both network paths show a progress dialog and dismiss it in each callback before reading the
 * response code.
 */
package com.alrenix.medical.luncher;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.alrenix.medical.Callback.LoginCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.activity.BaseActivity;
import com.alrenix.medical.activity.MainActivity;
import com.alrenix.medical.entity.Login;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;
import java.util.Set;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {


    @Bind(R.id.userNameText)
    EditText userNameText;
    @Bind(R.id.passwdText)
    EditText passwdText;
    @Bind(R.id.bnLogin)
    Button bnLogin;

    /**
     * Reused for every navigation intent this screen starts.
     */
    private Intent i;
    /**
     * True only while both fields contain text other than whitespace; tw keeps it current and
     * onClick checks it before calling Login.
     */
    private boolean flag = false;

    /**
     * The next four fields are filled by the social flow and handed to AuthLogin; login_type holds
     * the TypeName sent to the server: wechat, qq or sina.
     */
    private String login_type;
    private String openid;
    private String name;
    private String image_url;

    /**
     * Assigned in onCreate, and every later SDK call goes through it. platform is the last social
     * platform chosen in onClick, stays null until one is tapped, and onDestroy deletes the
     * authorisation for it.
     */
    UMShareAPI mShareAPI = null;
    SHARE_MEDIA platform = null;


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                String mm = (String) msg.obj;
            }


        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and initStatusBar, because both look up
        // views inside the content view.
        setContentView(R.layout.activity_login);

        try {
            mShareAPI = UMShareAPI.get(this);

        } catch (Exception e) {
            e.printStackTrace();
        }


        initStatusBar();
        ButterKnife.bind(this);
        initData();
        // Runs after bind because it attaches listeners to the bound EditText fields.
        initView();


    }

    /**
     * Asks the SDK to delete any stored WeChat authorisation so a new WeChat sign-in starts
     * without a previous session; the outcome is ignored because every callback is empty.
     */
    public void initData() {
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        mShareAPI.deleteOauth(LoginActivity.this, platform, new UMAuthListener() {
            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable throwable) {


            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {

            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {

            }


        });
    }

    /**
     * Sets up the title bar's close button and the two input fields. While a field has focus its
     * hint is hidden and its cursor shown. When focus leaves an empty field, the hint returns and
     * the cursor is hidden. A non-empty field keeps its text with no hint.
     */
    public void initView() {
        new Titlebulder(this)
                .setLeftImage(R.mipmap.wrong)
                .setLeftOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LoginActivity.this.finish();
                        // Called after finish so the closing uses the slide-right animation
                        // instead of the default one.
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    }
                })


        ;
        userNameText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    userNameText.setCursorVisible(true);
                    userNameText.setHint(null);
                } else {
                    if (userNameText.getText().toString().isEmpty()) {
                        userNameText.setCursorVisible(false);
                        userNameText.setHint("用户名");
                    }
                }
            }
        });
        passwdText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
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
        // One watcher serves both fields because flag depends on both.
        userNameText.addTextChangedListener(tw);
        passwdText.addTextChangedListener(tw);
    }

    TextWatcher tw = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Trimming makes whitespace-only input count as empty, so a user name of three spaces
            // sets flag to false. It runs on every edit of either field.
            if (userNameText.getText().toString().trim().length() == 0 || passwdText.getText().toString().trim().length() == 0) {
                flag = false;
            } else {
                flag = true;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Dispatches by view id. The three social cases start authorisation, bnLogin validates and
     * calls Login, the register and forgot-password cases open their screens, and black hides the
     * keyboard.
     */
    @OnClick({R.id.login_registerBtn, R.id.login_forgetBtn, R.id.bnLogin, R.id.qqLogin, R.id.weixinLogin,R.id.xinlangLogin,R.id.black})
    public void onClick(View v) {
        switch (v.getId()) {
            //登录
            case R.id.weixinLogin:
                platform = SHARE_MEDIA.WEIXIN;
                // The result arrives asynchronously in umAuthListener, which eventually calls
                // AuthLogin.
                mShareAPI.getPlatformInfo(this, platform, umAuthListener);
                login_type = "wechat";
                break;
            case R.id.qqLogin:
                platform = SHARE_MEDIA.QQ;
                mShareAPI.getPlatformInfo(this, platform, umAuthListener);
                login_type = "qq";
                break;
            case R.id.xinlangLogin:
                platform = SHARE_MEDIA.SINA;
                mShareAPI.getPlatformInfo(this, platform, umAuthListener);
                login_type="sina";
                break;
            case R.id.bnLogin:
                // These untrimmed length checks come first and give a message for each field. flag
                // then catches whitespace-only input: with user name abc and password of three
                // spaces, both length checks pass but flag is false, so the generic message
                // appears.
                if (userNameText.getText().toString().length() == 0) {
                    L.TShort(getApplicationContext(), "请填写账号");
                    break;
                }
                if (passwdText.getText().toString().length() == 0) {
                    L.TShort(getApplicationContext(), "请填写密码");
                    break;
                }
                if (flag) {
                    // The untrimmed field text is what gets sent.
                    Login(userNameText.getText().toString(), passwdText.getText().toString());
                } else {
                    L.TShort(getApplicationContext(), "用户名或密码不能为空");
                }
                break;
            //注册
            case R.id.login_registerBtn:
                i = new Intent(this,
                        RegisterActivity.class);
                startActivity(i);
                // Sets the slide-left animation for entering the next screen.
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                break;
            //忘记密码
            case R.id.login_forgetBtn:
                i = new Intent(this,
                        ForgetPasswordActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                break;
            case R.id.black:
                InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
                // Uses the clicked view's window token to close the soft keyboard; HIDE_NOT_ALWAYS
                // leaves it open if the user opened it explicitly.
                manager.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }

    //登录
    public void Login(String phone, String password) {
        // Shown before the request; both callbacks below dismiss it first.
        CustomProgress.showProgress(LoginActivity.this, "登录中...", false, null);
        // Posts Phone and Password as form parameters to URIUnifiedList.LOGIN, and LoginCallback
        // turns the reply into a Login object for onResponse.
        OkHttpUtils
                .post()
                .url(URIUnifiedList.LOGIN)
                .addParams("Phone", phone)
                .addParams("Password", password)
                .build()
                .execute(new LoginCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                        CustomProgress.dissmiss();
                        L.e(e.getMessage());
                        // On a transport failure the user stays on this screen with a
                        // network-error toast.
                        L.TShort(getApplicationContext(), "登录失败，请检查网络");
                    }

                    @Override
                    public void onResponse( Login response) {
                        CustomProgress.dissmiss();
                        // Only code 200 counts as success; any other code just shows the server's
                        // message and leaves the user here.
                        if (response.getCode() == 200) {
                            // Each profile field is saved under its Constants key. Most go through
                            // String.valueOf, so a null value is stored as the text null, while
                            // UserID and Token are saved as returned.
                            SPUtils.put(getApplicationContext(), Constants.UserID, response.getData().getUserID());
                            SPUtils.put(getApplicationContext(), Constants.Token, response.getData().getToken());
                            SPUtils.put(getApplicationContext(), Constants.Phone, response.getData().getPhone());
                            SPUtils.put(getApplicationContext(), Constants.HeadPic, String.valueOf(response.getData().getHeadPic()));
                            SPUtils.put(getApplicationContext(), Constants.LevelName, String.valueOf(response.getData().getLevelName()));
                            SPUtils.put(getApplicationContext(), Constants.FansCount, String.valueOf(response.getData().getFansCount()));
                            SPUtils.put(getApplicationContext(), Constants.XfScore, String.valueOf(response.getData().getXfScore()));
                            SPUtils.put(getApplicationContext(), Constants.YjScore, String.valueOf(response.getData().getYjScore()));
                            SPUtils.put(getApplicationContext(), Constants.ShareScore, String.valueOf(response.getData().getShareScore()));
                            SPUtils.put(getApplicationContext(), Constants.QtScore, String.valueOf(response.getData().getQtScore()));
                            SPUtils.put(getApplicationContext(), Constants.NickName, String.valueOf(response.getData().getNickName()));
                            SPUtils.put(getApplicationContext(), Constants.Sex, String.valueOf(response.getData().getSex()));
                            SPUtils.put(getApplicationContext(), Constants.Address, String.valueOf(response.getData().getAddress()));
                            SPUtils.put(getApplicationContext(), Constants.RPepole, String.valueOf(response.getData().getRPepole()));
                            // After the profile is saved, MainActivity opens and this screen
                            // finishes, so Back does not return to the login form.
                            i = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(i);
                            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                            L.TShort(getApplicationContext(),response.getMessage());
                            finish();
                        }
                        else {
                            L.TShort(getApplicationContext(),response.getMessage());
                        }
                    }
                });
    }

    //授权登录
    public void AuthLogin(String TypeName, String OpenID, String NickName, String HeadPic) {
        // Works like Login but posts TypeName, OpenID, NickName and HeadPic to
        // URIUnifiedList.OtherLogin.
        CustomProgress.showProgress(LoginActivity.this, "登录中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.OtherLogin)
                .addParams("TypeName", TypeName)
                .addParams("OpenID", OpenID)
                .addParams("NickName", NickName)
                .addParams("HeadPic", HeadPic)
                .build()
                .execute(new LoginCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                        CustomProgress.dissmiss();
                        // Unlike Login, a failure here only logs and dismisses the progress, with
                        // no toast.
                        L.e(e.getMessage());
                    }

                    @Override
                    public void onResponse( Login response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            SPUtils.put(getApplicationContext(), Constants.UserID, response.getData().getUserID());
                            // Here Token and Phone also pass through String.valueOf.
                            SPUtils.put(getApplicationContext(), Constants.Token, String.valueOf(response.getData().getToken()));
                            SPUtils.put(getApplicationContext(), Constants.Phone, String.valueOf(response.getData().getPhone()));
                            SPUtils.put(getApplicationContext(), Constants.HeadPic, String.valueOf(response.getData().getHeadPic()));
                            SPUtils.put(getApplicationContext(), Constants.LevelName, String.valueOf(response.getData().getLevelName()));
                            SPUtils.put(getApplicationContext(), Constants.FansCount, String.valueOf(response.getData().getFansCount()));
                            SPUtils.put(getApplicationContext(), Constants.XfScore, String.valueOf(response.getData().getXfScore()));
                            SPUtils.put(getApplicationContext(), Constants.YjScore, String.valueOf(response.getData().getYjScore()));
                            SPUtils.put(getApplicationContext(), Constants.ShareScore, String.valueOf(response.getData().getShareScore()));
                            SPUtils.put(getApplicationContext(), Constants.QtScore, String.valueOf(response.getData().getQtScore()));
                            SPUtils.put(getApplicationContext(), Constants.NickName, String.valueOf(response.getData().getNickName()));
                            SPUtils.put(getApplicationContext(), Constants.Sex, String.valueOf(response.getData().getSex()));
                            SPUtils.put(getApplicationContext(), Constants.Address, String.valueOf(response.getData().getAddress()));
                            SPUtils.put(getApplicationContext(), Constants.RPepole, String.valueOf(response.getData().getRPepole()));
                            i = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(i);
                            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                            L.TShort(getApplicationContext(),response.getMessage());
                            finish();
                        }
                        else {
                            L.TShort(getApplicationContext(),response.getMessage());
                        }
                    }
                });
    }

    /**
     * Starts the social sign-in chain. On a completed authorisation it calls getPlatformInfo again
     * with a nested listener, and that listener's onComplete reads the profile map and calls
     * AuthLogin.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override

        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {


            mShareAPI.getPlatformInfo(LoginActivity.this, platform, new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {

                    // Only three keys are used and the rest are ignored. A missing key leaves its
                    // field as it was: a map holding only openid and screen_name keeps image_url
                    // from an earlier attempt, or null if there was none.
                    Set<String> keys = data.keySet();
                    for (String key : keys) {
                        if (key.equals("profile_image_url"))
                            image_url = data.get(key);
                        if (key.equals("screen_name"))
                            name = data.get(key);
                        if (key.equals("openid"))
                            openid = data.get(key);

                    }
                    L.i(login_type);
                    L.i(openid);
                    L.i(name);
                    L.i(image_url);
                    // login_type was set in onClick when the user chose the platform.
                    AuthLogin(login_type,openid,name,image_url);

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
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Reports failure of the first step only.
            Toast.makeText(LoginActivity.this, "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(LoginActivity.this, "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the three bound fields; the view code above must not run after this.
        ButterKnife.unbind(this);

        // Deletes the authorisation for the last platform chosen in onClick; the callbacks are
        // empty, so the outcome is ignored.
        mShareAPI.deleteOauth(LoginActivity.this, platform, new UMAuthListener() {
            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable throwable) {

            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {

            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {

            }

        });
    }

    /**
     * On API 19 and above, makes the status bar translucent and places a fixed-colour view of
     * status bar height in the decor view to sit behind it. It then sets the layout root to fit
     * system windows so content is padded below the bar. Below API 19 it does nothing.
     */
    public void initStatusBar() {
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Looks up the framework's status_bar_height dimension by name to size the coloured
            // view in pixels.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = getResources().getDimensionPixelSize(resourceId);
            // create a view of status bar height for padding
            View tv = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, height);
            tv.setLayoutParams(params);
            tv.setBackgroundColor(Color.parseColor("#3F51B5"));
            ViewGroup vp = (ViewGroup) getWindow().getDecorView();
            vp.addView(tv);

            // The first child of android.R.id.content is the root of activity_login, which
            // receives the system-window padding.
            ViewGroup vpp = (ViewGroup) ((ViewGroup) this
                    .findViewById(android.R.id.content)).getChildAt(0);
            vpp.setFitsSystemWindows(true);
            vpp.setClipToPadding(true);

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The SDK needs the result of the platform's authorisation screen passed back here, or
        // umAuthListener is not called.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }
}
