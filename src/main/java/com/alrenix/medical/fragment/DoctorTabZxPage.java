/*
 * Builds a health-news tab page. After the view is inflated and bound, initData wires a horizontal
 * tab strip, several lists, a banner pager and a bottom-scroll listener, then posts a delayed
 * message that triggers the first GET of the news list. Each request callback stores parts of the
 * reply in shared fields (zxHealth, zxListBeanList, foucsListBeanList) and posts what=1 to
 * myHandler, which rebuilds titleList from zxHealth and highlights the tab index passed in arg1.
 * Tapping a tab resets paging. The tab named 关注 switches to the followed-news layout and endpoint,
 * while any other tab refetches the general list by type ID. Pull-to-refresh and scrolling to the
 * bottom reuse pos and positionflag from the last tap to reload page 1 or append the next page.
 */
package com.alrenix.medical.fragment;

import com.alrenix.medical.http.URIUnifiedList;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrenix.medical.Callback.FocusListCallback;
import com.alrenix.medical.Callback.HealthZXCallback;
import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.Callback.TypeListCallback;
import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.activity.HotCommentActivity;
import com.alrenix.medical.activity.MainActivity;
import com.alrenix.medical.activity.ZxDetailActivity;
import com.alrenix.medical.adapter.FocusItemViewAdapter;
import com.alrenix.medical.adapter.HealthZxBottomViewAdapter;
import com.alrenix.medical.adapter.HealthZxContentViewAdapter;
import com.alrenix.medical.adapter.HealthZxFocusViewAdapter;
import com.alrenix.medical.adapter.HealthZxRecommendViewAdapter;
import com.alrenix.medical.adapter.PicAdapter;
import com.alrenix.medical.adapter.ZxTitleAdapter;
import com.alrenix.medical.entity.HealthPlanList;
import com.alrenix.medical.entity.Register;
import com.alrenix.medical.entity.TypeList;
import com.alrenix.medical.entity.ZXHealth;
import com.alrenix.medical.entity.ZxFoucsList;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.DividerItemDecoration;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.view.CustomProgress;
import com.alrenix.medical.view.FullyGridLayoutManager;
import com.alrenix.medical.view.FullyLinearLayoutManager;
import com.alrenix.medical.view.HorizontalListView;
import com.alrenix.medical.view.NoScrollRecycleView;
import com.alrenix.medical.view.RecycleScrollview;
import com.alrenix.medical.viewpager.CircleIndicator;
import com.alrenix.medical.viewpager.LoopViewPager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import okhttp3.Call;

/**
 * The fragment is its own OnRefreshListener; onViewCreated registers it, so swipe-to-refresh lands
 * in onRefresh.
 */
