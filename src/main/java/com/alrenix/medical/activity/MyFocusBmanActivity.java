/*
 * Shows a list of followed entries in a RecyclerView, fetched from the GetFriendList endpoint,
 * with three tab buttons ryc, drc and ysc that choose the list type. onCreate binds the views,
 * then creates the adapter and layout manager before the first request for the type held in type.
 * onClick keeps the current tab in flag and ignores taps on the tab already shown. Otherwise it
 * slides the new tab down and the old one up with slideview and slideviewd, then reloads with the
 * matching type. All three tabs stay disabled until slideview's end callback enables them again.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrenix.medical.Callback.FocusCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.FocusLeftViewAdapter;
import com.alrenix.medical.entity.FoucsList;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Utils;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的关注
 */
public class MyFocusBmanActivity extends BaseActivity {
    private List<String> dataList;
    private Intent i;
    private FocusLeftViewAdapter focusLeftViewAdapter;
    /**
     * Page number sent as the page query parameter of each request in getData.
     */
    private int mCount = 1;
    @Bind(R.id.leftRecyclerview)
    RecyclerView leftRecyclerview;
    @Bind(R.id.ryl)
    ImageView ryl;
    @Bind(R.id.ryc)
    ImageView ryc;
    @Bind(R.id.drl)
    ImageView drl;
    @Bind(R.id.drc)
    ImageView drc;
    @Bind(R.id.ysl)
    ImageView ysl;
    @Bind(R.id.ysc)
    ImageView ysc;
    private Animation animation;
    private Animation animation1;
    /**
     * Current tab, one of "ry", "dr" or "ys". This screen opens on "dr", which matches type "DR"
     * below.
     */
    private String flag = "dr";
    /**
     * Used only for the first request. getData takes its own type argument, so later tab switches
     * pass literal values and leave this field unchanged.
     */
    private String type = "DR";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound ids up in it.
        // initData must come before initView because setOrientation1 registers a listener on the
        // adapter that initData creates.
        setContentView(R.layout.activity_my_bmfocus);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void initData() {
        dataList = new ArrayList<>();
        // The adapter starts with no data; rows appear once a getData callback calls setDatas.
        focusLeftViewAdapter = new FocusLeftViewAdapter(this, null);
        leftRecyclerview.setAdapter(focusLeftViewAdapter);
    }

    public void initView() {

        setOrientation1();
        getData(type);
    }

    /*
      获取数据
     */
    public void getData(String type) {
        // A non-cancelable progress dialog covers the screen until either callback dismisses it.
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        // GET request carrying the tab type, the stored user id (0 if none is saved), the page
        // number, and the stored token as a header (empty string if none).
        OkHttpUtils.get().url(URIUnifiedList.GetFriendList)
                .addParams("type", type)
                .addParams("userID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("page", String.valueOf(mCount)).addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build().execute(new FocusCallback() {
            @Override
            public void onError(Call call, Exception e) {
                CustomProgress.dissmiss();
                Log.i("TAG", "1");
                // On any failure the list is cleared, so no rows from the previous tab remain. The
                // toast then tells a missing network apart from other errors.
                focusLeftViewAdapter.setDatas(null);
                if (!AppTools.isNetworkAvailable(MyFocusBmanActivity.this)) {
                    Toast.makeText(MyFocusBmanActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MyFocusBmanActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                }
                L.i("ClassifyActivity:" + e.getMessage());

            }

            @Override
            public void onResponse(FoucsList response) {
                CustomProgress.dissmiss();
                // Only code 200 with a non-empty item list fills the list; any other code or an
                // empty list clears it. With code 200, getData() and its items must be non-null,
                // since size() is called on them directly.
                if (response.getCode() == 200) {
                    if (response.getData().getItems().size() != 0) {

                        focusLeftViewAdapter.setDatas(response.getData().getItems());
                    } else {
                        focusLeftViewAdapter.setDatas(null);
                    }
                } else {
                    focusLeftViewAdapter.setDatas(null);
                }

            }
        });

    }

    private List<String> setList() {
        List<String> dataList = new ArrayList<>();
        int start = (mCount - 1) * 5;
        for (int i = start; i < mCount * 20; i++) {
            dataList.add("Second" + i);
        }

        return dataList;
    }

