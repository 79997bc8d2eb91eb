/*
 * Shows a paged list of outgoing score records in a list that supports pull-to-refresh and
 * pull-to-load-more. onViewCreated builds the empty list and adapter, then shows the refresh
 * indicator and requests page 1. Both requests send the stored user id and token, isIncome set to
 * 0, and the page held in mCount. A pull-down resets mCount to 1 and clears the kept rows before
 * asking again. A pull-up raises mCount and appends the next page to those rows.
 */
package com.alrenix.medical.otherfragment;

import com.alrenix.medical.http.URIUnifiedList;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alrenix.medical.Callback.IntegrationListCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.IntegrationzViewAdapter;
import com.alrenix.medical.entity.IntegrationList;
import com.alrenix.medical.recycle.PullLoadMoreRecyclerView;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OutcomeRecordFragment extends Fragment {

    @Bind(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    private IntegrationzViewAdapter integrationViewAdapter;
    private List<String> dataList;
    /**
     * Rows gathered across pages; getMoreData appends to it and hands the whole list to the
     * adapter.
     */
    private List<IntegrationList.DataBean.ItemsBean> integrationList;
    /**
     * Starts at 1 and goes back to 1 on refresh; each pull-up adds 1 before its request, so the
     * first pull-up asks for page 2.
     */
    private int mCount = 1;	//当前页码

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.outcome_record, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first, since the request started in initView answers into the adapter
        // and list that initData creates.
        initData();
        initView();
    }
    public void initView(){
        mPullLoadMoreRecyclerView.setRefreshing(true);
        mPullLoadMoreRecyclerView.setGridLayout(1);
        getData();
    }

    public void initData(){
        dataList = new ArrayList<>();
        integrationList = new ArrayList<>();
        // The adapter starts with no rows; they arrive later through setDatas.
        integrationViewAdapter = new IntegrationzViewAdapter(getActivity(), null);
        mPullLoadMoreRecyclerView.setAdapter(integrationViewAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreListener());
    }

    public void getData() {

        // User id (default 0) and token (default empty) are read from preferences on every call,
        // so each request uses the values stored at that moment.
        OkHttpUtils.get().url(URIUnifiedList.getScoreRecordList)
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("isIncome", "0")
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build().execute(new IntegrationListCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // The toast appears only when there is no network; other failures are only logged.
                if (!AppTools.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                }
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                L.i("ClassifyActivity:"+e.getMessage());
            }
            @Override
            public void onResponse(IntegrationList response) {
                if (response.getCode()==200){
                    // Rows are kept only while the list is empty, as it is after setRefresh, so a
                    // page-1 answer arriving over kept rows adds no duplicates.
                    if (integrationList.size() == 0 ){
                        integrationList.addAll(response.getData().getItems());
                    }

                    if (response.getData().getItems().size() != 0) {
                        // The adapter gets this page's items directly; an empty page leaves what
                        // it shows unchanged.
                        integrationViewAdapter.setDatas(response.getData().getItems());

                    }
                } else {
                    L.TShort(getActivity(), response.getMessage());
                }

                // The field is null if the answer arrives after onDestroyView has unbound the
                // view.
                if (mPullLoadMoreRecyclerView != null) {
                    mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                }
            }
        });
    }

    public void getMoreData() {

        OkHttpUtils.get().url(URIUnifiedList.getScoreRecordList)
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("isIncome", "0")
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build().execute(new IntegrationListCallback() {
            @Override
            public void onError(Call call, Exception e) {
                if (!AppTools.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                }
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                L.i("ClassifyActivity:"+e.getMessage());
            }
            @Override
            public void onResponse(IntegrationList response) {
                if (response.getCode()==200){

                  // An empty page adds nothing, so pulling past the last page keeps the list as it
                  // is while mCount still grows.
                  if (response.getData().getItems().size() != 0) {
                      integrationList.addAll(response.getData().getItems());
                      // The whole kept list is passed on; if page 1 gave 20 rows and page 2 gives
                      // 15, the adapter gets 35.
                      integrationViewAdapter.setDatas(integrationList);
                  }
                } else {
                    L.TShort(getActivity(), response.getMessage());
                }

                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }
        });
    }
    private List<String> setList() {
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
        ButterKnife.unbind(this);
    }
    private void setRefresh() {
        mCount = 1;
        // 刷新时丢弃已加载的数据，由第一页重新填充
        integrationList.clear();
    }

    //下拉刷新,上拉更多事件
    class PullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {
        @Override
        public void onRefresh() {
            // setRefresh must come first so the request asks for page 1 and the emptied list takes
            // its rows.
            setRefresh();
            getData();
        }
        @Override
        public void onLoadMore() {
            // Raised before the request, so after page 1 is shown, mCount becomes 2 and page 2 is
            // fetched.
            mCount += 1;

            getMoreData();
        }
    }

}
