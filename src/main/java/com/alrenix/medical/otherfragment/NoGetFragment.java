/*
 * Shows a paged list of orders, fetched from the order-list endpoint with status parameter "2",
 * inside a pull-to-refresh, load-more recycler view. After the views are bound, initData builds
 * the adapter and listeners, and initView starts the first page request. A refresh resets the page
 * counter mCount to 1 and reloads. A load-more raises mCount and appends that page. orderList
 * holds the items that the click listener reads by position, so both request paths fill it
 * alongside the adapter. Row clicks open logistics details, a delete confirmation dialog or a
 * product page, depending on the tag the adapter reports.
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
import com.alrenix.medical.activity.LogisDetialActivity;
import com.alrenix.medical.activity.ProductScienceActivity;
import com.alrenix.medical.adapter.GetRecordViewAdapter;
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

public class NoGetFragment extends Fragment {
    @Bind(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    /**
     * Created in initData with no initial rows; each successful response replaces its contents
     * through setDatas.
     */
    private GetRecordViewAdapter recordViewAdapter;
    /**
     * One-based page number sent as the page parameter. onLoadMore raises it before the request
     * and a failed load-more lowers it back: 1 becomes 2 for the request, then returns to 1 on
     * error.
     */
    private int mCount = 1;
    private List<String> dataList;

    /**
     * Loaded items that the click listener indexes by adapter position; getData clears and refills
     * it, getMoreData appends to it.
     */
    private List<OrderList.DataBean.ItemsBean> orderList;

    private Intent tIntent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.all_record, container, false);
        // Binding here, before onViewCreated runs, is what lets initData and initView use
        // mPullLoadMoreRecyclerView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs first so the adapter and lists exist before the request started by
        // initView delivers its response into them.
        initData();
        initView();
    }

    public void initView() {
        // Shows the refresh spinner at once; every callback of the request below ends it with
        // setPullLoadMoreCompleted.
        mPullLoadMoreRecyclerView.setRefreshing(true);
        mPullLoadMoreRecyclerView.setGridLayout(1);
        getData();
    }

    public void initData() {
        dataList = new ArrayList<>();
        orderList = new ArrayList<>();
        // mListener is already set here because field initializers run before any lifecycle
        // method.
        recordViewAdapter = new GetRecordViewAdapter(getActivity(), null, mListener);
        mPullLoadMoreRecyclerView.setAdapter(recordViewAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreListener());
    }

    /**
     * Requests the page held in mCount for the stored phone, sends the stored token as a header,
     * and replaces the list contents with the result.
     */
    public void getData() {
        OkHttpUtils.get()
                .url(URIUnifiedList.GetOrderList)
                .addParams("phone", String.valueOf(SPUtils.get(getActivity(), Constants.Phone, "")))
                .addParams("statu", "2")
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new OrderListCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Stops the spinner before anything else so the list does not stay in the
                        // loading state after a failure.
                        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        // The toast appears only when the device has no network; any other failure
                        // is only logged.
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(OrderList response) {


                        // Only a body code of 200 counts as success; any other code shows the
                        // server's message as a short toast.
                        if (response.getCode() == 200) {
                            // Clearing before adding keeps a refresh from appending page 1 to
                            // pages loaded earlier.
                            orderList.clear();
                            orderList.addAll(response.getData().getItems());

                            // The adapter is only updated when the page has at least one item.
                            if (response.getData().getItems().size() != 0)
                                recordViewAdapter.setDatas(response.getData().getItems());
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        } else {
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            L.TShort(getActivity(),response.getMessage());
                        }
                    }
                });
    }
    /**
     * Fetches the page that onLoadMore has already advanced to and appends its items, rather than
     * replacing them, as getData does.
     */
    public void getMoreData() {
        OkHttpUtils.get()
                .url(URIUnifiedList.GetOrderList)
                .addParams("phone", String.valueOf(SPUtils.get(getActivity(), Constants.Phone, "")))
                .addParams("statu", "2")
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new OrderListCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Rolls the page back so the next load-more asks for the same page: a
                        // failed page 3 returns mCount to 2, and the next scroll requests 3 again.
                        mCount--;
                        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(OrderList response) {


                        if (response.getCode() == 200) {
                            // An empty page leaves the list and adapter unchanged and does not
                            // lower mCount.
                            if (response.getData().getItems().size() != 0) {
                                orderList.addAll(response.getData().getItems());
                                // The adapter gets the whole accumulated list, so its positions
                                // line up with orderList for the click listener.
                                recordViewAdapter.setDatas(orderList);
                            }
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        } else {
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            L.TShort(getActivity(),response.getMessage());
                        }
                    }
                });
    }

    /**
     * Created as a field initializer so it exists before initData hands it to the adapter. The tag
     * picks the action: 1 opens logistics details, 2 opens the delete dialog and 3 opens the
     * product page.
     */
    private GetRecordViewAdapter.MyClickListener mListener = new GetRecordViewAdapter.MyClickListener() {

        @Override
        public void myOnClick(int position, int tag, View v) {

            L.e("tag" + tag + ",position" + position);
            switch (tag) {
                case 1:
                    tIntent = new Intent(getActivity(), LogisDetialActivity.class);
                    // position indexes orderList, so this relies on orderList holding the same
                    // items in the same order as the adapter.
                    tIntent.putExtra("CompanExpressName",orderList.get(position).getCompanExpressName());
                    tIntent.putExtra("OrderStatu",orderList.get(position).getOrderStatu());
                    tIntent.putExtra("ExpressCode",orderList.get(position).getExpressCode());
                    tIntent.putExtra("ExpressCompany",orderList.get(position).getCompanyExpressCode());
                    startActivity(tIntent);
                    break;
                case 2:
                    //删除订单
                    showDeleteOrderDialog();
                    break;
                case 3:
                    tIntent = new Intent(getActivity(), ProductScienceActivity.class);
                    // The product ID goes into a static field on MyApplication rather than into
                    // the intent, so it has to be set before startActivity.
                    MyApplication.productID = String.valueOf(orderList.get(position).getID());
                    startActivity(tIntent);
            }
        }
    };


    /**
     * Builds 20 placeholder strings for the current page; for example, mCount 2 gives Second20
     * through Second39.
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
        // Unbinding sets mPullLoadMoreRecyclerView back to null through the generated binder,
        // pairing with the bind in onCreateView.
        ButterKnife.unbind(this);
    }

    class PullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

        @Override
        public void onRefresh() {
            // Resetting to page 1 before getData makes the reload request the first page and
            // replace the list.
            setRefresh();
            getData();
        }

        @Override
        public void onLoadMore() {
            // Advanced before the request because getMoreData reads mCount for the page parameter;
            // its onError undoes the step.
            mCount+=1;
            getMoreData();
        }
    }

    private void setRefresh() {
        mCount = 1;
    }

    private void showDeleteOrderDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own content on first show and would overwrite the custom layout.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_showmsg);//设置弹出框加载的布局

        TextView msgTv = (TextView) window.findViewById(R.id.message);
        msgTv.setText("你是否删除此订单?");


        Button leftBtn = (Button) window.findViewById(R.id.btn_left);
        Button rightBtn = (Button) window.findViewById(R.id.btn_right);

        // Closes the dialog without any further action.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
