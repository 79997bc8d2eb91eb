/*
 * Shows a two-pane screen. The right list holds service types fetched from GetFollowType with type
 * "DR". The left list is a two-column pull-to-refresh grid of entries fetched from GetDRList for
 * the selected type. Selecting a type, pulling to refresh, loading more and returning from the
 * detail screen each request that list again, using the shared page counter mCount and the
 * selected index pos, and update the shared mBmanList that the left adapter shows. Follow and
 * unfollow taps post to the server and change the entry's follow flag on success. Every request
 * sends the stored Token header.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alrenix.medical.Callback.MBmanCallback;
import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.Callback.ServiceTypeCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.BmanLeftViewAdapter;
import com.alrenix.medical.adapter.BmanRightViewAdapter;
import com.alrenix.medical.entity.MBmanList;
import com.alrenix.medical.entity.Register;
import com.alrenix.medical.entity.ServiceTypeList;
import com.alrenix.medical.recycle.PullLoadMoreRecyclerView;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyBmanFragment extends Fragment {
    /**
     * Both views are filled in by ButterKnife in onCreateView and set back to null in
     * onDestroyView.
     */
    @Bind(R.id.leftRecyclerview)
    PullLoadMoreRecyclerView leftRecyclerview;
    @Bind(R.id.RightRecyclerview)
    RecyclerView RightRecyclerview;
    private BmanLeftViewAdapter bmanLeftViewAdapter;
    private BmanRightViewAdapter bmanRightViewAdapter;
    private List<String> dataList;
    /**
     * Holds the last service-type response. Its data list, indexed by pos, supplies the type ID
     * for every entry request after the first.
     */
    private ServiceTypeList serviceTypeList;
    /**
     * Backing list for the left grid. Positions reported by the adapter's listeners index into it,
     * so its order must match what the adapter shows.
     */
    private List<MBmanList.DataBean.ItemsBean> mBmanList;
    /**
     * One-based page number sent as "page" in every GetDRList request. setRefresh sets it back to
     * 1, onLoadMore raises it, and a failed load-more lowers it again.
     */
    private int mCount = 1;
    /**
     * Index of the selected service type in serviceTypeList's data. It is reset to 0 on each
     * service-type response and set when a right-list row is clicked.
     */
    private int pos = 0;

    private Intent tIntent;
    private int requestCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_bman, container, false);
        // Binding has to happen here, before onViewCreated uses the recycler fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first, because setOrientation1 and setOrientation2 register listeners
        // on the adapters that initData creates.
        initData();
        initView();

    }

    public void initData() {
        dataList = new ArrayList<>();
        serviceTypeList = new ServiceTypeList();
        mBmanList = new ArrayList<MBmanList.DataBean.ItemsBean>();
        // Both adapters start with no data and are filled through setDatas once the responses
        // arrive.
        bmanLeftViewAdapter = new BmanLeftViewAdapter(getActivity(), null, mListener);
        leftRecyclerview.setAdapter(bmanLeftViewAdapter);
        leftRecyclerview.setOnPullLoadMoreListener(new PullLoadMoreListener());
        bmanRightViewAdapter = new BmanRightViewAdapter(getActivity(), null);
        RightRecyclerview.setAdapter(bmanRightViewAdapter);
        bmanRightViewAdapter.setVisible(0);
    }

    public void initView() {
        setOrientation1();
        setOrientation2();
        // The layouts and click listeners are set up before any data is requested, so the first
        // response already has a configured list to fill.
        getData();
    }

    /**
     * Requests the service types. On a 200 response with data, it fills the right list and chains
     * to getData1 with the first type's ID. The progress dialog stays open until getData1's
     * callback closes it. An empty list or a non-200 code closes the dialog here.
     */
    public void getData() {
        CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetFollowType)
                .addParams("type", "DR")
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new ServiceTypeCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // The toast appears only when the network is unavailable. Any other
                        // failure is only printed to the log.
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(ServiceTypeList response) {
                        serviceTypeList = response;
                        if (response.getCode() == 200) {
                            // Resetting pos to 0 matches the first type, which is the one loaded
                            // next.
                            pos = 0;
                            if (response.getData().size() != 0) {
                                bmanRightViewAdapter.setDatas(response.getData());
                                getData1(String.valueOf(response.getData().get(0).getID()));
                            } else {
                                CustomProgress.dissmiss();
                            }
                        } else {
                            CustomProgress.dissmiss();
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }

//内容数据
    public void getData1(String id) {
        // Loads page mCount of entries for the given type ID and closes the dialog that getData
        // opened. An empty page leaves the grid untouched.
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetDRList)
                .addParams("type", id)
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new MBmanCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(MBmanList response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            if (response.getData().getItems().size() != 0) {
                                // Items are copied only while mBmanList is empty, so calling this
                                // again does not append the same page twice. A list that is
                                // already filled keeps its old contents and is sent to the adapter
                                // again.
                                if (mBmanList.size() == 0) {
                                    mBmanList.addAll(response.getData().getItems());
                                }
                                bmanLeftViewAdapter.setDatas(mBmanList);
                            }

                        } else {
                            L.TShort(getActivity(), response.getMessage());
                        }

                    }
                });
    }

    /**
     * Runs when a service type is clicked. It replaces the grid's contents with page mCount of the
     * new type, which setRefresh has just set to 1.
     */
    public void getData3(String id) {
        CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetDRList)
                .addParams("type", id)
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new MBmanCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(MBmanList response) {
                        CustomProgress.dissmiss();
                        // The list is cleared before the code is checked. A failed or empty
                        // response therefore leaves the grid empty instead of showing the previous
                        // type's entries.
                        mBmanList.clear();
                        if (response.getCode() == 200) {
                            // After the clear, mBmanList is always empty here, so in practice the
                            // condition only checks that the page has items.
                            if (response.getData().getItems().size() != 0 &&mBmanList.size() == 0) {
                                mBmanList.addAll(response.getData().getItems());
                            }
                        } else {
                            L.TShort(getActivity(), response.getMessage());
                        }
                        // The adapter gets the list in every case, even when it is empty, so
                        // entries from the previous type disappear.
                        bmanLeftViewAdapter.setDatas(mBmanList);
                    }
                });
    }

    /**
     * Handles pull-to-refresh. No progress dialog is shown because the pull indicator is already
     * visible. The indicator is completed on every path where the view still exists.
     */
    public void getRData(String id) {
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetDRList)
                .addParams("type", id)
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new MBmanCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The view may already be unbound when the callback arrives, so each use
                        // is guarded by a null check.
                        if (leftRecyclerview != null) {
                            leftRecyclerview.setPullLoadMoreCompleted();
                        }
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(MBmanList response) {
                        if (leftRecyclerview == null) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            // The list is replaced with page 1, so later load-more pages append
                            // after a fresh first page.
                            mBmanList.clear();
                            mBmanList.addAll(response.getData().getItems());
                            bmanLeftViewAdapter.setDatas(response.getData().getItems());
                            leftRecyclerview.setPullLoadMoreCompleted();
                        } else {
                            leftRecyclerview.setPullLoadMoreCompleted();
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Reloads the grid after the detail screen returns. onActivityResult has already cleared
     * mBmanList, so the size check below passes and the list is filled again.
     */
    public void getBData(String id) {
        CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetDRList)
                .addParams("type", id)
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new MBmanCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(MBmanList response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            if (mBmanList.size() == 0) {
                                mBmanList.addAll(response.getData().getItems());
                            }
                            bmanLeftViewAdapter.setDatas(response.getData().getItems());
                            leftRecyclerview.setPullLoadMoreCompleted();
                        } else {
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Appends page mCount, which onLoadMore has already raised, to the current list.
     */
    public void getMoreData(String id) {
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetDRList)
                .addParams("type", id)
                .addParams("userID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new MBmanCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Lowers the page number again so the next load-more asks for the same
                        // page. For example, if page 2 fails, mCount goes back to 1, and the next
                        // pull raises it to 2 again.
                        mCount = mCount - 1;
                        if (leftRecyclerview != null) {
                            leftRecyclerview.setPullLoadMoreCompleted();
                        }
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(MBmanList response) {
                        if (response.getCode() == 200) {
                            // The page's items are added even when there are none, but the adapter
                            // is only refreshed when the page has items.
                            mBmanList.addAll(response.getData().getItems());
                            if (response.getData().getItems().size() != 0) {
                                bmanLeftViewAdapter.setDatas(mBmanList);
                            }
                            leftRecyclerview.setPullLoadMoreCompleted();
                        } else {
                            leftRecyclerview.setPullLoadMoreCompleted();
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }
//关注   上传信息
        public void sendFocusData(final int position) {
            // Posts a follow for the entry at position. position must be a valid index into
            // mBmanList when this is called, because the ID is read before the request is sent.
            CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
            OkHttpUtils
                    .post()
                    .url(URIUnifiedList.FollowUser)
                    .addParams("Type", "DR")
                    .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                    .addParams("FollowUserID", String.valueOf(mBmanList.get(position).getID()))
                    .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                    .build()
                    .execute(new RegisterCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            CustomProgress.dissmiss();
                            if (!AppTools.isNetworkAvailable(getActivity())) {
                                Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                            }
                            L.e("ClassifyActivity:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(Register response) {
                            CustomProgress.dissmiss();
                            if (response.getCode() == 200) {
                                    // On success, the local flag is changed and the list is sent
                                    // to the adapter again, so the row redraws without another
                                    // fetch. The server's message is shown as a toast in both
                                    // branches.
                                    mBmanList.get(position).setIsFollow(true);
                                    bmanLeftViewAdapter.setDatas(mBmanList);
                                L.TShort(getActivity(), response.getMessage());
                            } else {
                                L.TShort(getActivity(), response.getMessage());
                            }
                        }
                    });
        }
    public void sendCancelFocusData(final int position) {
        // Does the same as sendFocusData but posts to CancelFollowUser and, on success, clears the
        // entry's follow flag.
        CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.CancelFollowUser)
                .addParams("Type", "DR")
                .addParams("UserID", String.valueOf(SPUtils.get(getActivity(), Constants.UserID, 0)))
                .addParams("FollowUserID", String.valueOf(mBmanList.get(position).getID()))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            mBmanList.get(position).setIsFollow(false);
                            bmanLeftViewAdapter.setDatas(mBmanList);
                            L.TShort(getActivity(), response.getMessage());
                        } else {
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }


    /**
     * Field initializers run when the fragment is constructed, so this listener already exists
     * when initData passes it to the left adapter.
     */
    private BmanLeftViewAdapter.MyClickListener mListener=new BmanLeftViewAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, int tag, View v) {
            L.e("tag"+tag+",position"+position);
            // Only tag 1 is handled. It toggles the follow state based on the entry's current
            // flag, so the request sent depends on the state stored locally.
            switch (tag) {
                case 1:
                    if (mBmanList.get(position).isIsFollow()) {
                        L.i("1");
                        sendCancelFocusData(position);
                    }else {
                        L.i("2");
                        sendFocusData(position);
                    }
                    break;
            }
        }
    };

    private List<String> setList() {
        List<String> dataList = new ArrayList<String>();
        int start = (mCount - 1) * 5;
        for (int i = start; i < mCount * 20; i++) {
            dataList.add("Second" + i);
        }
        dataList.add("add");
        return dataList;
    }

    /**
     * Both handlers stop early and complete the indicator when no service types are loaded,
     * because there would be no type ID to request.
     */
    class PullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

        @Override
        public void onRefresh() {
            if (serviceTypeList.getData() == null || serviceTypeList.getData().size() == 0) {
                leftRecyclerview.setPullLoadMoreCompleted();
                return;
            }
            // The page number is reset to 1 before the refresh request so that it asks for the
            // first page.
            setRefresh();
            getRData(String.valueOf(serviceTypeList.getData().get(pos).getID()));
        }

        @Override
        public void onLoadMore() {
            if (serviceTypeList.getData() == null || serviceTypeList.getData().size() == 0) {
                leftRecyclerview.setPullLoadMoreCompleted();
                return;
            }
            // The page number is raised before the request. getMoreData lowers it again if the
            // request fails.
            mCount = mCount + 1;
            getMoreData(String.valueOf(serviceTypeList.getData().get(pos).getID()));

        }
    }

    /**
     * Lays out the left grid in two columns. An item click opens MyBmanContentActivity with the
     * entry's ID as "doyenID" and a follow-status string chosen by isIsFollow.
     */
    public void setOrientation1() {
        leftRecyclerview.setGridLayout(2);
        bmanLeftViewAdapter.setmOnItemClickListener(new BmanLeftViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                tIntent = new Intent(getActivity(), MyBmanContentActivity.class);
                tIntent.putExtra("doyenID",String.valueOf(mBmanList.get(postion).getID()));
                if (mBmanList.get(postion).isIsFollow()) {
                    tIntent.putExtra("follow","已关注");
                }else
                    tIntent.putExtra("follow","未关注");
                requestCode=0;
                startActivityForResult(tIntent, requestCode);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }

    /**
     * Switches on resultCode, not requestCode. A result of 0, which is also
     * Activity.RESULT_CANCELED from a plain back press, reloads page 1 of the selected type, so
     * follow changes made on the detail screen appear in the grid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
       switch (resultCode){
           case 0:
               L.i("123");
               // Clearing the list first lets getBData's empty check refill it with the fresh
               // page.
               mBmanList.clear();
               setRefresh();
               getBData(String.valueOf(serviceTypeList.getData().get(pos).getID()));
               break;
       }
    }

    /**
     * Lays out the type list vertically. A click reloads the grid from page 1 of the clicked type.
     */
    public void setOrientation2() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        RightRecyclerview.setLayoutManager(linearLayoutManager);
        RightRecyclerview.setItemAnimator(new DefaultItemAnimator());
        bmanRightViewAdapter.setmOnItemClickListener(new BmanRightViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                setRefresh();
                getData3(String.valueOf(serviceTypeList.getData().get(postion).getID()));
                // pos is updated after the request is issued. Later refreshes and load-mores then
                // use the newly selected type.
                pos = postion;
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }

    private void setRefresh() {
        mCount = 1;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null. The null checks in getRData and in getMoreData's
        // error path depend on this.
        ButterKnife.unbind(this);
    }
}
