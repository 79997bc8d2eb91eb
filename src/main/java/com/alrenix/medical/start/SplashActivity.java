/*
 * Shows a start screen that fades its logo in, then opens the next screen two seconds later
 * through a delayed Handler message. An empty or missing isFirstIn value opens LRActivity and
 * stores "1" for later launches. Otherwise a stored non-empty token opens MainActivity, and no
 * token opens LRActivity. Each branch finishes the splash, so pressing back does not return to it.
 */
package com.alrenix.medical.start;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.activity.BaseActivity;
import com.alrenix.medical.activity.MainActivity;
import com.alrenix.medical.luncher.LRActivity;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;

public class SplashActivity extends BaseActivity {

    private final int SPLASH_DISPLAY_LENGHT = 2000; //延迟二秒
/**
 * Message codes for the handler; they only need to differ from each other.
 */
private static final  int GO_HOME=1000;
    private static final int GO_GUIDE=1001;
    private static final  int GO_LOGIN=1002;

    private String isFirstIn;//是否是第一次运行

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start_splash);
        L.i("4");
        // Ignores the rotation sensor, so turning the device does not recreate the activity and
        // rerun this setup.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        //去掉Activity上面的状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //透明度
        AlphaAnimation myAnimation_Alpha = new AlphaAnimation(0.1f, 1.0f);
        // Matches the 2000 ms message delay, so the logo is fully shown when the next screen
        // opens.
        myAnimation_Alpha.setDuration(2000);

        LinearLayout ll = (LinearLayout) findViewById(R.id.ll_log);
        ll.startAnimation(myAnimation_Alpha);

        // Read from the application's own preferences rather than SPUtils; TextUtils.isEmpty
        // treats both null and "" as a first run.
        isFirstIn= (String) MyApplication.getInstance().getSharedPreferences("isFirstIn",null);
        //第一次运行则记录并跳转到登录注册界面，否则已登录跳转到主界面，未登录跳转到登录注册界面
        if (TextUtils.isEmpty(isFirstIn)){
            mHandler.sendEmptyMessageDelayed(GO_GUIDE,2000);
        }else{
            // The stored value, empty by default, is turned into text; any non-empty token counts
            // as logged in.
            if (!String.valueOf(SPUtils.get(this,  Constants.Token,"")).equals("")){
                mHandler.sendEmptyMessageDelayed(GO_HOME, 2000);
            }else{
                mHandler.sendEmptyMessageDelayed(GO_LOGIN,2000);
            }

        }



    }

    /**
     * Created during activity construction on the main thread, so its messages and the screen
     * switches run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case GO_HOME:
                 Intent intent=new Intent();
                    intent.setClass(SplashActivity.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                    // Called right after finish so the slide animation replaces the default
                    // transition.
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);

                    break;
                case GO_GUIDE:
                    MyApplication.getInstance().setSharedPreferences("isFirstIn","1");
                    Intent intent1=new Intent();
                    intent1.setClass(SplashActivity.this,LRActivity.class);
                    startActivity(intent1);
                    finish();
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                    break;
                case GO_LOGIN:
                    Intent intent2=new Intent();
                    intent2.setClass(SplashActivity.this,LRActivity.class);
                    startActivity(intent2);
                    finish();
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);

                    break;
            }
            super.handleMessage(msg);
        };
    };
    @Override
    protected void onDestroy() {
        // Drops the pending message, so a splash closed within two seconds does not open another
        // screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
