/*
 * Runs a home screen fragment: it inflates the layout, binds its views and fills a circular step
 * menu from an object serialized into shared preferences. It then loads five server lists in a
 * fixed chain: health plans, news items, notices, community entries and banners. Each of the first
 * four requests starts the next one from both its success and its error callback. Results are kept
 * in fields such as mHealthPlanList, mHealthZxList and healthCommunityList, which onClick, the
 * adapters' item listeners and onResume read later. mHandler is shared with the circle menu and
 * also applies the community data to the nine slots. A pull-to-refresh resets the expand toggles
 * and runs the chain again from getData.
 */
package com.alrenix.medical.fragment;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrenix.medical.Callback.GetVersionCallback;
import com.alrenix.medical.Callback.HealthCommunityCallback;
import com.alrenix.medical.Callback.MBannerCallback;
import com.alrenix.medical.Callback.MHealthPlanCallback;
import com.alrenix.medical.Callback.MHealthZxCallback;
import com.alrenix.medical.Callback.NoticeCallback;
import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.activity.HealthDetailActivity;
import com.alrenix.medical.activity.MainActivity;
import com.alrenix.medical.activity.MyBmanContentActivity;
import com.alrenix.medical.activity.MyDoctorContentActivity;
import com.alrenix.medical.activity.MyServiceActivity;
import com.alrenix.medical.activity.ProductScienceActivity;
import com.alrenix.medical.activity.QuickZxActivity;
import com.alrenix.medical.activity.ShoppingActivity;
import com.alrenix.medical.activity.ZxDetailActivity;
import com.alrenix.medical.adapter.HomeHealthPlanViewAdapter;
import com.alrenix.medical.adapter.HomeHealthZxViewAdapter;
import com.alrenix.medical.adapter.PicAdapter;
import com.alrenix.medical.entity.GetVersion;
import com.alrenix.medical.entity.HealthCommunityList;
import com.alrenix.medical.entity.MBanner;
import com.alrenix.medical.entity.MHealthPlanList;
import com.alrenix.medical.entity.MHealthZxList;
import com.alrenix.medical.entity.MProductStep;
import com.alrenix.medical.entity.NoticeList;
import com.alrenix.medical.entity.Register;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.DividerItemDecoration;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.UpdateVersion;
import com.alrenix.medical.view.CircleMenuLayout;
import com.alrenix.medical.view.CustomProgress;
import com.alrenix.medical.view.FullyLinearLayoutManager;
import com.alrenix.medical.viewpager.CircleIndicator;
import com.alrenix.medical.viewpager.LoopViewPager;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import okhttp3.Call;

/**
 * Because the fragment implements OnRefreshListener and initView registers it, onRefresh below
 * runs on each pull gesture.
 */
