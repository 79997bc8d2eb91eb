/*
 * Shows a health-plan page with a swipe-to-refresh layout, a looping image banner and three lists,
 * all filled from one GET request that sends the stored user id and token. onCreateView binds the
 * views, initData creates empty adapters and schedules the first fetch through mHandler, and
 * initView sets layout managers and item clicks that open detail activities with ids read from
 * healthPlanList. getfData serves both that first fetch and each pull-to-refresh, and its
 * callbacks copy each non-empty list of the response into its adapter. onDestroyView cancels
 * pending handler messages and unbinds the views.
 */
package com.alrenix.medical.fragment;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrenix.medical.Callback.HealthPlanCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.activity.KeepActivity;
import com.alrenix.medical.activity.MainActivity;
import com.alrenix.medical.activity.MyBmanContentActivity;
import com.alrenix.medical.activity.MyDoctorContentActivity;
import com.alrenix.medical.adapter.BestManViewAdapter;
import com.alrenix.medical.adapter.HealthPlanViewAdapter;
import com.alrenix.medical.adapter.PicAdapter;
import com.alrenix.medical.adapter.PrivateDoctorViewAdapter;
import com.alrenix.medical.entity.HealthPlanList;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.DividerItemDecoration;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.view.CMorePopWindow;
import com.alrenix.medical.view.CustomProgress;
import com.alrenix.medical.view.FullyGridLayoutManager;
import com.alrenix.medical.view.FullyLinearLayoutManager;
import com.alrenix.medical.view.NoScrollRecycleView;
import com.alrenix.medical.viewpager.CircleIndicator;
import com.alrenix.medical.viewpager.LoopViewPager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import okhttp3.Call;

