/*
 * Shows the user's unpaid orders in a pull-to-refresh list that pages through a server query.
 * onViewCreated builds the empty adapter and the pull listener, then starts the page-1 request.
 * Refresh resets mCount to 1, load-more increments it, and getData sends that page with the phone
 * and token read from SPUtils. Results build up in orderList, which is handed to the adapter after
 * each success and which item clicks index into. The error path and both response branches end by
 * calling setPullLoadMoreCompleted.
 */
package com.alrenix.medical.otherfragment;

import com.alrenix.medical.http.URIUnifiedList;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alrenix.medical.Callback.OrderListCallback;
import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.activity.ProductScienceActivity;
import com.alrenix.medical.adapter.PayRecordViewAdapter;
import com.alrenix.medical.entity.OrderList;
import com.alrenix.medical.recycle.PullLoadMoreRecyclerView;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 待付款订单
 */
public class NoPayFragment extends Fragment {
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    /**
     * Page number of the request in flight or the next one, starting at 1. It reaches the server
     * only as the "page" parameter.
     */
    private int mCount = 1;
    private List<OrderList.DataBean.ItemsBean> orderList;
    private PayRecordViewAdapter recordViewAdapter;
    private Intent tIntent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_record, container, false);
        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.pullLoadMoreRecyclerView);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first, since it creates orderList and the adapter that the callbacks
        // of the request started in initView write to.
        initData();
        initView();
    }

    public void initView() {
        // The spinner is shown by hand because setRefreshing does not call onRefresh; getData
        // below does the loading.
        mPullLoadMoreRecyclerView.setRefreshing(true);
        mPullLoadMoreRecyclerView.setGridLayout(1);
        getData();
    }

    public void initData() {
        orderList = new ArrayList<>();
        // The adapter starts with no data. mListener is already set here because field
        // initializers run at construction.
        recordViewAdapter = new PayRecordViewAdapter(getActivity(), null, mListener);
        mPullLoadMoreRecyclerView.setAdapter(recordViewAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreListener());
    }

    /** 第 mCount 页; 第一页替换列表, 之后的页接在后面 */
    public void getData() {
        OkHttpUtils.get()
                .url(URIUnifiedList.GetOrderList)
                .addParams("phone", String.valueOf(SPUtils.get(getActivity(), Constants.Phone, "")))
                .addParams("statu", "1")
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new OrderListCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("NoPayFragment:" + e.getMessage());
                        // A failed load-more steps mCount back, so the next load-more asks for the
                        // same page again; page 1 is never decremented. For example, if page 3
                        // fails, mCount returns to 2 and the next scroll asks for 3 again.
                        if (mCount > 1) {
                            mCount--;
                        }
                        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onResponse(OrderList response) {
                        if (response.getCode() == 200) {
                            if (mCount == 1) {
                                // Page 1 replaces the list, so a refresh drops old rows; later
                                // pages append to it.
                                orderList.clear();
                            }
                            orderList.addAll(response.getData().getItems());
                            recordViewAdapter.setDatas(orderList);
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        } else {
                            L.TShort(getActivity(), response.getMessage());
                            // The spinner and footer are released here too; otherwise load-more
                            // would stay blocked.
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }
                    }
                });
    }

    class PullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {
        @Override
        public void onRefresh() {
            // Pull-to-refresh always restarts from page 1.
            mCount = 1;
            getData();
        }

        @Override
        public void onLoadMore() {
            mCount++;
            getData();
        }
    }

    private PayRecordViewAdapter.MyClickListener mListener = new PayRecordViewAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, int type, View v) {
            // Type 1 opens the delete prompt and type 2 opens the product page; any other type
            // does nothing. position indexes orderList.
            switch (type) {
                case 1:
                    showDeleteDialog();
                    break;
                case 2:
                    tIntent = new Intent(getActivity(), ProductScienceActivity.class);
                    // The order's ID is placed in the static MyApplication.productID before the
                    // activity starts, since the Intent carries no extras.
                    MyApplication.productID = String.valueOf(orderList.get(position).getID());
                    startActivity(tIntent);
                    break;
            }
        }
    };

    private void showDeleteDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // The dialog is shown before its window content is replaced, so the custom layout takes
        // the place of the one the AlertDialog installs when first shown.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_showmsg);
        TextView message = (TextView) window.findViewById(R.id.message);
        message.setText("你是否删除此订单?");
        Button cancel = (Button) window.findViewById(R.id.btn_left);
        Button ok = (Button) window.findViewById(R.id.btn_right);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
