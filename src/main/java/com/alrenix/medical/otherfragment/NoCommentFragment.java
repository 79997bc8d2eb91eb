/*
 * Lists orders from the GetOrderList endpoint, filtered with statu "3" and paged by mCount, in a
 * pull-to-refresh recycler. initView shows the refreshing state and fetches page one. A pull to
 * refresh resets mCount and refetches, replacing the cached orders. Load-more advances mCount and
 * appends the next page, and rolls mCount back if the request fails. Every request reads phone and
 * Token from SPUtils. orderList keeps the fetched orders so a clicked position can be mapped to an
 * order ID. Tag 1 opens a confirm dialog, and tag 2 opens the product screen.
 */
package com.alrenix.medical.otherfragment;

import com.alrenix.medical.http.URIUnifiedList;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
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
import com.alrenix.medical.adapter.CommentRecordViewAdapter;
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

public class NoCommentFragment extends Fragment {
    private List<String> dataList;
    /**
     * 1-based page sent as the "page" parameter: refresh resets it to 1, load-more increments it,
     * and a failed load-more decrements it.
     */
    private int mCount = 1;
    private CommentRecordViewAdapter recordViewAdapter;
    @Bind(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private Intent tIntent;
    /**
     * Orders gathered across pages; click positions index into this list.
     */
    private List<OrderList.DataBean.ItemsBean> orderList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_record, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData must run first: getData's callbacks use orderList and recordViewAdapter, which
        // initData creates.
        initData();
        initView();
    }

    public void initView() {
        // Shows the refreshing state before the first request; the callbacks end it with
        // setPullLoadMoreCompleted.
        mPullLoadMoreRecyclerView.setRefreshing(true);
        mPullLoadMoreRecyclerView.setGridLayout(1);
        getData();
    }
    public void initData() {
        dataList = new ArrayList<>();
        orderList = new ArrayList<>();
        recordViewAdapter = new CommentRecordViewAdapter(getActivity(), null,mListener);
        mPullLoadMoreRecyclerView.setAdapter(recordViewAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreListener());
    }
    class PullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {
        @Override
        public void onRefresh() {
            // Resets to page 1 before fetching, so getData asks for the first page again.
            setRefresh();
            getData();


        }

        @Override
        public void onLoadMore() {
            // Incremented before the request so getMoreData sends the next page; after the first
            // page this makes it 2.
            mCount = mCount+1;
            getMoreData();
        }

    }
    public void getData() {

        // Both SPUtils lookups default to "", so an empty phone or token is sent if nothing is
        // stored.
        OkHttpUtils.get()
                .url(URIUnifiedList.GetOrderList)
                .addParams("phone", String.valueOf(SPUtils.get(getActivity(), Constants.Phone, "")))
                .addParams("statu","3")
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token",String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new OrderListCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The network toast appears only when no connection is available; other
                        // failures are just logged.
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("TAG:"+e.getMessage());
                        // The view may already be unbound if the response arrives after
                        // onDestroyView.
                        if (mPullLoadMoreRecyclerView != null) {
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }

                    }


                    @Override
                    public void onResponse(OrderList response) {
                        Log.i("TAG", "1");
                        // Any code other than 200 leaves both lists unchanged and does not call
                        // setPullLoadMoreCompleted.
                        if (response.getCode()==200) {
                            // Clearing first makes orderList hold only page one after a refresh.
                            orderList.clear();
                            orderList.addAll(response.getData().getItems());

                            // An empty page leaves the adapter's previous items in place while
                            // orderList is now empty, so positions no longer match.
                            if (response.getData().getItems().size() != 0) {
                                recordViewAdapter.setDatas(response.getData().getItems());
                            }
                            if (mPullLoadMoreRecyclerView != null) {
                                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                            }
                        }
                        else {
                            L.TShort(getActivity(),response.getMessage());
                        }
                    }
                });
    }
    /**
     * Sends the same request as getData, but for the page mCount already advanced to.
     */
    public void getMoreData() {

        OkHttpUtils.get()
                .url(URIUnifiedList.GetOrderList)
                .addParams("phone", String.valueOf(SPUtils.get(getActivity(), Constants.Phone, "")))
                .addParams("statu","3")
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token",String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new OrderListCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("TAG:"+e.getMessage());
                        // Rolls back the increment from onLoadMore so the next attempt asks for
                        // the same page, e.g. 3 goes back to 2.
                        mCount--;
                        if (mPullLoadMoreRecyclerView != null) {
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        }

                    }


                    @Override
                    public void onResponse(OrderList response) {
                        if (response.getCode()==200) {
                            Log.i("TAG", "1");

                            // Only a non-empty page is appended, and the whole accumulated list is
                            // handed to the adapter. An empty page leaves mCount advanced, so the
                            // next load-more asks for the page after it.
                            if (response.getData().getItems().size() != 0) {
                                orderList.addAll(response.getData().getItems());
                                recordViewAdapter.setDatas(orderList);
                            }
                            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        } else {
                            L.TShort(getActivity(),response.getMessage());
                        }
                    }
                });
    }
    /**
     * Builds twenty strings for the current page; with mCount 2 this gives "Second20" to
     * "Second39".
     */
    private List<String> setList(){

        List<String> dataList = new ArrayList<>();
        int start = (mCount - 1) * 20;
        for (int i = start; i < mCount * 20; i++) {
            dataList.add("Second" + i);
        }

        return dataList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mPullLoadMoreRecyclerView, which is why the callbacks check it before use.
        ButterKnife.unbind(this);
    }

    private void setRefresh(){
        mCount = 1;
    }
    /**
     * Tag 1 opens the delete prompt, and tag 2 opens ProductScienceActivity for the order at
     * position. Position must lie within orderList, or get throws.
     */
    private CommentRecordViewAdapter.MyClickListener mListener = new CommentRecordViewAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, int tag, View v) {
            L.e("tag"+tag+",position"+position);
            switch (tag) {
                case 1:
                    showDeleteOrderDialog();
                    break;
                case 2:
                    tIntent = new Intent(getActivity(), ProductScienceActivity.class);
                    // The ID is stored in the shared MyApplication.productID field rather than in
                    // the Intent, before the activity starts.
                    MyApplication.productID=String.valueOf(orderList.get(position).getID());
                    startActivity(tIntent);
                    break;
            }
        }
    };
    private void showDeleteOrderDialog(){

        // show() must come before setContentView, because an AlertDialog installs its own content
        // when first shown; setting the layout afterwards replaces it.
        final AlertDialog dialog= new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_showmsg);
        TextView message= (TextView) window.findViewById(R.id.message);
        message.setText("你是否删除此订单?");
        Button left=(Button)window.findViewById(R.id.btn_left);
        Button right=(Button)window.findViewById(R.id.btn_right);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Both buttons only dismiss the dialog.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
