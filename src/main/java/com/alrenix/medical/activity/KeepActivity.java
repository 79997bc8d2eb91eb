/*
 * Lists the health plans of one type, named by the intent's "typeID" extra. Entry 0 of the
 * response fills a header card and the whole list feeds a two-column grid. onCreate binds the
 * views and initData creates and attaches an empty adapter. initView sets the title from the
 * "title" extra, configures the grid and then starts the request. A non-empty response is kept in
 * healthPlanSecond, and message 200 tells mHandler to fill the header and the adapter. Clicking
 * the header image or a grid item opens PlanDetailActivity with five string extras taken from the
 * chosen entry.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrenix.medical.Callback.HealthPlanSecondCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.HealthKeepViewAdapter;
import com.alrenix.medical.entity.HealthPlanSecond;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.util.Utils;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import okhttp3.Call;

public class KeepActivity extends BaseActivity {
    @Bind(R.id.health_plan_recyclerview)
    RecyclerView healthPlanRecyclerview;
    @Bind(R.id.plan)
    TextView plan;
    @Bind(R.id.grade)
    TextView grade;
    @Bind(R.id.day_num)
    TextView dayNum;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.first)
    ImageView first;
    @Bind(R.id.r_first)
    RelativeLayout r_first;
    private Utils dialogUtil;
    private HealthKeepViewAdapter healthKeepViewAdapter;
    private List<String> dataList;
    private HealthPlanSecond healthPlanSecond;
    private Intent i;
    private int mCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keep);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void initData() {
        dialogUtil = new Utils();
        dataList = new ArrayList<String>();
        // This empty instance is replaced by the response in onResponse.
        healthPlanSecond = new HealthPlanSecond();
        // The adapter starts without data; the handler later gives it the full plan list through
        // setDatas.
        healthKeepViewAdapter = new HealthKeepViewAdapter(this, null);
        // This runs after ButterKnife.bind, since healthPlanRecyclerview must already be set.
        // initView then relies on the adapter created here.
        healthPlanRecyclerview.setAdapter(healthKeepViewAdapter);
    }

    public void initView() {
        new Titlebulder(this).setLeftImage(R.mipmap.arrowleft)
                .setTitleName(getIntent().getStringExtra("title"))
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The timer is cancelled here and again in onDestroy; a second cancel on a
                        // java.util.Timer has no effect.
                        timer.cancel();
                        finish();
                    }
                });
        setOrientation1();
        getHealthPlanSecond();
        L.d("ddd", "dbehbdh");
    }

    public void getHealthPlanSecond() {
        CustomProgress.showProgress(KeepActivity.this, "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.getHealthPlanSecond)
                .addParams("typeID", getIntent().getStringExtra("typeID"))
                .addHeader("Token", String.valueOf(SPUtils.get(KeepActivity.this, Constants.Token, "")))
                .build()
                .execute(new HealthPlanSecondCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // Only an offline failure shows a toast; any other error just closes the
                        // progress dialog.
                        if (!AppTools.isNetworkAvailable(KeepActivity.this)) {
                            Toast.makeText(KeepActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(HealthPlanSecond response) {
                        CustomProgress.dissmiss();
                        // r_first is null once onDestroy has unbound the views, so a response that
                        // arrives after the screen is gone is ignored.
                        if (r_first == null) {
                            return;
                        }
                        healthPlanSecond = response;
                        // A non-empty list shows the header card and posts message 200. An empty
                        // list hides the card and shows a short notice.
                        if (response.getData().size() != 0) {
                            r_first.setVisibility(View.VISIBLE);
                            mHandler.sendEmptyMessage(200);
                        } else {
                            r_first.setVisibility(View.GONE);
                            L.TShort(getApplicationContext(), "数据为空");
                        }
                    }
                });
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    // Entry 0 fills the header texts and image, and then the adapter gets the
                    // whole list, entry 0 included.
                    if (healthPlanSecond.getData().size() != 0) {
                        plan.setText(healthPlanSecond.getData().get(0).getName());
                        grade.setText(healthPlanSecond.getData().get(0).getLevelName());
                        dayNum.setText(String.valueOf(healthPlanSecond.getData().get(0).getPlanDayNum()));
                        num.setText(String.valueOf(healthPlanSecond.getData().get(0).getJoinNum()));
                        Glide.with(KeepActivity.this)
                                .load(healthPlanSecond.getData().get(0).getBYPic())
                                .placeholder(R.drawable.image_general)
                                .into(first);
                        healthKeepViewAdapter.setDatas(healthPlanSecond.getData());
                    }
                    break;
            }
        }
    };

    private List<String> setList() {
        List<String> dataList = new ArrayList<String>();
        int start = (mCount - 1) * 5;
        for (int i = start; i < mCount * 20; i++) {
            dataList.add("Second" + i);
        }
        return dataList;
    }

    public void setOrientation1() {
        // Two columns per row.
        healthPlanRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        healthPlanRecyclerview.setItemAnimator(new DefaultItemAnimator());
        healthKeepViewAdapter.setmOnItemClickListener(new HealthKeepViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view,int postion) {
                i = new Intent(KeepActivity.this, PlanDetailActivity.class);
                // The plan read is at postion+1 of the response list, so grid position 0 reads
                // getData().get(1) and position 2 reads get(3). All five values are passed as
                // strings.
                i.putExtra("JoinNum", String.valueOf(healthPlanSecond.getData().get(postion+1).getJoinNum()));
                i.putExtra("childTypeID", String.valueOf(healthPlanSecond.getData().get(postion+1).getID()));
                i.putExtra("StepNum", String.valueOf(healthPlanSecond.getData().get(postion+1).getStepNum()));
                i.putExtra("PlanDayNum", String.valueOf(healthPlanSecond.getData().get(postion+1).getPlanDayNum()));
                i.putExtra("StepPic", String.valueOf(healthPlanSecond.getData().get(postion+1).getStepPic()));
                startActivity(i);

            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }

    private Timer timer = new Timer();
    private int autoCurrIndex = 0;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        // Clearing pending messages stops handleMessage from writing to views after unbind.
        mHandler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    /**
     * Opens PlanDetailActivity for entry 0 with the same five extras as a grid click. It reads
     * healthPlanSecond, so it depends on a response having been stored.
     */
    @OnClick(R.id.first)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.first:
                i = new Intent(this, PlanDetailActivity.class);
                i.putExtra("JoinNum", String.valueOf(healthPlanSecond.getData().get(0).getJoinNum()));
                i.putExtra("childTypeID", String.valueOf(healthPlanSecond.getData().get(0).getID()));
                i.putExtra("StepNum", String.valueOf(healthPlanSecond.getData().get(0).getStepNum()));
                i.putExtra("PlanDayNum", String.valueOf(healthPlanSecond.getData().get(0).getPlanDayNum()));
                i.putExtra("StepPic", String.valueOf(healthPlanSecond.getData().get(0).getStepPic()));
                startActivity(i);
                break;
        }
    }

}
