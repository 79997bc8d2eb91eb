/*
 * Shows the user's ticket cards from a server in a single pull-to-load list. onViewCreated
 * attaches an adapter with no data and a pull listener, then initView requests page 1 while a
 * progress indicator is shown, and gives non-empty results to the adapter. Pull-to-refresh and
 * load-more send no request; both run loadMore, which after one second appends placeholder strings
 * from setList to dataList, notifies the adapter and ends the pull state. mCount is shared between
 * the listener and setList.
 */
package com.alrenix.medical.otherfragment;

import com.alrenix.medical.http.URIUnifiedList;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alrenix.medical.Callback.CardListCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.MyTicketViewAdapter;
import com.alrenix.medical.entity.CardList;
import com.alrenix.medical.recycle.PullLoadMoreRecyclerView;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyTicketFragment extends Fragment {
    private MyTicketViewAdapter myTicketViewAdapter;
    private List<String> dataList;
    /**
     * Counter read by setList; raised by load-more and reset to 1 by refresh.
     */
    private int mCount = 1;

    @Bind(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    public MyTicketFragment() {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_ticket, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
    }

    public void initView() {
        mPullLoadMoreRecyclerView.setGridLayout(1);
        getData();

    }

    public void initData() {
        dataList = new ArrayList<>();
        // The adapter starts without data; a successful response fills it through setDatas.
        myTicketViewAdapter = new MyTicketViewAdapter(getActivity(), null);
        mPullLoadMoreRecyclerView.setAdapter(myTicketViewAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreListener());
    }

    public void getData() {
        // Shown before the request and dismissed first in both callbacks, so it closes whatever
        // the outcome.
        CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);

        OkHttpUtils.get()
                .url(URIUnifiedList.getCardList)
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("page", "1")
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new CardListCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // Distinguishes no connection from other failures with two different
                        // toasts.
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();

                    }

                    @Override
                    public void onResponse(CardList response) {
                        CustomProgress.dissmiss();
                        // Data is replaced only for code 200 with at least one item; an empty
                        // result leaves the adapter's current contents in place.
                        if (response.getCode() == 200 && response.getData().getItems().size() != 0) {
                            myTicketViewAdapter.setDatas(response.getData().getItems());
                        }

                    }

                });
    }

    private void loadMore() {
        // The no-argument Handler posts to the calling thread's looper, and the task runs 1000 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // By the time the task runs the view may be destroyed and this field nulled by
                // unbind, so the task stops here.
                if (mPullLoadMoreRecyclerView == null) {
                    return;
                }
                dataList.addAll(setList());
                myTicketViewAdapter.notifyDataSetChanged();
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }
        }, 1000);
    }

    /**
     * With mCount 1 this yields "Second0" to "Second19"; after one load-more mCount is 2 and it
     * yields "Second20" to "Second39".
     */
    private List<String> setList() {
        List<String> dataList = new ArrayList<String>();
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

    class PullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

        @Override
        public void onRefresh() {
            setRefresh();
            loadMore();
        }

        @Override
        public void onLoadMore() {
            // Incremented first so setList produces the next block of 20 strings.
            mCount++;
            loadMore();
        }
    }

    /**
     * Only the counter is reset; dataList keeps its earlier entries, and the following loadMore
     * appends the first block to them.
     */
    private void setRefresh() {
        mCount = 1;
    }
}
