/*
 * Runs a prize wheel screen. initData fills a cycling label wheel with three sample winner lines.
 * initView sets the title bar, starts a Timer that advances that wheel every five seconds, and
 * places the bottom layout based on the screen width. Tapping start spins mView three full turns
 * plus a random angle; when the animation ends, the angle is added to a running total and turned
 * into a prize index from 1 to 13. That index is passed to mView through myHandler and announced
 * in a toast. The Timer is cancelled on back press and in onDestroy.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrenix.medical.Callback.LucyPanCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.LucyPanList;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.view.CustomProgress;
import com.alrenix.medical.view.CycleWheelView;
import com.alrenix.medical.view.MyView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class LucyPanActivity extends BaseActivity {
    @Bind(R.id.myview)
    MyView mView;
    ImageView star;
    /**
     * prizeIndex and totalAngle carry the last spin's result between spins; after any finished
     * spin totalAngle lies within 1 to 360.
     */
    private int prizeIndex = 0;
    private int stopAngle = 0;
    private int totalAngle = 0;
    /**
     * This single Timer is scheduled once in initView; a cancelled Timer cannot accept new tasks.
     */
    private Timer timer = new Timer();
    @Bind(R.id.cycleWheelView2)
    CycleWheelView cycleWheelView2;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    /**
     * Next index handed to the label wheel; it starts at 1 to match the default selection set in
     * initData.
     */
    private int selectedIndex=1;//滚动标签当前的位置
    /**
     * Created on the main thread during construction, so its messages are handled there, where the
     * views may be touched.
     */
    Handler myHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case 1:
                    // Message 1 gives mView the prize index and the accumulated angle of the
                    // latest spin.
                    mView.choice(prizeIndex, totalAngle);
                    break;
                case 200://自动滚动的转盘
                    // Post-increment means the first tick passes 1, the same as the default
                    // selection, and each later tick passes one more.
                    cycleWheelView2.setSelection(selectedIndex++);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucypan);
        ButterKnife.bind(this);
        initData();
        initView();

    }
    /**
     * 获取转盘数据
     */
    public void getData(){
        // Requests the wheel data with the stored token as a header, sending an empty string when
        // none is saved.
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.URI + "api/User/GetWheel")
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new LucyPanCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(LucyPanActivity.this)){

                        Toast.makeText(LucyPanActivity.this,"网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }
                    @Override
                    public void onResponse(LucyPanList response) {
                        CustomProgress.dissmiss();
                        // A code of 200 only posts message 1 with the current prize values; any
                        // other code shows the server's message.
                        if (response.getCode()==200){
                            Message message=new Message();
                            message.what=1;
                            myHandler.sendMessage(message);
                        }else {
                            L.TShort(getApplicationContext(),response.getMessage());
                        }
                    }
                });
    }
    public void initData(){
        List<String> labels2 = new ArrayList<>();
        labels2.add("李小明抽中康乐坊50积分");
        labels2.add("晴天抽中康乐净肤祛斑茶一盒");
        labels2.add("阿强抽中康乐坊50积分");
        cycleWheelView2.setLabels(labels2);
        // setWheelSize declares a checked exception; it is caught and printed, and setup continues
        // with the remaining settings.
        try {
            // 设置显示条目数目
            cycleWheelView2.setWheelSize(3);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }
        cycleWheelView2.setCycleEnable(true);
        cycleWheelView2.setSelection(1); // 设置默认选中项
        cycleWheelView2.setAlphaGradual(0.6f);
        // An alpha of 00 makes the divider and both solid colors fully transparent.
        cycleWheelView2.setDivider(Color.parseColor("#00000000"), 2);//设置透明的分割线
        cycleWheelView2.setSolid(0x00000000, 0x00000000);
        cycleWheelView2.setLabelColor(Color.parseColor("#F9C395"));
        cycleWheelView2.setLabelSelectColor(Color.parseColor("#F9C395"));
        cycleWheelView2.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                Log.i("TAG", label);
            }
        });
        cycleWheelView2.setScrollContainer(false);
    }
    public void initView(){
        new Titlebulder(this).setLeftImage(R.mipmap.arrowleft).setTitleName("抽奖中心").setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel();
                finish();

            }
        });
        // 定时滚动
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, first after 5 seconds and then every 5 seconds,
                // so it only posts message 200 to myHandler.
                Message message=new Message();
                message.what=200;
                myHandler.sendMessage(message);
            }
        }, 5*1000, 5*1000);
        //按屏幕宽度自定义位置

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        int w = wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();
        // The bitmap is decoded only to measure its width.
        Bitmap bmp1 = BitmapFactory.decodeResource(getResources(), R.mipmap.bottom);
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//定义控件大小
        // The left margin centers a box one bitmap wide: with w = 1080 and a 200-pixel bitmap it
        // is 540 - 100 = 440, and the top margin is 1080 + 75 = 1155.
        lp.setMargins(w/2-bmp1.getWidth()/2, w+75, w/2-bmp1.getWidth(),w+85);//左，上，右，下
        bottom.setLayoutParams(lp);
    }

    /**
     * 初始化一个Bitmap，并且绘制上字符串
     */
    public Bitmap getNewBitMap(String text){
        Canvas canvas;
        Bitmap newBitmap = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_4444);