public class DoctorTabHealthPage extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Each item click replaces this with a new explicit Intent before calling startActivity.
     */
    Intent tIntent;
    private List<String> dataList;
    // 头部轮播
    @Bind(R.id.viewpager)
    LoopViewPager viewpager;
    @Bind(R.id.indicator)
    CircleIndicator indicator;
    @Bind(R.id.rl_banner)
    RelativeLayout rlBanner;
    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.best_man_recyclerview)
    NoScrollRecycleView best_man_recyclerview;
    @Bind(R.id.health_plan_recyclerview)
    NoScrollRecycleView healthPlanRecyclerview;
    @Bind(R.id.private_doctor_recyclerview)
    NoScrollRecycleView privateDoctorRecyclerview;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private int mCount = 1;
    private Timer timer = new Timer();
    private int autoCurrIndex = 0;
    private BestManViewAdapter bestManViewAdapter;
    private PrivateDoctorViewAdapter privateDoctorViewAdapter;
    private HealthPlanViewAdapter healthPlanViewAdapter;
    /**
     * Holds the last response; item clicks index its lists by adapter position, so it has to
     * describe the same lists the adapters show.
     */
    private HealthPlanList healthPlanList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initData and initView, which use the bound fields directly;
        // initData in turn must run before initView because the setOrientation methods register
        // click listeners on adapters that initData creates.
        View view = inflater.inflate(R.layout.fragment_goods_tab_health_page, container, false);
        tIntent = new Intent();
        ButterKnife.bind(this, view);
        initData();//数据初始化
        initView();
        return view;
    }

    public void initView() {
        // The popup is built here and shown from onClick for more_pop; its five single-label
        // arrays are passed as separate items, and its menu click listener does nothing.
        morePopWindow = new CMorePopWindow(getActivity());
        String[] sArray1 = new String[]{"护肤计划"};
        String[] sArray2 = new String[]{"饮食瘦身计划"};
        String[] sArray3 = new String[]{"宅家瘦身计划"};
        String[] sArray4 = new String[]{"亮肤计划"};
        String[] sArray5 = new String[]{"祛斑计划"};
        morePopWindow.setItems(sArray1, sArray2, sArray3, sArray4, sArray5);
        morePopWindow.setOnMenuClickListener(new CMorePopWindow.OnMenuClickListener() {
            @Override
            public void menuClick(int position) {
            }
        });
        setOrientation1();
        setOrientation2();
        setOrientation3();
    }

    public void initData() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // 顶部刷新
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light,
                android.R.color.white);
        // This blocking progress dialog is dismissed by the callbacks in getfData, which the
        // delayed message below triggers.
        CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
        dataList = new ArrayList<>();
        healthPlanList = new HealthPlanList();
        // Adapters start with null data so the lists and the banner exist before the request
        // returns; the response later fills them.
        bestManViewAdapter = new BestManViewAdapter(getActivity(), null);
        best_man_recyclerview.setAdapter(bestManViewAdapter);
        privateDoctorViewAdapter = new PrivateDoctorViewAdapter(getActivity(), null);
        privateDoctorRecyclerview.setAdapter(privateDoctorViewAdapter);
        healthPlanViewAdapter = new HealthPlanViewAdapter(getActivity(), null);
        healthPlanRecyclerview.setAdapter(healthPlanViewAdapter);
        viewpager.setAdapter(new PicAdapter(getActivity(), null));
        indicator.setViewPager(viewpager);
        // Message 3 reaches handleMessage after 500 ms and calls getfData; onDestroyView removes
        // it if the view is destroyed first.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(3), 500);
    }
    public void getfData() {
        // Stops the swipe spinner right away; while the request runs, the progress dialog shown by
        // the caller is the only indicator.
        swipeRefreshLayout.setRefreshing(false);
        //网络获取数据
        String Url = URIUnifiedList.getHealthPlan;
        // The user id goes as a query parameter and the token as a header, both read from SPUtils
        // with fallback values when nothing is stored.
        OkHttpUtils
                .get()
                .url(Url)
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new HealthPlanCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        e.printStackTrace();
                        // The callback can arrive after onDestroyView, when unbind has nulled
                        // content; the method then returns after dismissing the dialog and shows
                        // no Toast.
                        if (getActivity() == null || content == null) return;
                        // The network check picks one of two messages: one when no connection is
                        // available, the other when a connection exists but the request failed.
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(HealthPlanList response) {
                        CustomProgress.dissmiss();
                        if (getActivity() == null || content == null) return;
                        // Stored before the adapters are updated, so later item clicks read ids
                        // from this response.
                        healthPlanList = response;
                        content.setVisibility(View.VISIBLE);
                        // An empty list leaves that adapter with its previous data; for example, a
                        // refresh returning zero doctors keeps the doctors shown before.
                        if (response.getData().getTypeList().size() != 0)
                            healthPlanViewAdapter.setDatas(response.getData().getTypeList());
                        if (response.getData().getDoctor().size() != 0)
                            privateDoctorViewAdapter.setDatas(response.getData().getDoctor());
                        if (response.getData().getDoyen().size() != 0)
                            bestManViewAdapter.setDatas(response.getData().getDoyen());
                        // A new PicAdapter replaces the banner's adapter, and the indicator is
                        // attached again so it follows the new adapter.
                        if (response.getData().getBanner().size() != 0) {
                            PicAdapter localPicAdapter = new PicAdapter(getActivity(), response.getData().getBanner());
                            viewpager.setAdapter(localPicAdapter);
                            indicator.setViewPager(viewpager);
                        }
                    }
                });
    }


    /**
     * Sends the same request and handles the response like getfData, but shows the progress dialog
     * itself, leaves the swipe spinner alone, and on error shows a Toast only when no network is
     * available.
     */
    public void getData() {
        CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
        //网络获取数据
        String Url = URIUnifiedList.getHealthPlan;
        OkHttpUtils
                .get()
                .url(Url)
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new HealthPlanCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(HealthPlanList response) {
                        CustomProgress.dissmiss();
                        healthPlanList = response;
                        content.setVisibility(View.VISIBLE);
                        if (response.getData().getTypeList().size() != 0)
                            healthPlanViewAdapter.setDatas(response.getData().getTypeList());
                        if (response.getData().getDoctor().size() != 0)
                            privateDoctorViewAdapter.setDatas(response.getData().getDoctor());
                        if (response.getData().getDoyen().size() != 0)
                            bestManViewAdapter.setDatas(response.getData().getDoyen());
                        if (response.getData().getBanner().size() != 0) {
                            PicAdapter localPicAdapter = new PicAdapter(getActivity(), response.getData().getBanner());
                            viewpager.setAdapter(localPicAdapter);
                            indicator.setViewPager(viewpager);
                        }
                    }
                });
    }


    /**
     * Handler() uses the looper of the thread that constructs the fragment; because handleMessage
     * touches views, that thread must be the main one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 200 moves the banner to the page index in arg1 with a smooth scroll; what 3
                // starts a fetch.
                case 200:
                    if (msg.arg1 == 0) {
                        viewpager.setCurrentItem(msg.arg1, true);
                    } else {
                        viewpager.setCurrentItem(msg.arg1, true);
                    }
                    break;
                case 3:
                    getfData();
                    break;
            }
        }
    };

    /**
     * Builds test strings from mCount: with mCount 1 the loop runs i from 0 to 19, giving Second0
     * through Second19; with mCount 2 it runs from 5 to 39.
     */
    private List<String> setList() {
        List<String> dataList = new ArrayList<>();//测试添加数据
        for (int i = (mCount - 1) * 5; i < mCount * 20; i++) {
            dataList.add("Second" + i);
        }
        return dataList;
    }

    /**
     * Horizontal list; a click opens MyBmanContentActivity with the doyen ID at the clicked
     * position of healthPlanList as the string extra doyenID, and a long click only logs.
     */
    public void setOrientation1() {

        LinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        best_man_recyclerview.setLayoutManager(mLayoutManager);
        best_man_recyclerview.setItemAnimator(new DefaultItemAnimator());
        /******内部设置item点击事件******/
        bestManViewAdapter.setmOnItemClickListener(new BestManViewAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int postion) {
                tIntent = new Intent(getActivity(), MyBmanContentActivity.class);
                tIntent.putExtra("doyenID", String.valueOf(healthPlanList.getData().getDoyen().get(postion).getID()));
                startActivity(tIntent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
                L.i("1");
            }
        });
    }

    /**
     * Vertical list with a divider; a click opens MyDoctorContentActivity with doctorID taken the
     * same way.
     */
    public void setOrientation2() {

        LinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        privateDoctorRecyclerview.setLayoutManager(mLayoutManager);
        privateDoctorRecyclerview.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(), 1);
        privateDoctorRecyclerview.addItemDecoration(mDividerItemDecoration);
        /******内部设置item点击事件******/
        privateDoctorViewAdapter.setmOnItemClickListener(new PrivateDoctorViewAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int postion) {
                tIntent = new Intent(getActivity(), MyDoctorContentActivity.class);
                tIntent.putExtra("doctorID", String.valueOf(healthPlanList.getData().getDoctor().get(postion).getID()));
                startActivity(tIntent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }


    /**
     * Grid of plan types; a click opens KeepActivity with the type's ID and name as the typeID and
     * title extras.
     */
    public void setOrientation3() {
        healthPlanRecyclerview.setLayoutManager(new FullyGridLayoutManager(getActivity(), 2));
        healthPlanRecyclerview.setItemAnimator(new DefaultItemAnimator());
        healthPlanViewAdapter.setmOnItemClickListener(new HealthPlanViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                tIntent = new Intent(getActivity(), KeepActivity.class);
                tIntent.putExtra("typeID", String.valueOf(healthPlanList.getData().getTypeList().get(postion).getID()));
                tIntent.putExtra("title", String.valueOf(healthPlanList.getData().getTypeList().get(postion).getTypeName()));
                startActivity(tIntent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }
    private CMorePopWindow morePopWindow;

    /**
     * Reached through the ViewBinder's debounced listeners for both ids.
     */
    @OnClick({R.id.titlepg_right_iv, R.id.more_pop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_pop:
                morePopWindow.show(view);
                break;
            // The cast requires the host activity to be MainActivity; any other host throws
            // ClassCastException.
            case R.id.titlepg_right_iv:
                ((MainActivity) getActivity()).checkFragment4(R.id.main_my);
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing queued messages first keeps a pending fetch from running on views that unbind
        // is about to null.
        mHandler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }


    @Override
    public void onRefresh() {
        // A pull shows the dialog and reuses getfData, which also stops the swipe spinner.
        CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
        getfData();
    }
}
