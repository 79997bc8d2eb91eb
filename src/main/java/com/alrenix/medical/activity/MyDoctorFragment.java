/*
 * Shows service types in a vertical list on the right and a two-column, pull-to-refresh grid of
 * doctors on the left, where each doctor can be followed or unfollowed. getData fetches the types,
 * fills the right pane and chains into getData1 to load the doctors of the first type. Every
 * doctor request sends the type ID, the user ID and token read through SPUtils, and the page
 * number mCount. Results go into mDoctoerList, which click handlers index into. pos tracks the
 * selected type. Selecting a type, refreshing, or returning from the detail screen with result
 * code 0 resets mCount to 1, while load-more advances it and rolls it back on failure.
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

import com.alrenix.medical.Callback.MDoctorCallback;
import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.Callback.ServiceTypeCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.DoctorLeftViewAdapter;
import com.alrenix.medical.adapter.DoctorRightViewAdapter;
import com.alrenix.medical.entity.MDoctoerList;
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

public class MyDoctorFragment extends Fragment {

    /**
     * Doctor grid, bound in onCreateView and set back to null by ButterKnife.unbind in
     * onDestroyView, which is why some network callbacks check it for null.
     */
    @Bind(R.id.leftRecyclerview)
    PullLoadMoreRecyclerView leftRecyclerview;
    /**
     * List of service types; a row click picks the type whose doctors the left grid shows.
     */
    @Bind(R.id.RightRecyclerview)
    RecyclerView RightRecyclerview;

    private List<String> dataList;
    /**
     * 1-based page number sent as the page parameter; setRefresh resets it, onLoadMore increments
     * it, and a failed load-more decrements it.
     */
    private int mCount = 1;
    private DoctorLeftViewAdapter doctorLeftViewAdapter;
    private DoctorRightViewAdapter doctorRightViewAdapter;
    /**
     * Replaced wholesale by getData's response. Until then it is a freshly constructed instance,
     * so hasServiceTypes is checked before the pull gestures read it.
     */
    private ServiceTypeList serviceTypeList;
    /**
     * Doctors in the grid; positions reported by the left adapter's click listeners are used as
     * indexes into this list.
     */
    private List<MDoctoerList.DataBean.ItemsBean> mDoctoerList;
    /**
     * Index of the selected type within serviceTypeList's data, read by refresh, load-more and the
     * detail-screen return.
     */
    private int pos = 0;

    private Intent tIntent;
    /**
     * Set to 0 before each startActivityForResult call; the onActivityResult parameter of the same
     * name shadows it.
     */
    private int requestCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.my_doctor, container,false);
        // Binding must happen here, before onViewCreated runs initData, which calls methods on
        // both bound list views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must come first: it creates the adapters that initView's setOrientation methods
        // register listeners on and that getData's callbacks fill.
        initData();
        initView();
    }

    public void initData() {
        dataList = new ArrayList<>();
        serviceTypeList=new ServiceTypeList();
        mDoctoerList=new ArrayList<>();
        // Both adapters start with null data and are filled later through setDatas from the
        // network callbacks. mListener is a field initializer, so it already exists here and
        // receives the buttons clicked inside grid items.
        doctorLeftViewAdapter = new DoctorLeftViewAdapter(getActivity(), null,mListener);
        leftRecyclerview.setAdapter(doctorLeftViewAdapter);
        // Pull-down and scroll-to-end gestures go to the inner PullLoadMoreListener, which reuses
        // the type at pos.
        leftRecyclerview.setOnPullLoadMoreListener(new PullLoadMoreListener());

        doctorRightViewAdapter = new DoctorRightViewAdapter(getActivity(), null);
        RightRecyclerview.setAdapter(doctorRightViewAdapter);
        doctorRightViewAdapter.setVisible(0);

    }

    public void initView() {
        // Both layouts and their click handlers are set up before getData starts, so they are in
        // place when the first response fills the adapters.
        setOrientation1();
        setOrientation2();
        getData();

    }

    public void getData() {
        // On success this dialog stays open through the chained getData1 request, whose callback
        // dismisses it. Every other path below dismisses it directly.
        CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetFollowType)
                .addParams("type", "Doctor")
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new ServiceTypeCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // A toast appears only when AppTools reports no network; other failures
                        // are printed only.
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(ServiceTypeList response) {
                        serviceTypeList=response;
                        if (response.getCode()==200){
                            // A fresh type list always selects its first entry, matching the
                            // getData1 request for index 0 below.
                            pos=0;
                            if (response.getData().size()!=0){
                                doctorRightViewAdapter.setDatas(response.getData());
                                getData1(String.valueOf(serviceTypeList.getData().get(0).getID()));
                            }else{
                                CustomProgress.dissmiss();
                            }

                        }else{
                            CustomProgress.dissmiss();
                            L.TShort(getActivity(), response.getMessage());
                        }

                    }
                });
    }

    /**
     * Loads the first doctor page for the initial type and dismisses the dialog that getData
     * opened. Items are copied into mDoctoerList only while it is still empty, so a repeated
     * response adds no duplicates. An empty page leaves the grid as it was.
     */
    public void getData1(String id){
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetDoctorList)
                .addParams("type",id)
                .addParams("userID",String.valueOf(SPUtils.get(getActivity(),Constants.UserID,0)))
                .addParams("page",String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new MDoctorCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(MDoctoerList response) {
                        CustomProgress.dissmiss();
                        if (response.getCode()==200){
                            if (response.getData().getItems().size()!=0){
                                if (mDoctoerList.size()==0){
                                    mDoctoerList.addAll(response.getData().getItems());
                                }
                                doctorLeftViewAdapter.setDatas(mDoctoerList);
                            }

                        }else{
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Reloads the grid after a type is picked, with its own progress dialog. Each response clears
     * mDoctoerList before the checks, so the inner empty-check always passes. The adapter is
     * rebound at the end in every case, so a non-200 or empty response shows an empty grid. The
     * error path keeps the previous list.
     */
    public void getData3(String id){
        CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetDoctorList)
                .addParams("type",id)
                .addParams("userID",String.valueOf(SPUtils.get(getActivity(),Constants.UserID,0)))
                .addParams("page",String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new MDoctorCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(MDoctoerList response) {
                        CustomProgress.dissmiss();
                        mDoctoerList.clear();
                        if (response.getCode()==200){
                            if (response.getData().getItems().size()!=0){
                                if (mDoctoerList.size()==0){
                                    mDoctoerList.addAll(response.getData().getItems());
                                }
                            }

                        }else{
                            L.TShort(getActivity(), response.getMessage());
                        }
                        doctorLeftViewAdapter.setDatas(mDoctoerList);
                    }
                });
    }

    /**
     * Pull-to-refresh reload of page 1 for the type at pos. On code 200 the list is replaced by
     * the new items, and every path ends the refresh indicator.
     */
    public void getRData(String id){
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetDoctorList)
                .addParams("type",id)
                .addParams("userID",String.valueOf(SPUtils.get(getActivity(),Constants.UserID,0)))
                .addParams("page",String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new MDoctorCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Returns early when the response arrives after onDestroyView has unbound
                        // the views.
                        if (leftRecyclerview == null) return;
                        leftRecyclerview.setPullLoadMoreCompleted();
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(MDoctoerList response) {
                        if (leftRecyclerview == null) return;
                        if (response.getCode()==200){
                            mDoctoerList.clear();
                            mDoctoerList.addAll(response.getData().getItems());
                            doctorLeftViewAdapter.setDatas(response.getData().getItems());
                            leftRecyclerview.setPullLoadMoreCompleted();
                        }else{
                            leftRecyclerview.setPullLoadMoreCompleted();
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Reloads the selected type after the detail screen returns. onActivityResult clears
     * mDoctoerList first, so the empty-check lets the new items in. The adapter receives the
     * response items and the pull indicator is ended.
     */
    public void getBData(String id){
        CustomProgress.showProgress(getActivity(), "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetDoctorList)
                .addParams("type",id)
                .addParams("userID",String.valueOf(SPUtils.get(getActivity(),Constants.UserID,0)))
                .addParams("page",String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new MDoctorCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(MDoctoerList response) {
                        CustomProgress.dissmiss();
                        if (response.getCode()==200){
                            if (mDoctoerList.size()==0){
                                mDoctoerList.addAll(response.getData().getItems());
                            }
                            doctorLeftViewAdapter.setDatas(response.getData().getItems());
                            leftRecyclerview.setPullLoadMoreCompleted();
                        }else{
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Appends the page numbered mCount, which onLoadMore has already advanced. Example: with page
     * 1 shown, load-more sets mCount to 2. If that request errors or returns a code other than
     * 200, mCount drops back to 1, so the next load-more asks for page 2 again.
     */
    public void getMoreData(String id){
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetDoctorList)
                .addParams("type",id)
                .addParams("userID",String.valueOf(SPUtils.get(getActivity(), Constants.UserID,0)))
                .addParams("page",String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(getActivity(), Constants.Token, "")))
                .build()
                .execute(new MDoctorCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        mCount -= 1;
                        if (leftRecyclerview != null) leftRecyclerview.setPullLoadMoreCompleted();
                        if (!AppTools.isNetworkAvailable(getActivity())) {
                            Toast.makeText(getActivity(), "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(MDoctoerList response) {
                        if (response.getCode()==200){
                            mDoctoerList.addAll(response.getData().getItems());
                            // An empty page adds nothing and skips the adapter update, but the
                            // indicator below is still ended.
                            if (response.getData().getItems().size()!=0){
                                doctorLeftViewAdapter.setDatas(mDoctoerList);
                            }
                            leftRecyclerview.setPullLoadMoreCompleted();
                        }else{
                            mCount -= 1;
                            leftRecyclerview.setPullLoadMoreCompleted();
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Receives button clicks inside grid items along with the item's position and a tag.
     */
    private DoctorLeftViewAdapter.MyClickListener mListener=new DoctorLeftViewAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, int tag, View v) {
            L.e("tag"+tag+",position"+position);
            // Tag 1 toggles following of the doctor at that position, deciding by the item's
            // current isIsFollow flag. Other tags do nothing beyond the L.e call above.
            switch(tag){
                case 1:
                    if (mDoctoerList.get(position).isIsFollow()){
                        sendCancelFocusData(position);
                    }else{
                        sendFocusData(position);
                    }
                    break;
            }
        }
    };

    /**
     * Posts a follow request for the doctor at position. The position is looked up in mDoctoerList
     * again when the response arrives, so the flag goes on whichever item holds that index then.
     * The server message goes to L.TShort on success and on failure alike.
     */
    public void sendFocusData(final int position) {
        CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.FollowUser)
                .addParams("Type", "Doctor")
                .addParams("UserID",String.valueOf(SPUtils.get(getActivity(),Constants.UserID,0)))
                .addParams("FollowUserID", String.valueOf(mDoctoerList.get(position).getID()))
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
                        if (response.getCode()==200){
                            // Updating the local flag and rebinding shows the new state without
                            // reloading the page, and the next tap on the button sends the
                            // opposite request.
                            mDoctoerList.get(position).setIsFollow(true);
                            doctorLeftViewAdapter.setDatas(mDoctoerList);
                            L.TShort(getActivity(), response.getMessage());
                        }else{
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Same flow as sendFocusData but posts to CancelFollowUser and clears the flag on code 200.
     */
    public void sendCancelFocusData(final int position){
        CustomProgress.showProgress(getActivity(), "上传数据中...", false, null);
        OkHttpUtils
                .post()
                .url(URIUnifiedList.CancelFollowUser)
                .addParams("Type", "Doctor")
                .addParams("UserID",String.valueOf(SPUtils.get(getActivity(),Constants.UserID,0)))
                .addParams("FollowUserID", String.valueOf(mDoctoerList.get(position).getID()))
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
                        if (response.getCode()==200){
                            mDoctoerList.get(position).setIsFollow(false);
                            doctorLeftViewAdapter.setDatas(mDoctoerList);
                            L.TShort(getActivity(), response.getMessage());
                        }else{
                            L.TShort(getActivity(), response.getMessage());
                        }
                    }
                });
    }


    /**
     * Both gestures reuse the type at pos. When no types have loaded yet they only end the
     * indicator, because reading serviceTypeList.getData().get(pos) needs a non-empty list.
     */
    class PullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

        @Override
        public void onRefresh() {
            if (!hasServiceTypes()) {
                leftRecyclerview.setPullLoadMoreCompleted();
                return;
            }
            // Refresh always restarts at page 1.
            setRefresh();
            getRData(String.valueOf(serviceTypeList.getData().get(pos).getID()));
        }

        @Override
        public void onLoadMore() {
            if (!hasServiceTypes()) {
                leftRecyclerview.setPullLoadMoreCompleted();
                return;
            }
            // Advanced before the request; getMoreData undoes this if the page cannot be loaded.
            mCount += 1;
            getMoreData(String.valueOf(serviceTypeList.getData().get(pos).getID()));

        }
    }

    /**
     * Builds labels "Second" plus an index from (mCount-1)*5 up to mCount*20-1, followed by a
     * final "add" entry. With mCount 1 that gives Second0 to Second19 plus add, 21 entries. With
     * mCount 2 it gives Second5 to Second39 plus add, 36 entries.
     */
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
     * Lays out the doctor grid in two columns. An item click opens MyDoctorContentActivity with
     * request code 0, so onActivityResult can reload the grid afterwards.
     */
    public void setOrientation1() {
        leftRecyclerview.setGridLayout(2);
        leftRecyclerview.setItemAnimator(new DefaultItemAnimator());
        doctorLeftViewAdapter.setmOnItemClickListener(new DoctorLeftViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                tIntent=new Intent(getActivity(),MyDoctorContentActivity.class);
                tIntent.putExtra("doctorID", String.valueOf(mDoctoerList.get(postion).getID()));
                // The doctor ID is passed as a string, and the follow extra is one of two fixed
                // labels chosen by isIsFollow.
                if (mDoctoerList.get(postion).isIsFollow()){
                    tIntent.putExtra("follow","已关注");
                }else{
                    tIntent.putExtra("follow","未关注");
                }
                requestCode=0;
                startActivityForResult(tIntent,requestCode);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }
        });
    }

    /**
     * Only resultCode 0 is handled. That value is Activity.RESULT_CANCELED, which the child also
     * returns when it finishes without setting a result. The list is cleared and page 1 of the
     * type at pos is reloaded through getBData.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode){
            case 0:
                L.i("123");
                mDoctoerList.clear();
                setRefresh();
                getBData(String.valueOf(serviceTypeList.getData().get(pos).getID()));
                break;
        }
    }

    /**
     * Gives the type list a vertical linear layout. Picking a type resets paging to page 1 and
     * reloads the grid through getData3 with that type's ID.
     */
    public void setOrientation2() {
        android.support.v7.widget.LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        RightRecyclerview.setLayoutManager(linearLayoutManager);
        RightRecyclerview.setItemAnimator(new DefaultItemAnimator());
        doctorRightViewAdapter.setmOnItemClickListener(new DoctorRightViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                setRefresh();
                getData3(String.valueOf(serviceTypeList.getData().get(postion).getID()));
                // pos is recorded for later refresh, load-more and result handling. It is set
                // after the request is sent, and the getData3 callback does not read it.
                pos=postion;
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }
        });
    }


    /**
     * Resets paging to the first page; it is called before each request that replaces the grid
     * rather than appending to it.
     */
    private void setRefresh() {
        mCount = 1;
    }

    /**
     * True only when types have loaded and at least one exists, so that serviceTypeList's data can
     * be indexed by pos.
     */
    private boolean hasServiceTypes() {
        return serviceTypeList.getData() != null && !serviceTypeList.getData().isEmpty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets leftRecyclerview and RightRecyclerview back to null, so callbacks that
        // arrive after this must check for null before touching them.
        ButterKnife.unbind(this);
    }

}