public class DoctorTabZxPage extends Fragment implements SwipeRefreshLayout.OnRefreshListener
{
    @Bind(R.id.zx_title_recyclerview)
    HorizontalListView zxTitleRecyclerview;//推荐标签
    @Bind(R.id.zx_content_recyclerviewa)
    RecyclerView zxContentRecyclerviewa;//主题信息
    @Bind(R.id.zx_content_recyclerviewb)
    RecyclerView zxContentRecyclerviewb;//主题信息
    @Bind(R.id.zx_recommend_recyclerview)
    RecyclerView zxRecommendRecyclerview;//今日推荐信息
    @Bind(R.id.focus_recyclerview)
    RecyclerView focusRecyclerview;//推荐关注列表
    /**
     * Toggled between VISIBLE and INVISIBLE by the open button in onClick.
     */
    @Bind(R.id.open_item)
    LinearLayout openItem;
    @Bind(R.id.content)
    FrameLayout content;
    @Bind(R.id.zx_bottom_recyclerview)
    NoScrollRecycleView zxBottomRecyclerview;//资讯信息
    @Bind(R.id.second_pic)
    ImageView secondPic;//资讯大图
    @Bind(R.id.viewpager)
    LoopViewPager viewpager;//轮播图
    @Bind(R.id.indicator)
    CircleIndicator indicator;//轮播圆预览
    @Bind(R.id.loadMoreProgressBar)
    ProgressBar loadMoreProgressBar;
    @Bind(R.id.loadMoreLayout)
    LinearLayout loadMoreLayout;
    @Bind(R.id.scrollview)
    RecycleScrollview scrollview;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * top, middle, bottoma, bottomb and upa together form the general-news layout, and upb forms
     * the followed-news layout. The tab click listener shows one group and hides the other.
     */
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.middle)
    FrameLayout middle;
    @Bind(R.id.bottoma)
    LinearLayout bottoma;
    @Bind(R.id.bottomb)
    LinearLayout bottomb;
    @Bind(R.id.upa)
    LinearLayout upa;
    @Bind(R.id.upb)
    LinearLayout upb;
    private List<String> dataList;
    private ZxTitleAdapter healthZxTitleViewAdapter;
    private HealthZxContentViewAdapter healthZxContentViewAdapter;
    private HealthZxFocusViewAdapter healthZxFocusViewAdapter;
    private HealthZxRecommendViewAdapter healthZxRecommendViewAdapter;
    private FocusItemViewAdapter focusItemViewAdapter;
    private HealthZxBottomViewAdapter healthZxBottomViewAdapter;
    /**
     * Holds the last general-list reply that was stored. Message 1, top-list clicks, the
     * type-selection click and the follow calls all index into it, so their positions must match
     * this reply. initData replaces the initial null with an empty ZXHealth.
     */
    private ZXHealth zxHealth = null;
    /**
     * Tabs shown in the strip, holding only types whose isUserHaveZiXun is true. Messages 1 and 4
     * rebuild it, and pos indexes into it.
     */
    public List<ZXHealth.DataBean.TypeListBean> titleList;//标题列表
    /**
     * Rows behind bottom-list clicks. Fresh requests fill it only when it is empty, while
     * getMoreData appends each further page.
     */
    private List<ZXHealth.DataBean.ZxListBean.ItemsBean> zxListBeanList;//资讯列表
    /**
     * Rows behind followed-news clicks. getgData fills it only when it is empty, getgRData
     * replaces it, and getggMData appends to it.
     */
    private List<ZxFoucsList.DataBean.ItemsBean> foucsListBeanList;//关注资讯列表
    /**
     * Reused for every navigation; each click handler replaces it before starting an activity.
     */
    Intent tIntent;
    private FrameLayout mEmptyViewContainer;
    private View mFooterView;
    /**
     * Page number sent as the page parameter. It starts at 1 and is reset to 1 on a tab tap or
     * refresh. Each bottom scroll raises it by one, and a failed getMoreData lowers it by one
     * again.
     */
    private int mCount = 1;
    /**
     * onRefresh uses this to choose between repeating the first load and refreshing the tapped
     * tab.
     */
    private String nflag = null;//首次加载成功后不为空
    public String s1;
    private HealthPlanList healthPlanList;
    public TypeList typeList;
    private Timer timer = new Timer();
    private int autoCurrIndex = 0;
    /**
     * Type ID of the tapped tab as a string, empty until a tab is tapped. Refresh and load-more
     * requests send it as typeID, and message 4 matches against it to re-highlight the tab.
     */
    private String positionflag = "";
    /**
     * Index in titleList of the tapped tab, 0 until a tab is tapped. Requests pass it on as arg1
     * so message 1 highlights it.
     */
    private int pos = 0;
    /**
     * Guards the tab-tap progress dialog. It is set false when the dialog is shown and back to
     * true when getcData or getgData completes, so taps made before a reply do not open another
     * dialog.
     */
    private boolean flag = true;
    /**
     * A Handler built with no looper binds to the looper of the thread constructing the fragment.
     * The request callbacks queue tab-strip rebuilds through it.
     */
    private Handler myHandler =new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            //handler中处理消息
            switch (msg.what)
            {
                // Rebuilds titleList from zxHealth's type list, keeping only types the user has,
                // then marks tab arg1 and loads the second picture. Example: types [A true, B
                // false, C true] give tabs [A, C], and arg1 = 1 highlights C. Follow-feed replies
                // and getMoreData also post this message without replacing zxHealth, so it reuses
                // the last stored general reply.
                case 1:
                    titleList.clear();
                    // Shows the content frame on every reply that reaches this case.
                    content.setVisibility(View.VISIBLE);
                    for (int i = 0;i<zxHealth.getData().getTypeList().size();i++)
                    {
                        if (zxHealth.getData().getTypeList().get(i).isUserHaveZiXun())
                        {
                            titleList.add(zxHealth.getData().getTypeList().get(i));
                        }
                    }
                    // arg1 is 0 for the first load and the tapped index afterwards.
                    healthZxTitleViewAdapter.setData(titleList);
                    healthZxTitleViewAdapter.setVisible(msg.arg1);
                    // Glide.with needs the activity. Callbacks only post after confirming the view
                    // exists, and onDestroyView removes queued messages.
                    Glide.with(getActivity()).load(zxHealth.getData().getSecondPic())
                            .placeholder(R.drawable.image_general)
                            .into(secondPic);
                    break;
                // Moves the banner pager to page arg1 with smooth scrolling.
                case 200:
                    if (msg.arg1 != 0) {
                        viewpager.setCurrentItem(msg.arg1, true);
                    } else {
                        viewpager.setCurrentItem(msg.arg1, true);
                    }
                    break;
                // Posted 500 ms after initData, and by a refresh before any first load has
                // succeeded. It requests the general list with an empty type ID and highlights tab
                // 0.
                case 3:
                    getfData("", 0);
                    break;
                // Sent after sendData succeeds. It rebuilds titleList from the returned typeList,
                // copying each owned entry into a new ZXHealth TypeListBean because titleList
                // holds that type. It then re-highlights the tab whose type ID equals
                // positionflag. If no tab has been tapped, or that type is gone, setVisible is not
                // called.
                case 4:
                    titleList.clear();
                    for (int i = 0;i<typeList.getData().size();i++)
                    {
                        if (typeList.getData().get(i).isUserHaveZiXun())
                        {
                            ZXHealth.DataBean.TypeListBean typeListBean = new ZXHealth.DataBean.TypeListBean();
                            typeListBean.setTypeID(typeList.getData().get(i).getTypeID());
                            typeListBean.setTypeName(typeList.getData().get(i).getTypeName());
                            typeListBean.setUserHaveZiXun(typeList.getData().get(i).isUserHaveZiXun());
                            typeListBean.setUserID(typeList.getData().get(i).getUserID());
                            titleList.add(typeListBean);
                        }
                    }
                    healthZxTitleViewAdapter.setData(titleList);
                    for (int i = 0;i<titleList.size();i++)
                    {
                        if (positionflag.equals(String.valueOf(titleList.get(i).getTypeID())))
                        {
                            healthZxTitleViewAdapter.setVisible(i);
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // tIntent starts as an empty Intent; each item click replaces it before use.
        View view = inflater.inflate(R.layout.fragment_goods_tab_zx_page, container, false);
        tIntent = new Intent();
        // Binding must happen here, before onViewCreated reads swipeRefreshLayout and initData
        // reads the bound lists.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light, android.R.color.white);
        // The footer and empty views are found directly rather than bound, and both start hidden.
        mFooterView = view.findViewById(R.id.footerView);
        mEmptyViewContainer = (FrameLayout) view.findViewById(R.id.emptyView);
        loadMoreLayout = (LinearLayout) view.findViewById(R.id.loadMoreLayout);
        mFooterView.setVisibility(View.GONE);
        mEmptyViewContainer.setVisibility(View.GONE);
        // initData must run first, because the setOrientation methods called by initView attach
        // click listeners to the adapters that initData creates.
        initData();
        initView();
    }

    public void initView()
    {
        // Each setOrientation call gives one list a layout manager and an item animator, adds a
        // divider to all but the grid, and sets that list's item click handler.
        setOrientation2();
        setOrientation3();
        setOrientation4();
        setOrientation5();
        setOrientation6();
    }

    public void initData()
    {
        // This dialog is dismissed by getfData's callback, on both success and error.
        CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
        // Registers the bottom-scroll listener that drives paging.
        scrollview.registerOnScrollViewScrollToBottom(new OnScrollBottomListener());
        dataList = new ArrayList<>();
        titleList = new ArrayList<>();
        typeList = new TypeList();
        zxHealth = new ZXHealth();
        zxListBeanList = new ArrayList<>();
        foucsListBeanList = new ArrayList<>();
        // Adapters start with null data and are filled by the request callbacks.
        healthZxTitleViewAdapter = new ZxTitleAdapter(getActivity(), null);
        zxTitleRecyclerview.setAdapter(healthZxTitleViewAdapter);
        // On a tap this shows the dialog, unless one from an earlier tap is still waiting. It then
        // records the index and type ID for refresh and paging, resets to page 1, clears both
        // accumulated lists, and picks the layout and request by tab name.
        zxTitleRecyclerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (flag)
                {
                    CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
                    flag = false;
                }
                pos = position;
                positionflag = String.valueOf(titleList.get(position).getTypeID());
                mCount = 1;
                // The clear is required because reply callbacks fill these lists only when they
                // are empty.
                zxListBeanList.clear();
                foucsListBeanList.clear();
                // The tab named 关注 is the followed-news feed: it hides the general sections, shows
                // upb and calls getgData. Any other tab does the reverse and calls getcData with
                // its type ID.
                if (titleList.get(position).getTypeName().equals("关注"))
                {
                    upa.setVisibility(View.GONE);
                    top.setVisibility(View.GONE);
                    middle.setVisibility(View.GONE);
                    bottoma.setVisibility(View.GONE);
                    bottomb.setVisibility(View.GONE);
                    upb.setVisibility(View.VISIBLE);
                    getgData(String.valueOf(titleList.get(position).getTypeID()), position);
                }else
                {
                    upa.setVisibility(View.VISIBLE);
                    top.setVisibility(View.VISIBLE);
                    middle.setVisibility(View.VISIBLE);
                    bottoma.setVisibility(View.VISIBLE);
                    bottomb.setVisibility(View.VISIBLE);
                    upb.setVisibility(View.GONE);
                    getcData(String.valueOf(titleList.get(position).getTypeID()), position);
                }
            }
        });
        healthZxContentViewAdapter = new HealthZxContentViewAdapter(getActivity(), null);
        zxContentRecyclerviewa.setAdapter(healthZxContentViewAdapter);
        healthZxRecommendViewAdapter = new HealthZxRecommendViewAdapter(getActivity(), null, mListener);
        zxRecommendRecyclerview.setAdapter(healthZxRecommendViewAdapter);
        focusItemViewAdapter = new FocusItemViewAdapter(getActivity(), null);
        focusRecyclerview.setAdapter(focusItemViewAdapter);
        healthZxBottomViewAdapter = new HealthZxBottomViewAdapter(getActivity(), null);
        zxBottomRecyclerview.setAdapter(healthZxBottomViewAdapter);
        // The pager starts with an empty PicAdapter and gets a new one whenever a reply carries
        // banners.
        viewpager.setAdapter(new PicAdapter(getActivity(), null));
        indicator.setViewPager(viewpager);
        healthZxFocusViewAdapter = new HealthZxFocusViewAdapter(getActivity(), null);
        zxContentRecyclerviewb.setAdapter(healthZxFocusViewAdapter);
        // Defers the first request by 500 ms through message 3. Since onViewCreated calls initView
        // right after initData, every click handler is attached before a reply can arrive.
        myHandler.sendMessageDelayed(myHandler.obtainMessage(3), 500);
    }

    public void setOrientation2()
    {
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        zxContentRecyclerviewa.setLayoutManager(linearLayoutManager);
        zxContentRecyclerviewa.setItemAnimator(new DefaultItemAnimator());
        zxContentRecyclerviewa.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        // Position indexes zxHealth's top list, so the top adapter and zxHealth must come from the
        // same reply.
        healthZxContentViewAdapter.setmOnItemClickListener(new HealthZxContentViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                tIntent = new Intent(getActivity(), ZxDetailActivity.class);
                tIntent.putExtra("ID", String.valueOf(zxHealth.getData().getTopZxList().get(postion).getID()));
                startActivity(tIntent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }

    public void setOrientation3()
    {
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        zxRecommendRecyclerview.setLayoutManager(linearLayoutManager);
        zxRecommendRecyclerview.setItemAnimator(new DefaultItemAnimator());
        zxRecommendRecyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        // Row clicks do nothing. The follow and comment buttons in these rows go through
        // mListener, which initData passed to the adapter.
        healthZxRecommendViewAdapter.setmOnItemClickListener(new HealthZxRecommendViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }
    public void setOrientation4()
    {
        // Four-column grid for the type list, with no divider; item clicks are ignored.
        focusRecyclerview.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        focusRecyclerview.setItemAnimator(new DefaultItemAnimator());
        focusItemViewAdapter.setmOnItemClickListener(new FocusItemViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }
    public void setOrientation5()
    {
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        zxBottomRecyclerview.setLayoutManager(linearLayoutManager);
        zxBottomRecyclerview.setItemAnimator(new DefaultItemAnimator());
        zxBottomRecyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        healthZxBottomViewAdapter.setmOnItemClickListener(new HealthZxBottomViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                tIntent = new Intent(getActivity(), ZxDetailActivity.class);
                // Position indexes zxListBeanList, so that list must hold the same rows, in the
                // same order, as the bottom adapter.
                tIntent.putExtra("ID", String.valueOf(zxListBeanList.get(postion).getID()));
                startActivity(tIntent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }
    public void setOrientation6()
    {
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        zxContentRecyclerviewb.setLayoutManager(linearLayoutManager);
        zxContentRecyclerviewb.setItemAnimator(new DefaultItemAnimator());
        zxContentRecyclerviewb.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        healthZxFocusViewAdapter.setmOnItemClickListener(new HealthZxFocusViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                tIntent = new Intent(getActivity(), ZxDetailActivity.class);
                // Position indexes foucsListBeanList, which getgData and getggMData hand to this
                // adapter directly.
                tIntent.putExtra("ID", String.valueOf(foucsListBeanList.get(postion).getID()));
                startActivity(tIntent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }
    /**
     * First-load request for the general list. It sends userID and Token from shared preferences,
     * the type ID, and mCount as page. A 200 reply sets nflag and stores zxHealth. It then posts
     * message 1 with tab i and refills the top, recommend and bottom lists, the type grid and the
     * banner pager from whichever parts are non-empty.
     */
    public void getfData(final String typeID, final int i) {
        // Stops the swipe spinner before sending, because this path never calls
        // setPullLoadMoreCompleted, yet onRefresh reaches it through message 3.
        swipeRefreshLayout.setRefreshing(false);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.getHealthZxList)
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("typeID", typeID)
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new HealthZXCallback() {
                    @Override
                    public void onError(Call call, Exception e)
                    {
                        // The dialog is dismissed before the view check, so it closes even when
                        // the view is already gone.
                        CustomProgress.dissmiss();
                        // Returns once the view is destroyed, so no field that unbind has nulled
                        // gets touched.
                        if (getView() == null) return;
                        // The toast appears only when there is no network; other errors are just
                        // logged.
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(ZXHealth response)
                    {
                        CustomProgress.dissmiss();
                        if (getView() == null) return;
                        // Non-200 codes are dropped silently; the dialog is already dismissed.
                        if (response.getCode() == 200) {
                            nflag = "full";
                            // zxHealth is replaced before message 1 is queued, so the handler,
                            // which runs after this callback returns, sees the new reply.
                            zxHealth = response;
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = i;
                            myHandler.sendMessage(message);
                            // Each adapter is cleared first, so a section whose list is empty in
                            // the reply shows nothing rather than the previous rows.
                            healthZxContentViewAdapter.setDatas(null);
                            healthZxRecommendViewAdapter.setDatas(null);
                            healthZxBottomViewAdapter.setDatas(null);
                            if (response.getData().getTopZxList().size() != 0) {
                                L.i("TAG", "1");
                                L.i("TAG", String.valueOf(response.getData().getTopZxList().size()));
                                healthZxContentViewAdapter.setDatas(response.getData().getTopZxList());
                            }
                            if (response.getData().getDoyenList().size() != 0) {
                                healthZxRecommendViewAdapter.setDatas(response.getData().getDoyenList());
                            }
                            if (response.getData().getZxList().getItems().size() != 0) {
                                // The list is filled only when it is empty, as after a tab tap.
                                // The adapter always gets just this reply's page.
                                if (zxListBeanList.size() == 0) {
                                    zxListBeanList.addAll(response.getData().getZxList().getItems());
                                }
                                healthZxBottomViewAdapter.setDatas(response.getData().getZxList().getItems());
                            }
                            if (response.getData().getTypeList().size()!= 0) {
                                focusItemViewAdapter.setDatas(response.getData().getTypeList());
                            }
                            if (response.getData().getBanner().size()!= 0) {
                                // A new PicAdapter is built per reply, and the indicator is
                                // re-attached so it tracks the new pages.
                                viewpager.setAdapter(new PicAdapter(getActivity(),response.getData().getBanner()));
                                indicator.setViewPager(viewpager);
                            }
                        }
                    }
                });
    }
    public void getData(String typeID, final int i)
    {
        // Same request and handling as getfData, except that it opens its own dialog, leaves nflag
        // alone and does not touch the spinner.
        CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.getHealthZxList)
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("typeID", typeID)
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new HealthZXCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (getView() == null) return;
                        L.i("ClassifyActivity:" + e.getMessage());
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(ZXHealth response) {
                        CustomProgress.dissmiss();
                        if (getView() == null) return;
                        if (response.getCode() == 200) {
                            zxHealth = response;
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = i;
                            myHandler.sendMessage(message);
                            healthZxContentViewAdapter.setDatas(null);
                            healthZxRecommendViewAdapter.setDatas(null);
                            healthZxBottomViewAdapter.setDatas(null);
                            if (response.getData().getTopZxList().size() != 0) {
                                L.i("TAG", "1");
                                L.i("TAG", String.valueOf(response.getData().getTopZxList().size()));
                                healthZxContentViewAdapter.setDatas(response.getData().getTopZxList());
                            }
                            if (response.getData().getDoyenList().size() != 0) {
                                healthZxRecommendViewAdapter.setDatas(response.getData().getDoyenList());
                            }
                            if (response.getData().getZxList().getItems().size() != 0) {
                                if (zxListBeanList.size() == 0) {
                                    zxListBeanList.addAll(response.getData().getZxList().getItems());
                                }
                                healthZxBottomViewAdapter.setDatas(response.getData().getZxList().getItems());
                            }
                            if (response.getData().getTypeList().size() != 0) {
                                focusItemViewAdapter.setDatas(response.getData().getTypeList());
                            }
                            if (response.getData().getBanner().size() != 0) {
                                viewpager.setAdapter(new PicAdapter(getActivity(), response.getData().getBanner()));
                                indicator.setViewPager(viewpager);
                            }
                        }
                    }
                });
    }

    /**
     * Tab-tap request for a general tab. It is handled like getfData but does not set nflag. flag
     * is reset on both outcomes so the next tap can open a dialog, and setPullLoadMoreCompleted
     * puts away the spinner and footer.
     */
    public void getcData(String typeID, final int i)
    {
        OkHttpUtils
                .get()
                .url(URIUnifiedList.getHealthZxList)
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("typeID", typeID)
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new HealthZXCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Reset before the view check, so a reply that arrives after the view is
                        // gone still re-enables the tap dialog.
                        flag = true;
                        CustomProgress.dissmiss();
                        if (getView() == null) return;
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(ZXHealth response) {
                        flag = true;
                        CustomProgress.dissmiss();
                        if (getView() == null) return;
                        if (response.getCode() == 200)
                        {
                            zxHealth = response;
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = i;
                            myHandler.sendMessage(message);
                            healthZxContentViewAdapter.setDatas(null);
                            healthZxRecommendViewAdapter.setDatas(null);
                            healthZxBottomViewAdapter.setDatas(null);
                            if (response.getData().getTopZxList().size() != 0) {
                                healthZxContentViewAdapter.setDatas(response.getData().getTopZxList());
                            }
                            if (response.getData().getDoyenList().size() != 0) {
                                healthZxRecommendViewAdapter.setDatas(response.getData().getDoyenList());
                            }
                            if (response.getData().getZxList().getItems().size() != 0) {
                                if (zxListBeanList.size() == 0) {
                                    zxListBeanList.addAll(response.getData().getZxList().getItems());
                                }
                                healthZxBottomViewAdapter.setDatas(response.getData().getZxList().getItems());
                            }
                            if (response.getData().getTypeList().size() != 0) {
                                focusItemViewAdapter.setDatas(response.getData().getTypeList());
                            }
                            if (response.getData().getBanner().size() != 0) {
                                viewpager.setAdapter(new PicAdapter(getActivity(), response.getData().getBanner()));
                                indicator.setViewPager(viewpager);
                            }
                        }
                        // Runs for non-200 replies too, so the spinner and footer are put away
                        // after every reply that reaches here with a view.
                        setPullLoadMoreCompleted();
                    }
                });
    }

    /**
     * Follow-feed request made on a tab tap. It calls a fixed path under URIUnifiedList.URI with
     * only userID, page and Token; typeID is not sent. A 200 reply posts message 1 and fills
     * foucsListBeanList only when it is empty.
     */
    public void getgData(String typeID, final int i)
    {
        OkHttpUtils
                .get()
                .url(URIUnifiedList.URI + "api/HealthConsultant/GetFollowNewsList")
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new FocusListCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        flag = true;
                        CustomProgress.dissmiss();
                        if (getView() == null) return;
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(ZxFoucsList response) {
                        flag = true;
                        CustomProgress.dissmiss();
                        if (getView() == null) return;
                        if (response.getCode() == 200)
                        {
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = i;
                            myHandler.sendMessage(message);
                            if (response.getData().getItems().size() != 0) {
                                if (foucsListBeanList.size() == 0) {
                                    foucsListBeanList.addAll(response.getData().getItems());
                                }
                                // The adapter is handed foucsListBeanList itself, so its positions
                                // line up with the clicks set in setOrientation6.
                                healthZxFocusViewAdapter.setDatas(foucsListBeanList);
                            }
                        }
                        setPullLoadMoreCompleted();
                    }
                });
    }
    public void getgRData(String typeID, final int i)
    {
        // Refresh of the follow feed; onRefresh has reset mCount, so page 1 is requested.
        CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.URI + "api/HealthConsultant/GetFollowNewsList")
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new FocusListCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (getView() == null) return;
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(ZxFoucsList response) {
                        CustomProgress.dissmiss();
                        if (getView() == null) return;
                        if (response.getCode() == 200)
                        {
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = i;
                            myHandler.sendMessage(message);
                            if (response.getData().getItems().size()!= 0) {
                                // Clears before adding, so a non-empty refreshed page replaces
                                // everything paged in. An empty reply leaves the old rows showing.
                                foucsListBeanList.clear();
                                foucsListBeanList.addAll(response.getData().getItems());
                                healthZxFocusViewAdapter.setDatas(response.getData().getItems());
                            }
                        }
                        setPullLoadMoreCompleted();
                    }
                });
    }
    /**
     * Next page of the follow feed after a bottom scroll. Example: page 1 held 10 items, mCount is
     * now 2, and page 2 returns 10, so the adapter shows 20.
     */
    public void getggMData(String typeID, final int i)
    {
        CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.URI + "api/HealthConsultant/GetFollowNewsList")
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new FocusListCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (getView() == null) return;
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(ZxFoucsList response) {
                        CustomProgress.dissmiss();
                        if (getView() == null) return;
                        if (response.getCode() == 200) {
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = i;
                            myHandler.sendMessage(message);
                            if (response.getData().getItems().size()!= 0) {
                                // Appends without the emptiness check used on a tab tap, so every
                                // further page adds to the list.
                                foucsListBeanList.addAll(response.getData().getItems());
                                healthZxFocusViewAdapter.setDatas(foucsListBeanList);
                            }
                        }
                        setPullLoadMoreCompleted();
                    }
                });
    }
    /**
     * Next page of the general list. It appends the reply's items to zxListBeanList and shows the
     * whole list. It does not replace zxHealth, so message 1 rebuilds the tabs from the previously
     * stored reply.
     */
    public void getMoreData(String typeID, final int i)
    {
        OkHttpUtils
                .get()
                .url(URIUnifiedList.getHealthZxList)
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("typeID", typeID)
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new HealthZXCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Undoes the increment made in srollToBottom. Example: mCount went from 1
                        // to 2 and page 2 failed, so mCount returns to 1 and the next scroll asks
                        // for page 2 again.
                        mCount--;
                        if (getView() == null) return;
                        setPullLoadMoreCompleted();
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }
                    @Override
                    public void onResponse(ZXHealth response)
                    {
                        if (getView() == null) return;
                        if (response.getCode() == 200) {
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = i;
                            myHandler.sendMessage(message);
                            healthZxContentViewAdapter.setDatas(null);
                            healthZxRecommendViewAdapter.setDatas(null);
                            healthZxBottomViewAdapter.setDatas(null);
                            if (response.getData().getTopZxList().size() != 0) {
                                healthZxContentViewAdapter.setDatas(response.getData().getTopZxList());
                            }
                            if (response.getData().getDoyenList().size() != 0) {
                                healthZxRecommendViewAdapter.setDatas(response.getData().getDoyenList());
                            }
                            if (response.getData().getZxList().getItems().size() != 0) {
                                // Example: with 10 rows loaded, a page of 10 grows the list and
                                // the adapter to 20.
                                zxListBeanList.addAll(response.getData().getZxList().getItems());
                                healthZxBottomViewAdapter.setDatas(zxListBeanList);
                            } else {
                                // An empty page keeps the loaded rows on screen, and mCount stays
                                // at that page number.
                                healthZxBottomViewAdapter.setDatas(zxListBeanList);
                                L.TShort(getActivity(), "没有更多数据");
                            }
                            if (response.getData().getTypeList().size()!= 0) {
                                focusItemViewAdapter.setDatas(response.getData().getTypeList());
                            }
                            if (response.getData().getBanner().size()!= 0) {
                                viewpager.setAdapter(new PicAdapter(getActivity(),response.getData().getBanner()));
                                indicator.setViewPager(viewpager);
                            }
                        }
                        setPullLoadMoreCompleted();
                    }
                });
    }
    /**
     * Refresh of a general tab. It stores the reply in zxHealth and rebuilds zxListBeanList from
     * page 1 only.
     */
    public void getRData(String typeID, final int i)
    {

        OkHttpUtils
                .get()
                .url(URIUnifiedList.getHealthZxList)
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("typeID", typeID)
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new HealthZXCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getView() == null) return;
                        setPullLoadMoreCompleted();
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }
                    @Override
                    public void onResponse(ZXHealth response)
                    {
                        if (getView() == null) return;
                        if (response.getCode() == 200) {
                            zxHealth = response;
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = i;
                            myHandler.sendMessage(message);
                            healthZxContentViewAdapter.setDatas(null);
                            healthZxRecommendViewAdapter.setDatas(null);
                            healthZxBottomViewAdapter.setDatas(null);
                            if (response.getData().getTopZxList().size() != 0) {
                                healthZxContentViewAdapter.setDatas(response.getData().getTopZxList());
                            }
                            if (response.getData().getDoyenList().size() != 0) {
                                healthZxRecommendViewAdapter.setDatas(response.getData().getDoyenList());
                            }
                            // Clearing before the size check means the emptiness test below always
                            // passes, so the list becomes exactly this reply's page, or empty.
                            zxListBeanList.clear();
                            if (response.getData().getZxList().getItems().size() != 0) {
                                if (zxListBeanList.size() == 0) {
                                    zxListBeanList.addAll(response.getData().getZxList().getItems());
                                }
                                healthZxBottomViewAdapter.setDatas(response.getData().getZxList().getItems());
                            }
                            if (response.getData().getTypeList().size()!= 0) {
                                focusItemViewAdapter.setDatas(response.getData().getTypeList());
                            }
                            if (response.getData().getBanner().size()!= 0) {
                                viewpager.setAdapter(new PicAdapter(getActivity(),response.getData().getBanner()));
                                indicator.setViewPager(viewpager);
                            }
                        }
                        setPullLoadMoreCompleted();
                    }
                });
    }

    /**
     * 提交选择的资讯类型
     */
    public void sendData(String s) {
        // s is the comma-joined type ID list built in onClick. A 200 reply is kept in typeList and
        // message 4 rebuilds the tabs from it; any other code only shows the server's message.
        CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.ChangeZXHaveType)
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("TypeIDs",s)
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new TypeListCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (getView() == null) return;
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(TypeList response) {
                        CustomProgress.dissmiss();
                        if (getView() == null) return;
                        if (response.getCode() == 200)
                        {
                            L.TShort(getActivity(), response.getMessage());
                            typeList = response;
                            myHandler.sendEmptyMessage(4);
                        }else
                        {
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * 关注
     */
    public void sendFocusData(int position)
    {
        // Follows the recommend entry at position; FollowUserID is the ID at that index in
        // zxHealth's doyen list, with a fixed Type value. On success the button stored by
        // mListener is relabelled 已关注.
        CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.FollowUser)
                .addParams("Type", "DR")
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("FollowUserID",String.valueOf(zxHealth.getData().getDoyenList().get(position).getID()))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (getView() == null) return;
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response)
                    {
                        CustomProgress.dissmiss();
                        if (getView() == null) return;
                        if (response.getCode() == 200)
                        {
                            focusButton.setText("已关注");
                            L.TShort(getActivity(), response.getMessage());
                        }else
                        {
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }
    /**
     * Set by mListener just before sendFocusData, and relabelled by the follow and unfollow
     * callbacks. It is null until a follow button has been pressed.
     */
    private Button focusButton;
    /**
     * 取消关注
     */
    public void sendCancelFocusData(int position)
    {
        // Unfollow request built from the entry at position in zxHealth's type list, sending its
        // type ID as Type and its user ID as FollowUserID. On success focusButton is relabelled +
        // 关注.
        CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.CancelFollowUser)
                .addParams("Type", String.valueOf(zxHealth.getData().getTypeList().get(position).getTypeID()))
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("FollowUserID",String.valueOf(zxHealth.getData().getTypeList().get(position).getUserID()))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (getView() == null) return;
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response)
                    {
                        CustomProgress.dissmiss();
                        if (getView() == null) return;
                        if (response.getCode() == 200)
                        {
                            focusButton.setText("+ 关注");
                            L.TShort(getActivity(), response.getMessage());
                        }else
                        {
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }
    /**
     * Button handler for recommend rows, given to their adapter in initData. Tag 1 stores the
     * pressed button and follows the entry at position, tag 2 opens HotCommentActivity, and other
     * tags are ignored.
     */
    private HealthZxRecommendViewAdapter.MyClickListener mListener = new HealthZxRecommendViewAdapter.MyClickListener()
    {
        @Override
        public void myOnClick(int position, int tag, Button v)
        {
            L.e("tag" + tag + ",position" + position);
            switch (tag) {
                case 1:
                    L.e("编辑");
                    focusButton = v;
                    sendFocusData(position);
                    break;
                case 2:
                    tIntent = new Intent(getActivity(), HotCommentActivity.class);
                    startActivity(tIntent);
                    break;
            }
        }
    };


    /**
     * Builds labels numbered from (mCount - 1) * 5 up to mCount * 20 - 1. Example: mCount = 2
     * gives Second5 through Second39, which is 35 items.
     */
    private List<String> setList()
    {
        List<String> dataList = new ArrayList<>();
        int start = (mCount - 1) * 5;
        for (int i = start; i < mCount * 20; i++) {
            dataList.add("Second" + i);
        }
        return dataList;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Pending messages are dropped before unbinding, including a still-delayed message 3, so
        // no handler case runs against fields that unbind is about to null.
        myHandler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    /**
     * Shared by the three views wired in the view binder; the branch is chosen by view ID.
     */
    @OnClick({R.id.open, R.id.titlepg_right_iv, R.id.focus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open://条目打开关闭
                // Toggles with INVISIBLE rather than GONE, so the hidden item keeps its space in
                // the layout.
                if (openItem.getVisibility() == View.VISIBLE) {
                    openItem.setVisibility(View.INVISIBLE);
                } else {
                    openItem.setVisibility(View.VISIBLE);
                }
                break;
            // The cast ties this fragment to a MainActivity host.
            case R.id.titlepg_right_iv:
                ((MainActivity) getActivity()).checkFragment4(R.id.main_my);
                break;
            // Builds the comma-separated selected type IDs by parsing each MyApplication.mchose
            // entry as an index into zxHealth's type list. Example: mchose ["0", "2"] over type
            // IDs 7, 8, 9 gives "7,9"; an empty mchose sends an empty string.
            case R.id.focus://提交选择的类型
                StringBuffer s = new StringBuffer("");
                for (int i = 0;i<MyApplication.mchose.size();i++)
                {
                    s.append(zxHealth.getData().getTypeList().get(Integer.parseInt(MyApplication.mchose.get(i))).getTypeID());
                    // A comma follows every entry except the last.
                    if (i < MyApplication.mchose.size() - 1)
                    {
                        s.append(',');
                    }
                }
                sendData(new String(s));
                break;
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh()
    {
        // Page 1 is requested whichever branch runs.
        mCount = 1;
        // Before any first load has succeeded, this repeats it through message 3. After that, it
        // refreshes the tapped tab, choosing the follow or general request by the tab name at pos.
        if (nflag==null)
        {
            // Opened here because getfData only dismisses a dialog.
            CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
            myHandler.sendEmptyMessage(3);
        }
        else
        {
            if (titleList.get(pos).getTypeName().equals("关注"))
            {
                getgRData(positionflag, pos);
            } else
            {
                getRData(positionflag, pos);
            }
        }

    }

    /**
     * Loading more data
     */
    public void loadMore() {

        // Slides the footer back to its resting offset over 300 ms. setPullLoadMoreCompleted
        // slides it down by its own height to hide it.
        mFooterView.animate()
                .translationY(0)
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Visibility is set as the animation starts because onViewCreated leaves
                        // the footer GONE.
                        mFooterView.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }

    /**
     * Called after tab, refresh and paging replies: it stops the swipe spinner and animates the
     * footer out of view.
     */
    public void setPullLoadMoreCompleted() {
        swipeRefreshLayout.setRefreshing(false);
        mFooterView.animate()
                .translationY(mFooterView.getHeight())
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    /**
     * Bottom-scroll paging: raises mCount, shows the footer and fetches the next page of the
     * current tab by its name.
     */
    class OnScrollBottomListener implements RecycleScrollview.OnScrollBottomListener {
        @Override
        public void srollToBottom() {
            // Skips paging when pos is not a valid tab index. Example: before the first reply
            // titleList is empty, so pos 0 is not below size 0 and nothing happens.
            if (pos >= titleList.size()) return;
            // Raised before the request. Example: from page 1 the request sends page 2.
            mCount++;
            loadMore();
            if (titleList.get(pos).getTypeName().equals("关注"))
            {
                getggMData(positionflag,pos);
            }else
            {
                getMoreData(positionflag, pos);
            }
            // 在这里执行翻页操作
        }
    }
}