    public void setOrientation1() {
        // Vertical, non-reversed list. The item click and long-click listeners below do nothing.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        leftRecyclerview.setLayoutManager(linearLayoutManager);
        leftRecyclerview.setItemAnimator(new DefaultItemAnimator());
        focusLeftViewAdapter.setmOnItemClickListener(new FocusLeftViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.back, R.id.ryc, R.id.drc, R.id.ysc})
    public void onClick(View view) {
        // Worked case from the starting flag "dr": tapping ryc disables all three tabs, slides ryc
        // down by 80 and drc up by 80, sets flag to "ry" and requests type "User". Tapping ryc
        // again then does nothing, because flag already equals "ry".
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // ryc maps to flag "ry" and type "User", drc to "dr" and "DR", and ysc to "ys" and
            // "Doctor".
            case R.id.ryc:
                if (!flag.equals("ry")) {

                    // Both inner branches call slideview, because flag holds one of the other two
                    // values here. Its end callback is what re-enables these tabs.
                    ryc.setEnabled(false);
                    drc.setEnabled(false);
                    ysc.setEnabled(false);
                    if (flag.equals("ys")) {
                        slideview(0, 80, ryc);
                        slideviewd(0, -80, ysc);
                    } else if (flag.equals("dr")) {
                        slideview(0, 80, ryc);
                        slideviewd(0, -80, drc);
                    }
                    // flag changes before the request returns, so a failed request still leaves
                    // the new tab selected over an empty list.
                    flag = "ry";
                    getData("User");
                }
                break;

            case R.id.drc:
                if (!flag.equals("dr")) {
                    ryc.setEnabled(false);
                    drc.setEnabled(false);
                    ysc.setEnabled(false);
                    if (flag.equals("ry")) {
                        slideview(0, 80, drc);
                        slideviewd(0, -80, ryc);
                    } else if (flag.equals("ys")) {
                        slideview(0, 80, drc);
                        slideviewd(0, -80, ysc);
                    }
                    flag = "dr";
                    getData("DR");
                }
                break;

            case R.id.ysc:
                if (!flag.equals("ys")) {
                    ryc.setEnabled(false);
                    drc.setEnabled(false);
                    ysc.setEnabled(false);
                    if (flag.equals("ry")) {
                        slideview(0, 80, ysc);
                        slideviewd(0, -80, ryc);
                    } else if (flag.equals("dr")) {
                        slideview(0, 80, ysc);
                        slideviewd(0, -80, drc);
                    }
                    flag = "ys";
                    getData("Doctor");
                }
                break;
        }
    }

    /*
     * 纵向平移选中的按钮，结束后重新启用三个按钮
     * */
    public void slideview(float fromY, final float toY, final View view) {

        // Moves from fromY to toY pixels over 2000 ms with an overshoot, for example 0 to 80 for a
        // newly chosen tab.
        TranslateAnimation interpolator = new TranslateAnimation(0, 0, fromY, toY);
        interpolator.setInterpolator(new OvershootInterpolator());
        interpolator.setDuration(2000);
        view.startAnimation(interpolator);

        interpolator.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // clearAnimation drops the translated drawing, and the margins then hold the new
                // position instead. The top margin becomes 52 dp and the bottom becomes toY in dp,
                // so toY 80 gives 80 dp, while the animation itself moved 80 pixels.
                view.clearAnimation();
                setLayoutY(view, Utils.dp2px(MyFocusBmanActivity.this, Float.parseFloat("52")), Utils.dp2px(MyFocusBmanActivity.this, toY));
                // The only place the three tabs are enabled again after onClick disabled them.
                ryc.setEnabled(true);
                drc.setEnabled(true);
                ysc.setEnabled(true);
            }
        });

    }

    /*
     * 纵向平移之前选中的按钮
     * */
    public void slideviewd(float fromY, final float toY, final View view) {

        TranslateAnimation interpolator = new TranslateAnimation(0, 0, fromY, toY);
        interpolator.setInterpolator(new OvershootInterpolator());
        interpolator.setDuration(2000);

        interpolator.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                // The previous tab ends with a top margin of 25 dp and a bottom margin of 35 dp,
                // whatever toY was.
                setLayoutY(view, Utils.dp2px(MyFocusBmanActivity.this, Float.parseFloat("25")), Utils.dp2px(MyFocusBmanActivity.this, Float.parseFloat("35")));
            }
        });
        view.startAnimation(interpolator);
    }

    /**
     * 设置控件的上边距和下边距
     */
    public static void setLayoutY(View v, int y, int ya) {
        // The cast is unchecked, so the view's parent must supply margin layout params or a
        // ClassCastException is thrown. Left and right margins are kept.
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        // y为上边距，ya为下边距
        margin.setMargins(margin.leftMargin, y, margin.rightMargin, ya);
        // Setting the params again makes the view request a new layout with the changed margins.
        v.setLayoutParams(margin);
    }
}
