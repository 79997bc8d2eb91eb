/*
 * Shows the current user's orders, requested with statu 4, in a pull-to-refresh list that pages by
 * mCount. onViewCreated runs initData, which creates the lists, the adapter and the pull listener,
 * and then initView, which starts the first getData. A pull refresh resets mCount to 1, and
 * getData replaces orderList with page one. A load-more raises mCount, and getMoreData appends
 * that page, rolling mCount back on error. Row clicks come back through mListener, which opens a
 * delete prompt or the product screen for the clicked order.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alrenix.medical.Callback.OrderListCallback;
import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.activity.ProductScienceActivity;
import com.alrenix.medical.adapter.AllRecordViewAdapter;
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

public class AllOrderFragment extends Fragment {


    @Bind(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    /**
     * Page sent as the page parameter, starting at 1. With pages 1 to 3 shown it is 3, the next
     * load-more sends 4, and an error there returns it to 3 so the following pull asks for 4
     * again.
     */
    private int mCount = 1;
    private List<String> dataList;
    /**
     * Orders behind the list rows; mListener looks up the clicked order here by adapter position,
     * so this list has to stay in step with the adapter's data.
     */
    private List<OrderList.DataBean.ItemsBean> orderList;
    private AllRecordViewAdapter recordViewAdapter;
    private Intent tIntent;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_record, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData must run first, because getData, started by initView, uses the adapter,
        // orderList and the listener it sets up.
        initData();
        initView();
    }


    public void initView() {
        // Shows the refresh indicator for the first load; each path of getData's callback calls
        // setPullLoadMoreCompleted while the view is still bound.
        mPullLoadMoreRecyclerView.setRefreshing(true);
        mPullLoadMoreRecyclerView.setGridLayout(1);
        getData();
    }


    public void initData() {
        dataList = new ArrayList<>();
        orderList = new ArrayList<>();
        // The adapter starts with no data; mListener is already set here because field
        // initializers run when the fragment is constructed.
        recordViewAdapter = new AllRecordViewAdapter(getActivity(), null, mListener);
        mPullLoadMoreRecyclerView.setAdapter(recordViewAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreListener());

    }


    public void getData() {

        // Asks for page mCount of orders with statu 4, sending the saved phone as a parameter and
        // the saved token as a header, each read from SPUtils with an empty-string default;
        // getMoreData sends the same request and differs only in how results are merged.
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetOrderList)
                .addParams("phone", String.valueOf(SPUtils.get(getActivity(), Constants.Phone, "")))
                .addParams("statu", "4")
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new OrderListCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The toast appears only when the device has no network; other failures
                        // get no toast.
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();

                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                        // onDestroyView clears the binding, so a reply arriving after the view is
                        // gone finds this field null.
                        if (mPullLoadMoreRecyclerView != null) {
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }
                    }

                    @Override
                    public void onResponse(OrderList response) {

                        if (response.getCode() == 200) {
                            // A refresh replaces rather than appends: orderList is emptied and
                            // refilled with page one, while the adapter receives the response's
                            // own list.
                            orderList.clear();
                            orderList.addAll(response.getData().getItems());

                            if (response.getData().getItems().size() != 0) {
                                recordViewAdapter.setDatas(response.getData().getItems());
                            }
                            if (mPullLoadMoreRecyclerView != null) {
                                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            }


                        } else {
                            // Any code other than 200 passes the response's message to L.TShort
                            // and still calls setPullLoadMoreCompleted.
                            L.TShort(getActivity(), response.getMessage());
                            if (mPullLoadMoreRecyclerView != null) {
                                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            }
                        }


                    }
                });
    }


    /**
     * Loads the page that onLoadMore has just advanced mCount to and appends it to orderList.
     */
    public void getMoreData() {

        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetOrderList)
                .addParams("phone", String.valueOf(SPUtils.get(getActivity(), Constants.Phone, "")))
                .addParams("statu", "4")
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new OrderListCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();

                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                        // Undoes onLoadMore's increment so the failed page is requested again on
                        // the next load-more.
                        mCount--;
                        if (mPullLoadMoreRecyclerView != null) {
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }
                    }

                    @Override
                    public void onResponse(OrderList response) {

                        if (response.getCode() == 200) {
                            // The page is appended and the whole accumulated orderList goes to the
                            // adapter, so rows from earlier pages stay in place.
                            orderList.addAll(response.getData().getItems());
                            if (response.getData().getItems().size() != 0) {
                                recordViewAdapter.setDatas(orderList);
                            }
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();


                        } else {
                            L.TShort(getActivity(), response.getMessage());

                        }


                    }
                });

    }


    /**
     * Builds 20 placeholder strings for page mCount, numbered from (mCount - 1) * 20; for mCount 2
     * that is Second20 through Second39.
     */
    private List<String> setList() {
        List<String> dataList = new ArrayList<>();
        for (int i = (mCount - 1) * 20; i < mCount * 20; i++) {
            dataList.add("Second" + i);
        }
        return dataList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets mPullLoadMoreRecyclerView back to null, which is why the request callbacks
        // check it.
        ButterKnife.unbind(this);
    }


    /**
     * Only resets the page to 1; orderList is emptied later, in getData's success branch.
     */
    private void setRefresh() {
        // 下拉刷新你的数据
        mCount = 1;


    }


    class PullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

        @Override
        public void onRefresh() {
            setRefresh();
            getData();

        }

        @Override
        public void onLoadMore() {
            // Raised before the request so getMoreData sends the next page.
            mCount++;
            getMoreData();


        }

    }


    private void showDeleteOrderDialog() {

        // show() comes before setContentView so the dialog window exists when its content is
        // replaced with dialog_showmsg, the layout holding the message and both buttons looked up
        // below.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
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

    /**
     * The adapter reports the pressed control through tag: 1 opens the delete prompt, 2 stores the
     * clicked order's ID in MyApplication.productID and starts ProductScienceActivity, and any
     * other tag does nothing beyond the L.e call.
     */
    private AllRecordViewAdapter.MyClickListener mListener = new AllRecordViewAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, int tag, View v) {
            L.e("tag" + tag + ",position" + position);
            switch (tag) {
                case 1:

                    showDeleteOrderDialog();
                    break;
                case 2:
                    tIntent = new Intent(getActivity(), ProductScienceActivity.class);
                    MyApplication.productID = String.valueOf(orderList.get(position).getID());
                    startActivity(tIntent);

                    break;


            }
        }
    };

}
