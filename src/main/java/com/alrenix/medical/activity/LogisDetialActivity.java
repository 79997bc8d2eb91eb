/*
 * Shows the shipment tracking for one order. onCreate inflates and binds the views, and initData
 * creates an empty trace-list adapter and attaches it. initView then sets the title bar and the
 * list layout and starts getData, which requests the traces using the express code and company
 * taken from the launching intent. On a successful reply the trace list is reversed and given to
 * the adapter, while a message to myHandler fills the header text views from intent extras and the
 * response.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alrenix.medical.Callback.LogisDetailCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.LogisDetialViewAdapter;
import com.alrenix.medical.entity.LogisDetialList;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.util.Utils;
import com.alrenix.medical.view.CustomProgress;
import com.alrenix.medical.view.FullyLinearLayoutManager;
import com.alrenix.medical.view.RecycleScrollview;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class LogisDetialActivity extends BaseActivity {
    @Bind(R.id.logistics_recycleview)
    RecyclerView logisticsRecycleview;
    @Bind(R.id.logic_scroll)
    RecycleScrollview logicScroll;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.state)
    TextView state;
    @Bind(R.id.company)
    TextView company;
    @Bind(R.id.code)
    TextView code;
    @Bind(R.id.from)
    TextView from;
    /**
     * mCount selects the range of strings that setList produces.
     */
    private List<String> dataList;
    private int mCount = 1;
    private Utils dialogUtil;
    private Intent i;
    private LogisDetialViewAdapter logisDetialViewAdapter;
    /**
     * Holds the latest response: initData sets an empty instance, and onResponse replaces it
     * before the handler reads its logistic code.
     */
    private LogisDetialList logisDetialList;
    private List<LogisDetialList.MessageBean.TracesBean> logisDetialListBean;
    /**
     * Message 200 fills the header; the null check on state skips the update once unbind has
     * cleared the views, as when the reply arrives after onDestroy.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    if (state == null) {
                        break;
                    }
                    state.setText(getIntent().getStringExtra("OrderStatu"));
                    // company and from both show the same CompanExpressName extra; state comes
                    // from OrderStatu and code from the stored response.
                    company.setText(getIntent().getStringExtra("CompanExpressName"));
                    code.setText(logisDetialList.getMessage().getLogisticCode());
                    from.setText(getIntent().getStringExtra("CompanExpressName"));
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logisdetail);
        // Binding must come after setContentView and before initData and initView, which use the
        // bound views; initView also depends on the adapter that initData creates.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void initData() {
        logicScroll.smoothScrollTo(0, 20);
        dialogUtil = new Utils();
        logisDetialList = new LogisDetialList();
        dataList = new ArrayList<String>();
        logisDetialListBean = new ArrayList<>();
        // The adapter starts with no data; getData supplies the traces later through setDatas.
        logisDetialViewAdapter = new LogisDetialViewAdapter(this, null);
        logisticsRecycleview.setAdapter(logisDetialViewAdapter);

    }

    public void initView() {
        new Titlebulder(this).setLeftImage(R.mipmap.arrowleft).setTitleName("物流详情").setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置布局方向
         setOrientation1();
        getData();
    }

    public void getData() {
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        // Both query values come from intent extras, so the caller must supply ExpressCode and
        // ExpressCompany.
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetOrderTracesByJson)
                .addParams("ExpressCode", getIntent().getStringExtra("ExpressCode"))
                .addParams("ExpressCompany", getIntent().getStringExtra("ExpressCompany"))
                .build()
                .execute(new LogisDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // The toast appears only when no network is available; other failures are
                        // just logged after the progress dialog closes.
                        if (!AppTools.isNetworkAvailable(LogisDetialActivity.this)) {
                            Toast.makeText(LogisDetialActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(LogisDetialList response) {
                        CustomProgress.dissmiss();
                        // Stored before the handler message is sent, so handling message 200 reads
                        // this response.
                        logisDetialList = response;
                        // Success is the string code "1"; any other code leaves the list and the
                        // header unchanged.
                        if (response.getCode().equals("1")) {
                            L.i(response.getMessage().getEBusinessID());
                            myHandler.sendEmptyMessage(200);
                            logisDetialListBean = response.getMessage().getTraces();
                            // Reverses the trace list in place, so traces A, B, C from the server
                            // are shown as C, B, A.
                            Collections.reverse(logisDetialListBean);
                            logisDetialViewAdapter.setDatas(logisDetialListBean);
                        }
                    }
                });
    }

    /**
     * Builds placeholder strings from (mCount - 1) * 5 up to mCount * 20; with mCount = 1 that is
     * Second0 through Second19, twenty items.
     */
    private List<String> setList() {
        List<String> dataList = new ArrayList<String>();
        int start = (mCount - 1) * 5;
        for (int i = start; i < mCount * 20; i++) {
            dataList.add("Second" + i);
        }
        return dataList;
    }

    public void setOrientation1() {
        // Vertical and not reversed, so rows appear exactly in the reversed trace order set in
        // getData.
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        logisticsRecycleview.setLayoutManager(linearLayoutManager);
        logisticsRecycleview.setItemAnimator(new DefaultItemAnimator());
        logisDetialViewAdapter.setmOnItemClickListener(new LogisDetialViewAdapter.OnItemClickListener() {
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
}
