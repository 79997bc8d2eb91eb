/*
 * Shows one health plan's summary and daily steps, and lets the user join the plan. The summary
 * numbers and picture come from the launching intent's string extras. The step list is fetched by
 * the plan's childTypeID and handed to a RecyclerView adapter. The same response is kept, so a
 * tapped row can be matched to its item and opened in HealthDetailActivity. Tapping the join image
 * sends a join request with the stored user id and token, and shows whatever message the server
 * returns.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrenix.medical.Callback.HealthPlanThreeCallback;
import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.PlanDetailViewAdapter;
import com.alrenix.medical.entity.HealthPlanThree;
import com.alrenix.medical.entity.Register;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.DividerItemDecoration;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.util.Utils;
import com.alrenix.medical.view.CustomProgress;
import com.alrenix.medical.view.FullyLinearLayoutManager;
import com.alrenix.medical.view.NoScrollRecycleView;
import com.alrenix.medical.view.RecycleScrollview;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PlanDetailActivity extends BaseActivity {
    @Bind(R.id.about_content)
    NoScrollRecycleView aboutContent;
    @Bind(R.id.r_scorllview)
    RecycleScrollview rScorllview;
    @Bind(R.id.stepNum)
    TextView stepNum;
    @Bind(R.id.PlanDayNum)
    TextView PlanDayNum;
    @Bind(R.id.joinNum)
    TextView joinNum;
    @Bind(R.id.join)
    ImageView join;
    private int mCount = 1;
    private List<String> dataList;
    private Intent intent;
    private Utils dialogUtil;
    /**
     * Starts as an empty object and is replaced only by a non-empty response. The item click
     * listener reads rows from it by position, so it must hold the same list the adapter shows.
     */
    private HealthPlanThree healthPlanThree;
    private PlanDetailViewAdapter planDetailViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plandetail);
        ButterKnife.bind(this);
        // initData runs first because it creates the adapter that the fetch started in initView
        // later fills.
        initData();
        initView();
    }

    public void initData() {
        rScorllview.smoothScrollTo(0, 20);
        dialogUtil = new Utils();
        dataList = new ArrayList<>();
        healthPlanThree = new HealthPlanThree();
        // The adapter starts with no data; rows appear once getHealthPlanSecond's response is set
        // on it.
        planDetailViewAdapter = new PlanDetailViewAdapter(this, null);
        aboutContent.setAdapter(planDetailViewAdapter);
        setOrientation1();
    }

    public void initView() {
        new Titlebulder(this)
                .setLeftImage(R.mipmap.arrowleft)
                .setTitleName("计划详情")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        stepNum.setText(getIntent().getStringExtra("StepNum"));
        // Shows progress as step over total; for example, StepNum "3" and PlanDayNum "21" give
        // "3/21". A missing extra is returned as null and is concatenated as the text null.
        PlanDayNum.setText(getIntent().getStringExtra("StepNum") + "/" + getIntent().getStringExtra("PlanDayNum"));
        // For example, JoinNum "120" shows as "120人已加入".
        joinNum.setText(getIntent().getStringExtra("JoinNum") + "人已加入");
        Glide.with(this).load(getIntent().getStringExtra("StepPic")).placeholder(R.drawable.image_general).into(join);

        getHealthPlanSecond();
    }

    /**
     * 健康计划详情及每日计划
     **/
    public void getHealthPlanSecond() {
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        // Fetched with the plan's childTypeID from the intent and the stored token, which defaults
        // to an empty string.
        OkHttpUtils.get().url(URIUnifiedList.getHealthPlanThree)
                .addParams("childTypeID", getIntent().getStringExtra("childTypeID"))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new HealthPlanThreeCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // Only a missing network gets a toast; other failures are just logged, and
                        // the list stays as it was.
                        if (!AppTools.isNetworkAvailable(PlanDetailActivity.this)) {
                            Toast.makeText(PlanDetailActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("PlanDetailActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(HealthPlanThree response) {
                        CustomProgress.dissmiss();
                        // An empty list is ignored, which leaves both the stored response and the
                        // adapter unchanged.
                        if (response.getData().size() != 0) {
                            healthPlanThree = response;
                            planDetailViewAdapter.setDatas(response.getData());
                        }

                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * 加入健康计划
     **/
    public void sendData() {
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        // Joining is a GET request carrying userID (0 if none is stored) and the plan's
        // childTypeID.
        OkHttpUtils.get().url(URIUnifiedList.JoinHealthPlan)
                .addParams("userID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("childTypeID", getIntent().getStringExtra("childTypeID"))

                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))

                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(PlanDetailActivity.this)) {
                            Toast.makeText(PlanDetailActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        // Both branches show the server's message, so success and refusal differ
                        // to the user only in that text.
                        if (response.getCode() == 200) {
                            L.TShort(getApplicationContext(), response.getMessage());
                        } else {
                            L.TShort(getApplicationContext(), response.getMessage());
                        }
                    }

                });

    }

    /**
     * 动态获取列表加载的数据
     **/
    private List<String> setList() {
        List<String> dataList = new ArrayList<>();
        for (int i = (mCount - 1) * 5; i < mCount * 20; i++) {
            dataList.add("Second" + i);
        }
        return dataList;
    }


    // 实例化布局参数
    public void setOrientation1() {
        // 设置RecyclerView 布局
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        aboutContent.setLayoutManager(linearLayoutManager);
        aboutContent.setItemAnimator(new DefaultItemAnimator());
        // 添加自定义分割线
        aboutContent.addItemDecoration(new DividerItemDecoration(this, 1));
        planDetailViewAdapter.setmOnItemClickListener(new PlanDetailViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                intent = new Intent(PlanDetailActivity.this, HealthDetailActivity.class);
                // Passes the tapped item's ID, its 1-based day and the total item count, all as
                // strings. For example, tapping the third of 21 rows (postion 2) sends position
                // "3" and PlanDayNum "21".
                intent.putExtra("ID", String.valueOf(healthPlanThree.getData().get(postion).getID()));
                intent.putExtra("position", String.valueOf(postion + 1));
                intent.putExtra("PlanDayNum", String.valueOf(healthPlanThree.getData().size()));
                startActivity(intent);

            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }
        });
    }



    @OnClick(R.id.join)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join:
                // Each tap on the join image sends a new join request.
                sendData();
                break;
        }
    }
}