public class DoctorTabHomePage extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * This page counter is read by setList, setList1 and setMoreList. Nothing in the class changes
     * it from 1.
     */
    private int mCount = 1;
    private List<String> dataList;

    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.home_health_plan_recycleview)
    RecyclerView homeHealthPlanRecycleview;
    /**
     * The moreplan branch of onClick replaces this adapter with a new instance, while getData and
     * onResume update whichever instance is current through setDatas.
     */
    private HomeHealthPlanViewAdapter homeHealthPlanViewAdapter;
    @Bind(R.id.home_health_zx_recycleview)
    RecyclerView homeHealthZxRecycleview;
    /**
     * Unlike the plan adapter, this instance is kept for the fragment's lifetime; morezx only
     * switches its mode through setDatas.
     */
    private HomeHealthZxViewAdapter homeHealthZxViewAdapter;
    @Bind(R.id.viewpager)
    LoopViewPager viewpager;
    @Bind(R.id.indicator)
    CircleIndicator indicator;
    @Bind(R.id.moreplan)
    RelativeLayout moreplan;
    @Bind(R.id.morezx)
    RelativeLayout morezx;
    @Bind(R.id.gg)
    TextView gg;
    @Bind(R.id.arrowdown)
    ImageView arrowdown;
    @Bind(R.id.arrowup)
    ImageView arrowup;
    @Bind(R.id.xarrowdown)
    ImageView xarrowdown;
    @Bind(R.id.xarrowup)
    ImageView xarrowup;
    @Bind(R.id.id_menulayout)
    CircleMenuLayout mCircleMenuLayout;
    @Bind(R.id.p_text)
    TextView pText;
    @Bind(R.id.dp_text)
    TextView dpText;
    @Bind(R.id.first_step)
    TextView firstStep;
    @Bind(R.id.first_content)
    TextView firstContent;
    @Bind(R.id.second_step)
    TextView secondStep;
    @Bind(R.id.n5_title)
    TextView n5Title;
    @Bind(R.id.n5_tag)
    TextView n5Tag;
    @Bind(R.id.n4_title)
    TextView n4Title;
    @Bind(R.id.n4_tag)
    TextView n4Tag;
    @Bind(R.id.n7_title)
    TextView n7Title;
    @Bind(R.id.n7_tag)
    TextView n7Tag;
    @Bind(R.id.n3_title)
    TextView n3Title;
    @Bind(R.id.n3_tag)
    TextView n3Tag;
    @Bind(R.id.n8_title)
    TextView n8Title;
    @Bind(R.id.n9_title)
    TextView n9Title;
    @Bind(R.id.n8_tag)
    TextView n8Tag;
    @Bind(R.id.n2_title)
    TextView n2Title;
    @Bind(R.id.n2_tag)
    TextView n2Tag;
    @Bind(R.id.n6_title)
    TextView n6Title;
    @Bind(R.id.n6_tag)
    TextView n6Tag;
    @Bind(R.id.n9_tag)
    TextView n9Tag;
    @Bind(R.id.n1_title)
    TextView n1Title;
    @Bind(R.id.n1_tag)
    TextView n1Tag;
    @Bind(R.id.n6_pic)
    ImageView n6Pic;
    @Bind(R.id.n4_pic)
    CircleImageView n4Pic;
    @Bind(R.id.n7_pic)
    CircleImageView n7Pic;
    @Bind(R.id.n5_pic)
    CircleImageView n5Pic;
    @Bind(R.id.n3_pic)
    CircleImageView n3Pic;
    @Bind(R.id.n2_pic)
    CircleImageView n2Pic;
    @Bind(R.id.n8_pic)
    CircleImageView n8Pic;
    @Bind(R.id.n9_pic)
    CircleImageView n9Pic;
    @Bind(R.id.n1_pic)
    CircleImageView n1Pic;
    @Bind(R.id.c_pic)
    ImageView cPic;
    @Bind(R.id.circle)
    ImageView circlepic;
    @Bind(R.id.r_sign)
    RelativeLayout rSign;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private Timer timer = new Timer();
    private int autoCurrIndex = 0;
    /**
     * Index of the step shown in firstStep and firstContent. Handler messages 201, 202 and 204
     * keep it in the range 0 to 3, stepping backwards or forwards with wraparound.
     */
    private int change = 0;
    Intent tIntent;
    /**
     * These fields start as empty objects in initData. mHealthPlanList, mHealthZxList and
     * healthCommunityList are overwritten by any response, even one with a non-200 code.
     * noticeList is replaced only on code 200.
     */
    private NoticeList noticeList;
    private MProductStep mProductStep;
    private MHealthPlanList mHealthPlanList;
    private MHealthZxList mHealthZxList;
    private HealthCommunityList healthCommunityList;

    //圆圈menu字符串
    private String[] mItemTexts = new String[]{"", "",
            "", ""};
    /**
     * Four-slot label arrays that pair with mItemImgs: mItemTexts holds step names and mItemTextsx
     * holds step days. Handler message 1 fills them. initData hands them to the menu when the
     * MyApplication copies have an empty first entry.
     */
    private String[] mItemTextsx = new String[]{"", "",
            "", ""};
    //圆圈menu背景图片
    private int[] mItemImgs = new int[]{
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher, R.mipmap.ic_launcher};

    /**
     * ID of the health plan last opened from the list, or -1 when there is none. mListener sets it
     * before starting the detail screen, and onResume uses it to drop that plan and then resets it
     * to -1.
     */
    private int pfalg = -1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Order matters here. ButterKnife.bind must run before initData and initView because both use
     * bound views. initData must run before initView because setOrientation1 and setOrientation2
     * attach listeners to the adapters that initData creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_tab_home_page, container, false);
        tIntent = new Intent();
        ButterKnife.bind(this, view);
        initData();// 数据准备
        initView();// 页面初始化
        return view;
    }

    /**
     * 页面初始化
     */
    public void initView() {
        // Wires the listeners and list layouts first and only then starts the network loads,
        // because getData's callbacks fill adapters that must already be attached to their
        // RecyclerViews.
        swipeRefreshLayout.setOnRefreshListener(this); // 添加监听器
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light, android.R.color.white); // 设置下拉刷新的进度条颜色
        // 搜索输入框按键监听事件
        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of ENTER runs the search, so the matching ACTION_UP does
                // not run it again. Returning false leaves the key event unconsumed, so the
                // EditText still handles ENTER itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            // When the input method reports it is active, the keyboard is hidden
                            // by switching the window's soft input mode.
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        }
                        // 执行搜索动作
                        gosearch();
                    }
                }
                return false;
            }
        });

        setOrientation1();

        setOrientation2();

        // 搜索输入框监听事件
        search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the cursor and clears the hint. Losing focus restores both
                // only when nothing was typed, so a filled box keeps its text and gets no hint
                // back.
                if (hasFocus) {
                    search.setCursorVisible(true);// 显示光标
                    search.setHint(null);
                } else if (search.getText().toString().isEmpty()) {
                    search.setCursorVisible(false);// 隐藏光标
                    search.setHint("搜索");
                }
            }
        });
        // getData starts the chained loads. getVersion runs on its own, in parallel with that
        // chain.
        getData();

        getVersion();
    }

    /**
     * Sends the saved token as a Token header, with the empty string as default when none is
     * stored. A failure is only logged. Any response is wrapped in an UpdateVersion with mode 0,
     * and showIsUpdata is called on it.
     */
    public void getVersion() {
        OkHttpUtils.get().url(URIUnifiedList.GetVersion).
                addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build().execute(new GetVersionCallback() {
            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(GetVersion response) {
                UpdateVersion updateVersion = new UpdateVersion(getActivity(), response, 0);
                updateVersion.showIsUpdata();

            }
        });

    }

    /**
     * 数据准备
     */
    public void initData() {
        // Resets the state to empty objects and attaches both adapters with null data, so the two
        // lists exist before any response arrives. Later setDatas calls from the load chain fill
        // them.
        dataList = new ArrayList<String>();
        noticeList = new NoticeList();
        mProductStep = new MProductStep();
        mHealthPlanList = new MHealthPlanList();
        mHealthZxList = new MHealthZxList();
        healthCommunityList = new HealthCommunityList();
        homeHealthPlanViewAdapter = new HomeHealthPlanViewAdapter(getActivity(), null, 0, mListener);
        homeHealthPlanRecycleview.setAdapter(homeHealthPlanViewAdapter);
        homeHealthZxViewAdapter = new HomeHealthZxViewAdapter(getActivity(), null, 0);
        homeHealthZxRecycleview.setAdapter(homeHealthZxViewAdapter);
        // The MyApplication copies are reset to four empty entries on every call, so labels from
        // an earlier fragment instance do not carry over before the saved object is read.
        MyApplication.mItemTexts = new String[]{"", "",
                "", ""};
        MyApplication.mItemTextsx = new String[]{"", "", "", ""};

        // Restores the product-step object saved under the key zp. readObject returns null when
        // the key is missing, the stored string is empty, or deserialization throws an IO or class
        // error. In those cases a fresh MProductStep is used.
        mProductStep = (MProductStep) DoctorTabHomePage.this.readObject(getActivity(), "zp");
        if (mProductStep == null)
            mProductStep = new MProductStep();

        if (mProductStep.getCode() == 200 && mProductStep.getData() != null) {
            // Copies each step's name and day into the matching MyApplication slot. The arrays
            // hold four entries, so the loop expects at most four steps.
            for (int i = 0; i < mProductStep.getData().getStep().size(); i++) {
                MyApplication.mItemTexts[i] = mProductStep.getData().getStep().get(i).getName();
                MyApplication.mItemTextsx[i] = mProductStep.getData().getStep().get(i).getDay();
            }
        }
        // Any exception from the menu setup or the image load inside this block is caught and
        // dropped, so initData still returns and initView runs.
        try {
            // The saved labels are used only when both the first name and the first day are
            // non-empty; otherwise the menu gets the fragment's own arrays. mHandler is handed to
            // the menu here. Of the handler's message codes, only 203 is sent from this class, so
            // the others can arrive only through this reference.
            if (!MyApplication.mItemTexts[0].equals("") && !MyApplication.mItemTextsx[0].equals("")) {
                mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs, MyApplication.mItemTexts, MyApplication.mItemTextsx, 0,mHandler);
                firstStep.setText(mProductStep.getData().getStep().get(0).getName());
                firstContent.setText(mProductStep.getData().getStep().get(0).getContents());
            } else
                mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts, mItemTextsx, 0, mHandler);
            if (mProductStep.getData() != null)
                Glide.with(getActivity())
                        .load(mProductStep.getData().getPic())
                        .placeholder(R.drawable.image_general)
                        .into(circlepic);

        } catch (Exception e) {

        }
    }


    /**
     * 获取列表数据
     */
    public void getData() {

        // Stops any refresh spinner right away, because the progress dialog shown next takes over
        // as the loading indicator. This call is also what ends the pull animation that onRefresh
        // leaves running.
        swipeRefreshLayout.setRefreshing(false);// false 取消加载

        // The dialog is closed as soon as this first request returns. getData2 and getData4 call
        // dismiss again later in the chain.
        CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
        // userID is read from SPUtils with 0 as default, and the token goes in the Token header,
        // as in the other requests in this class.
        OkHttpUtils
                .get().url(URIUnifiedList.GetHealthPlan)
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, ""))
                ).build()
                .execute(new MHealthPlanCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // getView() is null once the view has been destroyed. Returning here ends
                        // the chain, so the later callbacks do not touch released views.
                        if (getView() == null) return;
                        // A failed plan request still moves on to the news request, so one failure
                        // does not block the rest of the page.
                        getData1();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(MHealthPlanList response) {
                        CustomProgress.dissmiss();
                        if (getView() == null) return;

                        // The response is stored before its code is checked. An empty data list
                        // leaves the adapter's rows as they were. Mode 1 matches the collapsed
                        // toggle state that onRefresh and onResume restore.
                        mHealthPlanList = response;
                        if (response.getCode() == 200) {

                            if (response.getData().size() != 0) {
                                homeHealthPlanViewAdapter.setDatas(response.getData(), 1);
                            }
                            getData1();
                        } else {
                            getData1();
                        }
                    }
                });
    }

    /**
     * 获取列表数据
     */
    public void getData1() {
        OkHttpUtils
                .get().url(URIUnifiedList.GetZx)
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, ""))
                ).build()
                .execute(new MHealthZxCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                        e.printStackTrace();
                        if (getView() == null) return;
                        getData2();
                    }

                    @Override
                    public void onResponse(MHealthZxList response) {
                        if (getView() == null) return;
                        // Stored before the code check, like the plan list. The item listener in
                        // setOrientation2 indexes this list by the clicked position, so it has to
                        // hold the same data the adapter shows.
                        mHealthZxList = response;
                        if (response.getCode() == 200) {
                            if (response.getData().size() != 0) {
                                homeHealthZxViewAdapter.setDatas(response.getData(), 1);
                            }
                            getData2();
                        } else {
                            getData2();
                        }
                    }
                });
    }

    /**
     * 获取列表数据
     */
    public void getData2() {
        OkHttpUtils
                .get().url(URIUnifiedList.GetNotice)
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, ""))
                ).build()
                .execute(new NoticeCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        e.printStackTrace();
                        if (getView() == null) return;
                        getData3();
                    }

                    @Override
                    public void onResponse(NoticeList response) {
                        CustomProgress.dissmiss();
                        if (getView() == null) return;
                        // Only a 200 response replaces noticeList, and only the first notice's
                        // contents are shown in gg.
                        if (response.getCode() == 200) {
                            noticeList = response;
                            if (response.getData().size() != 0) {
                                gg.setText(noticeList.getData().get(0).getContents());
                            }
                            getData3();

                        } else {
                            getData3();
                        }
                    }
                });
    }

    /**
     * 获取列表数据
     */
    public void getData3() {
        OkHttpUtils
                .get().url(URIUnifiedList.GetHelathCommunity)
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, ""))
                ).build()
                .execute(new HealthCommunityCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        e.printStackTrace();
                        if (getView() == null) return;
                        getData4();
                    }

                    @Override
                    public void onResponse(HealthCommunityList response) {
                        if (getView() == null) return;
                        healthCommunityList = response;
                        if (response.getCode() == 200) {
                            // The nine community slots are filled through message 203 on mHandler
                            // rather than directly. The handler checks the view again and needs at
                            // least nine entries.
                            mHandler.sendEmptyMessage(203);
                            getData4();
                        } else {
                            getData4();
                        }
                    }
                });
    }

    /**
     * 获取banner数据
     */
    public void getData4() {
        OkHttpUtils
                .get().url(URIUnifiedList.GetPic)
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, ""))
                ).build()
                .execute(new MBannerCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        e.printStackTrace();
                        if (getView() == null) return;
                        // On this last request, a failure shows the toast only when the device
                        // reports no network; any other failure is just logged.
                        if (!AppTools.isNetworkAvailable(getActivity()))
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(MBanner response) {
                        CustomProgress.dissmiss();
                        if (getView() == null) return;
                        // The health picture is loaded into cPic on any 200 response. The banner
                        // pager and its indicator are set up only for a non-empty banner list, so
                        // an empty list keeps whatever adapter the pager had before.
                        if (response.getCode() == 200) {
                            Glide.with(getActivity())
                                    .load(response.getData().getHalthPic())
                                    .placeholder(R.drawable.image_general)
                                    .into(cPic);
                            if (response.getData().getBanner().size() != 0) {
                                viewpager.setAdapter(new PicAdapter(getActivity(), response.getData().getBanner()));
                                indicator.setViewPager(viewpager);
                            }
                        }
                    }
                });
    }

    /**
     * 签到
     */
    public void SendSign() {
        // Sends the check-in request for the saved user with the token header. The server's
        // message is shown as a short notice whatever the code.
        CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
        OkHttpUtils
                .get().url(URIUnifiedList.QD)
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, ""))
                )
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(getActivity()))
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            // On success, the stored QtScore string is parsed, raised by one and
                            // saved back as text; for example, a stored "4" becomes "5".
                            int M = Integer.parseInt(SPUtils.get(getActivity(), Constants.QtScore, "").toString()) + 1;
                            SPUtils.put(getActivity(), Constants.QtScore, String.valueOf(M));
                            L.TShort(getActivity(), response.getMessage());
                        } else {
                            L.TShort(getActivity(), response.getMessage());

                        }
                    }
                });
    }


    /**
     * Builds labels "Second" plus an index, from (mCount - 1) * 5 up to but not including mCount *
     * 3. With mCount 1 that is Second0 to Second2; with mCount 2 only Second5.
     */
    private List<String> setList() {

        List<String> dataList = new ArrayList<String>();
        int start = (mCount - 1) * 5;
        for (int i = start; i < (mCount * 3); i++) {
            dataList.add("Second" + i);
        }
        return dataList;
    }

    /**
     * Same pattern with the bound mCount * 5, so each page has five entries: mCount 1 gives
     * Second0 to Second4, and mCount 2 gives Second5 to Second9.
     */
    private List<String> setList1() {

        List<String> dataList = new ArrayList<String>();
        int start = (mCount - 1) * 5;
        for (int i = start; i < (mCount * 5); i++) {
            dataList.add("Second" + i);
        }
        return dataList;
    }

    /**
     * The bound is mCount * 20 while the start still steps by five. mCount 1 gives Second0 to
     * Second19, and mCount 2 gives Second5 to Second39, which is thirty-five entries.
     */
    private List<String> setMoreList() {
        List<String> dataList = new ArrayList<String>();
        int start = (mCount - 1) * 5;
        for (int i = start; i < (mCount * 20); i++) {
            dataList.add("Second" + i);
        }
        return dataList;
    }


    /**
     * 搜索
     */
    private void gosearch() {
        // The text is trimmed first, so a box holding only spaces counts as empty.
        String searchContext = search.getText().toString().trim();
        if (TextUtils.isEmpty(searchContext)) {
        }
    }

    /**
     * 健康方案列表设置纵向
     */
    public void setOrientation1() {
        // FullyLinearLayoutManager is held through its LinearLayoutManager base type. Both lists
        // are laid out vertically and not reversed.
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        homeHealthPlanRecycleview.setLayoutManager(linearLayoutManager);
        // 设置Item增加、移除动画
        homeHealthPlanRecycleview.setItemAnimator(new DefaultItemAnimator());
        // 添加分割线
        homeHealthPlanRecycleview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        // The plan list's own item click callbacks have empty bodies; opening a plan goes through
        // mListener, which the adapter receives in its constructor.
        homeHealthPlanViewAdapter.setmOnItemClickListener(new HomeHealthPlanViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }

    /**
     * 要闻列表设置纵向
     */
    public void setOrientation2() {
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        homeHealthZxRecycleview.setLayoutManager(linearLayoutManager);
        // 设置Item增加、移除动画
        homeHealthZxRecycleview.setItemAnimator(new DefaultItemAnimator());

        homeHealthZxViewAdapter.setmOnItemClickListener(new HomeHealthZxViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                L.i(String.valueOf(postion));

                // The adapter's position indexes mHealthZxList directly. The news ID is passed as
                // a string extra named ID, and tIntent is reused as a field for each launch.
                tIntent = new Intent(getActivity(), ZxDetailActivity.class);
                tIntent.putExtra("ID", String.valueOf(mHealthZxList.getData().get(postion).getID()));
                startActivity(tIntent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the bound fields to null. The network callbacks check getView() before
        // touching them, so responses that arrive later are dropped.
        super.onDestroyView();
        timer.cancel();
        ButterKnife.unbind(this);
    }

    /**
     * Each id listed here is also wired with a click listener by the view binder. Clicks arrive
     * debounced, and this method tells them apart by view id.
     */
    @OnClick({R.id.titlepg_left_iv, R.id.r_zx, R.id.r_kc, R.id.r_plan,
            R.id.n1_pic, R.id.n2_pic, R.id.n3_pic, R.id.n4_pic, R.id.n5_pic,
            R.id.n6_pic, R.id.n7_pic, R.id.n8_pic, R.id.n9_pic, R.id.moreplan,
            R.id.r_service,R.id.r_product,
            R.id.r_center, R.id.circle, R.id.morezx,R.id.sign,R.id.canclesign,})
    public void onClick(View view) {
        switch (view.getId()) {
            // titlepg_left_iv, r_plan, r_center and r_zx switch tabs through MainActivity's
            // checkFragment methods. This fragment must therefore be hosted by MainActivity, or
            // the cast throws.
            case R.id.titlepg_left_iv:

                ((MainActivity)getActivity()).checkFragment4(R.id.main_my);
                break;
            // In both branches the rSign panel is hidden at once, without waiting for SendSign's
            // response.
            case R.id.sign:
                SendSign();
                rSign.setVisibility(View.GONE);
                break;
            case R.id.canclesign:
                rSign.setVisibility(View.GONE);
                break;

            case R.id.r_kc:
                tIntent = new Intent(getActivity(), QuickZxActivity.class);
                startActivity(tIntent);
                break;

            case R.id.r_service:
                tIntent = new Intent(getActivity(),  MyServiceActivity.class);
                startActivity(tIntent);
                break;
            case R.id.r_product:
                tIntent = new Intent(getActivity(),  ShoppingActivity.class);
                startActivity(tIntent);
                break;
            case R.id.circle:
                // The product screen opens only when the restored step object has data. The
                // product ID is passed through the static MyApplication.productID, not as an
                // intent extra.
                if(mProductStep.getData()!=null) {
                    tIntent = new Intent(getActivity(), ProductScienceActivity.class);
                    Log.i("TAG", String.valueOf(mProductStep.getData().getID()));
                    MyApplication.productID = String.valueOf(mProductStep.getData().getID());
                    startActivity(tIntent);
                }
                break;
            case R.id.r_plan:
                ((MainActivity)getActivity()).checkFragment1(R.id.main_health);
                break;
            case R.id.moreplan:
                // The arrows' visibility holds the toggle state. With arrowdown showing, a new
                // adapter in mode 0 is installed and the arrows and label swap; otherwise a mode 1
                // adapter returns the list to collapsed. Each toggle builds a fresh adapter from
                // mHealthPlanList's current data and mListener.
                if (arrowdown.getVisibility() == View.VISIBLE) {

                    homeHealthPlanViewAdapter = new HomeHealthPlanViewAdapter(getActivity(), mHealthPlanList.getData(), 0, mListener);
                    homeHealthPlanRecycleview.setAdapter(homeHealthPlanViewAdapter);
                    arrowdown.setVisibility(View.GONE);
                    arrowup.setVisibility(View.VISIBLE);
                    pText.setText("向上返回");
                } else {
                    homeHealthPlanViewAdapter = new HomeHealthPlanViewAdapter(getActivity(), mHealthPlanList.getData(), 1, mListener);
                    homeHealthPlanRecycleview.setAdapter(homeHealthPlanViewAdapter);
                    arrowdown.setVisibility(View.VISIBLE);
                    arrowup.setVisibility(View.GONE);
                    pText.setText("显示更多");
                }
                break;

            case R.id.r_center:

                ((MainActivity)getActivity()).checkFragment2(R.id.main_health_circle);

                break;
            case R.id.n6_pic:
                // Each picture maps to a fixed index in healthCommunityList: n1 to 0 through n9 to
                // 8, so n6 is index 5. The guard checks for a non-empty list. Type Doctor opens
                // the doctor screen with a doctorID extra; any other type opens the other content
                // screen with a doyenID extra.
                if (healthCommunityList.getData() != null && healthCommunityList.getData().size() != 0) {
                    if (healthCommunityList.getData().get(5).getType().equals("Doctor")) {
                        tIntent = new Intent(getActivity(), MyDoctorContentActivity.class);
                        tIntent.putExtra("doctorID", String.valueOf(healthCommunityList.getData().get(5).getID()));
                        startActivity(tIntent);
                    } else {
                        tIntent = new Intent(getActivity(), MyBmanContentActivity.class);
                        tIntent.putExtra("doyenID", String.valueOf(healthCommunityList.getData().get(5).getID()));
                        startActivity(tIntent);
                    }
                }
                break;
            case R.id.n4_pic:

                // Same pattern as n6_pic, reading index 3.
                if (healthCommunityList.getData() != null && healthCommunityList.getData().size() != 0) {
                    if (healthCommunityList.getData().get(3).getType().equals("Doctor")) {
                        tIntent = new Intent(getActivity(), MyDoctorContentActivity.class);
                        tIntent.putExtra("doctorID", String.valueOf(healthCommunityList.getData().get(3).getID()));
                        startActivity(tIntent);
                    } else {
                        tIntent = new Intent(getActivity(), MyBmanContentActivity.class);
                        tIntent.putExtra("doyenID", String.valueOf(healthCommunityList.getData().get(3).getID()));
                        startActivity(tIntent);
                    }
                }
                break;
            case R.id.n7_pic:

                if (healthCommunityList.getData() != null && healthCommunityList.getData().size() != 0) {
                    if (healthCommunityList.getData().get(6).getType().equals("Doctor")) {
                        tIntent = new Intent(getActivity(), MyDoctorContentActivity.class);
                        tIntent.putExtra("doctorID", String.valueOf(healthCommunityList.getData().get(6).getID()));
                        startActivity(tIntent);
                    } else {
                        tIntent = new Intent(getActivity(), MyBmanContentActivity.class);
                        tIntent.putExtra("doyenID", String.valueOf(healthCommunityList.getData().get(6).getID()));
                        startActivity(tIntent);
                    }
                }
                break;
            case R.id.n5_pic:
                if (healthCommunityList.getData() != null && healthCommunityList.getData().size() != 0) {
                    if (healthCommunityList.getData().get(4).getType().equals("Doctor")) {
                        tIntent = new Intent(getActivity(), MyDoctorContentActivity.class);
                        tIntent.putExtra("doctorID", String.valueOf(healthCommunityList.getData().get(4).getID()));
                        startActivity(tIntent);
                    } else {
                        tIntent = new Intent(getActivity(), MyBmanContentActivity.class);
                        tIntent.putExtra("doyenID", String.valueOf(healthCommunityList.getData().get(4).getID()));
                        startActivity(tIntent);
                    }
                }
                break;
            case R.id.n3_pic:
                if (healthCommunityList.getData() != null && healthCommunityList.getData().size() != 0) {

                    if (healthCommunityList.getData().get(2).getType().equals("Doctor")) {
                        tIntent = new Intent(getActivity(), MyDoctorContentActivity.class);
                        tIntent.putExtra("doctorID", String.valueOf(healthCommunityList.getData().get(2).getID()));
                        startActivity(tIntent);
                    } else {
                        tIntent = new Intent(getActivity(), MyBmanContentActivity.class);
                        tIntent.putExtra("doyenID", String.valueOf(healthCommunityList.getData().get(2).getID()));
                        startActivity(tIntent);
                    }
                }
                break;
            case R.id.n2_pic:
                if (healthCommunityList.getData() != null && healthCommunityList.getData().size() != 0) {

                    if (healthCommunityList.getData().get(1).getType().equals("Doctor")) {
                        tIntent = new Intent(getActivity(), MyDoctorContentActivity.class);
                        tIntent.putExtra("doctorID", String.valueOf(healthCommunityList.getData().get(1).getID()));
                        startActivity(tIntent);
                    } else {
                        tIntent = new Intent(getActivity(), MyBmanContentActivity.class);
                        tIntent.putExtra("doyenID", String.valueOf(healthCommunityList.getData().get(1).getID()));
                        startActivity(tIntent);
                    }
                }
                break;
            case R.id.n8_pic:
                if (healthCommunityList.getData() != null && healthCommunityList.getData().size() != 0) {
                    if (healthCommunityList.getData().get(7).getType().equals("Doctor")) {
                        tIntent = new Intent(getActivity(), MyDoctorContentActivity.class);
                        tIntent.putExtra("doctorID", String.valueOf(healthCommunityList.getData().get(7).getID()));
                        startActivity(tIntent);
                    } else {
                        tIntent = new Intent(getActivity(), MyBmanContentActivity.class);
                        tIntent.putExtra("doyenID", String.valueOf(healthCommunityList.getData().get(7).getID()));
                        startActivity(tIntent);
                    }
                }
                break;
            case R.id.n9_pic:
                if (healthCommunityList.getData() != null && healthCommunityList.getData().size() != 0) {

                    if (healthCommunityList.getData().get(8).getType().equals("Doctor")) {
                        tIntent = new Intent(getActivity(), MyDoctorContentActivity.class);
                        tIntent.putExtra("doctorID", String.valueOf(healthCommunityList.getData().get(8).getID()));
                        startActivity(tIntent);
                    } else {
                        tIntent = new Intent(getActivity(), MyBmanContentActivity.class);
                        tIntent.putExtra("doyenID", String.valueOf(healthCommunityList.getData().get(8).getID()));
                        startActivity(tIntent);
                    }
                }
                break;
            case R.id.n1_pic:
                if (healthCommunityList.getData() != null && healthCommunityList.getData().size() != 0) {
                    if (healthCommunityList.getData().get(0).getType().equals("Doctor")) {
                        tIntent = new Intent(getActivity(), MyDoctorContentActivity.class);
                        tIntent.putExtra("doctorID", String.valueOf(healthCommunityList.getData().get(0).getID()));
                        startActivity(tIntent);
                    } else {
                        tIntent = new Intent(getActivity(), MyBmanContentActivity.class);
                        tIntent.putExtra("doyenID", String.valueOf(healthCommunityList.getData().get(0).getID()));
                        startActivity(tIntent);
                    }
                }
                break;
            case R.id.r_zx:

                ((MainActivity)getActivity()).checkFragment3(R.id.main_zx);
                break;

            case R.id.morezx:
                // Unlike moreplan, this toggle keeps the same adapter and switches its mode
                // through setDatas: mode 0 when expanding and mode 1 when collapsing.
                if (xarrowdown.getVisibility() == View.VISIBLE) {
                    homeHealthZxViewAdapter.setDatas(mHealthZxList.getData(), 0);
                    xarrowdown.setVisibility(View.GONE);
                    xarrowup.setVisibility(View.VISIBLE);
                    dpText.setText("向上返回");
                } else {
                    homeHealthZxViewAdapter.setDatas(mHealthZxList.getData(), 1);
                    xarrowdown.setVisibility(View.VISIBLE);
                    xarrowup.setVisibility(View.GONE);
                    dpText.setText("显示更多");
                }
                break;
        }
    }

    /**
     * A Handler created with no arguments is bound to the looper of the thread that creates the
     * fragment, so every case below runs on that thread and may touch the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    if (msg.arg1 != 0)
                        viewpager.setCurrentItem(msg.arg1, true);
                    else
                        viewpager.setCurrentItem(msg.arg1, true);
                    break;
                case 201:

                    L.i(String.valueOf(change));
                    // Steps back one place with wraparound: 0 becomes 3 and 2 becomes 1. The texts
                    // change only when saved labels were loaded in initData, because only then
                    // does mProductStep hold steps to index.
                    if (change == 0)
                        change = 3;
                    else
                        change = change - 1;
                    if (!MyApplication.mItemTexts[0].equals("") && !MyApplication.mItemTextsx[0].equals("")) {


                        firstStep.setText(mProductStep.getData().getStep().get(change).getName());
                        firstContent.setText(mProductStep.getData().getStep().get(change).getContents());
                    }

                    break;
                case 202:
                    // Steps forward with wraparound: 3 becomes 0 and 1 becomes 2. The same
                    // loaded-labels check guards the text update.
                    if (change == 3)
                        change = 0;
                    else
                        change = change + 1;

                    L.i(String.valueOf(change));
                    if (!MyApplication.mItemTexts[0].equals("") && !MyApplication.mItemTextsx[0].equals("")) {


                        firstStep.setText(mProductStep.getData().getStep().get(change).getName());
                        firstContent.setText(mProductStep.getData().getStep().get(change).getContents());
                    }
                    break;

                case 203:
                    // Requires at least nine community entries; with fewer, all nine slots keep
                    // their old content. Index 0 to 8 feeds the title, tag and picture of slots n1
                    // to n9.
                    if (getView() == null || healthCommunityList.getData().size() < 9)
                        break;
                    n1Title.setText(healthCommunityList.getData().get(0).getName());
                    n2Title.setText(healthCommunityList.getData().get(1).getName());
                    n3Title.setText(healthCommunityList.getData().get(2).getName());
                    n4Title.setText(healthCommunityList.getData().get(3).getName());
                    n5Title.setText(healthCommunityList.getData().get(4).getName());
                    n6Title.setText(healthCommunityList.getData().get(5).getName());
                    n7Title.setText(healthCommunityList.getData().get(6).getName());
                    n8Title.setText(healthCommunityList.getData().get(7).getName());
                    n9Title.setText(healthCommunityList.getData().get(8).getName());

                    n1Tag.setText(healthCommunityList.getData().get(0).getTypeName());
                    n2Tag.setText(healthCommunityList.getData().get(1).getTypeName());
                    n3Tag.setText(healthCommunityList.getData().get(2).getTypeName());
                    n4Tag.setText(healthCommunityList.getData().get(3).getTypeName());
                    n5Tag.setText(healthCommunityList.getData().get(4).getTypeName());
                    n6Tag.setText(healthCommunityList.getData().get(5).getTypeName());
                    n7Tag.setText(healthCommunityList.getData().get(6).getTypeName());
                    n8Tag.setText(healthCommunityList.getData().get(7).getTypeName());
                    n9Tag.setText(healthCommunityList.getData().get(8).getTypeName());

                    // The avatars are loaded without a placeholder image, unlike the banner and
                    // product pictures.
                    Glide.with(getActivity())
                            .load(healthCommunityList.getData().get(0).getHeadImg())
                            .into(n1Pic);
                    Glide.with(getActivity())
                            .load(healthCommunityList.getData().get(1).getHeadImg())
                            .into(n2Pic);
                    Glide.with(getActivity())
                            .load(healthCommunityList.getData().get(2).getHeadImg())
                            .into(n3Pic);
                    Glide.with(getActivity())
                            .load(healthCommunityList.getData().get(3).getHeadImg())
                            .into(n4Pic);
                    Glide.with(getActivity())
                            .load(healthCommunityList.getData().get(4).getHeadImg())
                            .into(n5Pic);
                    Glide.with(getActivity())
                            .load(healthCommunityList.getData().get(5).getHeadImg())
                            .into(n6Pic);
                    Glide.with(getActivity())
                            .load(healthCommunityList.getData().get(6).getHeadImg())
                            .into(n7Pic);
                    Glide.with(getActivity())
                            .load(healthCommunityList.getData().get(7).getHeadImg())
                            .into(n8Pic);
                    Glide.with(getActivity())
                            .load(healthCommunityList.getData().get(8).getHeadImg())
                            .into(n9Pic);
                    break;

                case 1:
                    // Refills the fragment's own label arrays, one slot per step, and gives them
                    // to the menu with mode 1. The MyApplication copies that the 201, 202 and 204
                    // checks read are left unchanged.
                    for (int i = 0; i < mProductStep.getData().getStep().size(); i++) {

                        Log.i("TAG", mProductStep.getData().getStep().get(i).getName());
                        mItemTexts[i] = mProductStep.getData().getStep().get(i).getName();
                        mItemTextsx[i] = mProductStep.getData().getStep().get(i).getDay();
                    }
                    mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts, mItemTextsx, 1,mHandler);
                    break;

                case 204:
                    if (!MyApplication.mItemTexts[0].equals("") && !MyApplication.mItemTextsx[0].equals("")) {

                        // Advances one step with wraparound before showing it; for example, 2
                        // becomes 3 and step 3 is shown. After step 3 has been shown, the index is
                        // set back to 0.
                        change = change == 3 ? 0 : change + 1;
                        firstStep.setText(mProductStep.getData().getStep().get(change).getName());
                        firstContent.setText(mProductStep.getData().getStep().get(change).getContents());
                        if (change == 3)
                            change = 0;
                    }
                    break;
            }
        }
    };


    /**
     * Makes one TextView of size 28 per character and schedules the animation on each after delays
     * of 0, interval, 2 * interval and so on. For example, "abc" with interval 100 sets it at 0,
     * 100 and 200 ms. A null or empty string returns at once.
     */
    public void setText(String str, final Animation animation, int interval) {

        if (str == null || str.isEmpty())
            return;
        int wait = 0;
        for (final char c : str.toCharArray()) {

            final TextView t = new TextView(getActivity());
            t.setText(String.valueOf(c));
            t.setTextSize(28);
            // A Handler built with no arguments needs a looper on the calling thread, so this
            // method must be called from a thread that has one, such as the main thread.
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    t.setAnimation(animation);
                }
            }, wait);

            wait += interval;
        }


    }

    //健康方案列表项的点击监听
    private HomeHealthPlanViewAdapter.MyClickListener mListener = new HomeHealthPlanViewAdapter.MyClickListener() {
        // Only tag 1 opens a plan. The clicked plan's ID is kept in pfalg and sent as the ID
        // extra, so onResume can drop that plan when the user comes back.
        @Override
        public void myOnClick(int position, int tag, View v) {
            L.e("tag" + tag + "," + "position" + position);
            switch (tag) {
                case 1:
                    tIntent = new Intent(getActivity(), HealthDetailActivity.class);
                    pfalg = mHealthPlanList.getData().get(position).getID();
                    tIntent.putExtra("ID", String.valueOf(mHealthPlanList.getData().get(position).getID()));
                    startActivity(tIntent);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // Runs only after a plan was opened from the list. Entries whose ID matches pfalg are
        // removed by index. The adapter then gets the shortened list in mode 1, and both toggles
        // go back to collapsed.
        if(pfalg!=-1&&mHealthPlanList.getData().size()!=0)
        {
            for(int i = 0;i<mHealthPlanList.getData().size();i++) {
                if(mHealthPlanList.getData().get(i).getID()==pfalg)
                {
                    mHealthPlanList.getData().remove(i);
                }
            }
            homeHealthPlanViewAdapter.setDatas(mHealthPlanList.getData(),1);
            pfalg =-1;
            arrowdown.setVisibility(View.VISIBLE);
            arrowup.setVisibility(View.GONE);
            pText.setText("显示更多");
            xarrowdown.setVisibility(View.VISIBLE);
            xarrowup.setVisibility(View.GONE);
            dpText.setText("显示更多");
        }
    }

    /**
     * 获取保存对象
     */
    public Object readObject(Context context, String nickName) {

        // Reads the hex string stored under nickName in the lohas_share_data preferences, turns it
        // into bytes with StringToBytes and reads one object from it with Java serialization. A
        // missing key or an empty string returns null. Stream and class errors are logged and also
        // return null.
        Object obj = null;
        ByteArrayInputStream bis = null;
        ObjectInputStream is = null;
        try {
            SharedPreferences sharedata = context.getSharedPreferences("lohas_share_data", Context.MODE_PRIVATE);
            if (sharedata.contains(nickName)) {
                String string = sharedata.getString(nickName, "");
                if (TextUtils.isEmpty(string)) {

                } else {
                    byte[] stringToBytes = StringToBytes(string);
                    bis = new ByteArrayInputStream(
                            stringToBytes);
                    is = new ObjectInputStream(bis);
                    obj = is.readObject();
                }
            }

        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Converts a hex string, upper-cased and trimmed first, into bytes, two characters per byte.
     * An odd length or any character outside 0-9 and A-F returns null. Values above 127 wrap to
     * negative bytes; for example, FF becomes -1.
     */
    public static byte[] StringToBytes(String data) {
        String hexString = data.toUpperCase().trim();
        if (hexString.length() % 2 != 0) {
            return null;
        }
        byte[] retData = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i++) {
            char hex_char1 = hexString.charAt(i);
            int int_ch;  // 两位16进制数转化后的10进制数
            int int_ch1;
            if (hex_char1 >= '0' && hex_char1 <= '9')
                int_ch1 = (hex_char1 - 48) * 16;   //// 0 的Ascll为48
            else if (hex_char1 >= 'A' && hex_char1 <= 'F')
                int_ch1 = (hex_char1 - 55) * 16; //// A 的Ascll为65，减55得10
            else
                return null;
            // i moves to the low digit here, so the byte is written at i / 2. For "1F", the high
            // digit gives 1 * 16 = 16, the low digit gives 15, and retData[0] becomes 31.
            i++;
            char hex_char2 = hexString.charAt(i);
            int int_ch2;
            if (hex_char2 >= '0' && hex_char2 <= '9')
                int_ch2 = (hex_char2 - 48); //// 0 的Ascll为48
            else if (hex_char2 >= 'A' && hex_char2 <= 'F')
                int_ch2 = hex_char2 - 55; //// A 的Ascll为65，减55得10
            else
                return null;
            int_ch = int_ch1 + int_ch2;
            retData[i / 2] = (byte) int_ch;//将转化后的数放入Byte里
        }
        return retData;
    }

    @Override
    public void onRefresh() {
        // Sets both expand toggles back to collapsed before reloading, to match the mode 1 data
        // that the getData chain gives both adapters. getData then stops the spinner and shows the
        // progress dialog.
        arrowdown.setVisibility(View.VISIBLE);
        arrowup.setVisibility(View.GONE);
        pText.setText("显示更多");
        xarrowdown.setVisibility(View.VISIBLE);
        xarrowup.setVisibility(View.GONE);
        dpText.setText("显示更多");
        getData();
    }
}