//创建一个Canvas对象，并把新建的Bitmap与之对应起来，用于绘制
        canvas=new Canvas(newBitmap);
        canvas.drawBitmap(newBitmap,0,0, null);
//设置绘制文字的一些特性，将来绘制的所有文字都拥有下面特性
        TextPaint textPaint=new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(36);
        // Text at size 36 is wrapped at 70 pixels and centered, but only what falls inside the 20
        // by 30 bitmap is kept.
        StaticLayout sl=new StaticLayout(text, textPaint,70, Layout.Alignment.ALIGN_CENTER,1.0F,0.0F,false);
//按照新建的StaticLayout，将它绘制到Canvas上
        sl.draw(canvas);
        return newBitmap;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the auto-scroll task so it no longer posts to myHandler after the views are
        // unbound.
        timer.cancel();
        ButterKnife.unbind(this);
    }
    @OnClick({R.id.start_btn})
    public void onClick(View view) {
       switch (view.getId()){
           case R.id.start_btn:
               int min = 1;
               int max = 359;
               // nextInt(359) gives 0 to 358, and % 357 maps 357 to 0 and 358 to 1, so after + 1
               // the stop angle is 1 to 357.
               stopAngle = new Random().nextInt(max) % 357 + min;//随机数
               // Rotates from 0 to 1080 + stopAngle degrees about the view's center, which is
               // three full turns plus the stop angle, over 3000 ms; each spin starts again from
               // 0.
               RotateAnimation rotate = new RotateAnimation(0, 1080 + stopAngle, Animation.ABSOLUTE, mView.getWidth() / 2, Animation.ABSOLUTE, mView.getHeight() / 2);
               rotate.setDuration(3000);
               mView.startAnimation(rotate);
               rotate.setAnimationListener(new Animation.AnimationListener() {
                   @Override
                   public void onAnimationStart(Animation animation) {

                   }
                   @Override
                   public void onAnimationRepeat(Animation animation) {

                   }
                   @Override
                   public void onAnimationEnd(Animation animation) {
                       AnimationUtils.loadAnimation(LucyPanActivity.this, R.anim.push_up_out1);
                       // Adds this spin to the running total and subtracts 360 once the total
                       // exceeds 360, keeping it within 1 to 360; for example, 300 + 100 = 400
                       // becomes 40.
                       totalAngle = stopAngle + totalAngle;
                       if (totalAngle  > 360) {
                           totalAngle = totalAngle - 360;
                       }
                       // Maps the total to 1 through 13 in 30-degree steps offset by 10: a total
                       // of 40 gives 13 - 50 / 30 = 12, a total of 1 gives 13, and 360 gives 13 -
                       // 12 = 1.
                       prizeIndex = 13 - (totalAngle + 10) / 30;
                       Message message=new Message();
                       message.what=1;
                       myHandler.sendMessage(message);

                       Log.i("TAG", String.valueOf(prizeIndex));
                       // Indexes 2 to 7 toast a prize grade, while 1 and 8 to 13 all toast the
                       // same thanks text.
                       if (prizeIndex == 1) {
                           Toast.makeText(getApplicationContext(), "谢谢", Toast.LENGTH_SHORT).show();
                       } else if (prizeIndex == 2) {
                           Toast.makeText(getApplicationContext(), "二等奖", Toast.LENGTH_SHORT).show();
                       } else if (prizeIndex == 3) {
                           Toast.makeText(getApplicationContext(), "三等奖", Toast.LENGTH_SHORT).show();
                       } else if (prizeIndex == 4) {
                           Toast.makeText(getApplicationContext(), "四等奖", Toast.LENGTH_SHORT).show();
                       } else if (prizeIndex == 5) {
                           Toast.makeText(getApplicationContext(), "五等奖", Toast.LENGTH_SHORT).show();
                       } else if (prizeIndex == 6) {
                           Toast.makeText(getApplicationContext(), "六等奖", Toast.LENGTH_SHORT).show();
                       } else if (prizeIndex == 7) {
                           Toast.makeText(getApplicationContext(), "七等奖", Toast.LENGTH_SHORT).show();
                       } else if (prizeIndex == 8) {
                           Toast.makeText(getApplicationContext(), "谢谢", Toast.LENGTH_SHORT).show();
                       } else if (prizeIndex == 9) {
                           Toast.makeText(getApplicationContext(), "谢谢", Toast.LENGTH_SHORT).show();
                       } else if (prizeIndex == 10) {
                           Toast.makeText(getApplicationContext(), "谢谢", Toast.LENGTH_SHORT).show();
                       } else if (prizeIndex == 11) {
                           Toast.makeText(getApplicationContext(), "谢谢", Toast.LENGTH_SHORT).show();
                       } else if (prizeIndex == 12) {
                           Toast.makeText(getApplicationContext(), "谢谢", Toast.LENGTH_SHORT).show();
                       } else if (prizeIndex == 13) {
                           Toast.makeText(getApplicationContext(), "谢谢", Toast.LENGTH_SHORT).show();
                       }
                   }
               });
               break;
       }

    }

}
