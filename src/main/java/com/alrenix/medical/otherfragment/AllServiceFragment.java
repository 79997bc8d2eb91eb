/*
 * Shows a service overview screen with two horizontal lists, one vertical history list and a
 * search field, all lists filled with placeholder strings. After onCreateView inflates the layout
 * and binds the widgets, onViewCreated runs initData to build the three adapters and attach them.
 * It then runs initView to give each list a layout manager and to register item click listeners on
 * those same adapters. Tapping an item in either horizontal list opens a detail activity, while
 * the two header views swap in another fragment through the host activity.
 */
package com.alrenix.medical.otherfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrenix.medical.R;
import com.alrenix.medical.activity.MyBmanContentActivity;
import com.alrenix.medical.activity.MyBmanFragment;
import com.alrenix.medical.activity.MyDoctorContentActivity;
import com.alrenix.medical.activity.MyDoctorFragment;
import com.alrenix.medical.activity.MyServiceActivity;
import com.alrenix.medical.adapter.HistoryServiceViewAdapter;
import com.alrenix.medical.adapter.IntegrationViewAdapter;
import com.alrenix.medical.adapter.MyBestManViewAdapter;
import com.alrenix.medical.adapter.MyDoctorViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllServiceFragment extends Fragment {
    private MyDoctorViewAdapter myDoctorViewAdapter;
    private MyBestManViewAdapter myBestManViewAdapter;
    private IntegrationViewAdapter integrationViewAdapter;
    private HistoryServiceViewAdapter historyServiceViewAdapter;
    private List<String> dataList;
    /**
     * Counter read by setList; nothing in this class changes it, so it stays 1 and every list gets
     * the same block of strings.
     */
    private int mCount = 1;
    @Bind(R.id.my_doctor_recyclerview)
    RecyclerView myDoctorRecyclerview;

    @Bind(R.id.my_bestman_recyclerview)
    RecyclerView myBestmanRecyclerview;

    @Bind(R.id.history_service_recyclerview)
    RecyclerView historyServiceRecyclerview;

    @Bind(R.id.search)
    EditText search;

    /**
     * Holds the last Intent built by an item click; each click replaces it.
     */
    private Intent i;
    public AllServiceFragment() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.all_service, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData must run before initView: the setOrientation methods call
        // setmOnItemClickListener on adapters that initData creates, and would hit a null adapter
        // if the order were swapped.
        initData();
        initView();
    }

    public void initView() {
        setOrientation1();
        setOrientation2();
        setOrientation3();

        //设置点击输入框CursorVisible = true
        search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    search.setCursorVisible(true);
                    search.setHint(null);
                }

            }
        });
    }

    public void initData() {
        dataList = new ArrayList<>();
        // Each setList call builds a fresh list, so the three adapters hold separate lists with
        // identical contents.
        myDoctorViewAdapter = new MyDoctorViewAdapter(getActivity(), setList());
        myDoctorRecyclerview.setAdapter(myDoctorViewAdapter);


        myBestManViewAdapter = new MyBestManViewAdapter(getActivity(), setList());
        myBestmanRecyclerview.setAdapter(myBestManViewAdapter);

        historyServiceViewAdapter = new HistoryServiceViewAdapter(getActivity(), setList());
        historyServiceRecyclerview.setAdapter(historyServiceViewAdapter);
    }

    /**
     * With mCount at 1, start is (1 - 1) * 5 = 0 and the loop stops before 1 * 20, giving the 20
     * strings "Second0" to "Second19".
     */
    private List<String> setList() {
        List<String> dataList = new ArrayList<String>();
        int start = (mCount - 1) * 5;
        for (int i = start; i < mCount * 20; i++) {
            dataList.add("Second" + i);
        }

        return dataList;
    }




    /**
     * Lays out the doctor list horizontally in normal order; every item tap opens
     * MyDoctorContentActivity whatever the position, and long taps are ignored.
     */
    public void setOrientation1() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        myDoctorRecyclerview.setLayoutManager(linearLayoutManager);
        myDoctorRecyclerview.setItemAnimator(new DefaultItemAnimator());
        myDoctorViewAdapter.setmOnItemClickListener(new MyDoctorViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                i=new Intent(getActivity(), MyDoctorContentActivity.class);
                startActivity(i);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });

    }

    /**
     * Same horizontal setup for the second list; every item tap opens MyBmanContentActivity
     * regardless of position, and long taps do nothing.
     */
    public void setOrientation2() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        myBestmanRecyclerview.setLayoutManager(linearLayoutManager);
        myBestmanRecyclerview.setItemAnimator(new DefaultItemAnimator());
        myBestManViewAdapter.setmOnItemClickListener(new MyBestManViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                i=new Intent(getActivity(), MyBmanContentActivity.class);
                startActivity(i);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }

    /**
     * The history list scrolls vertically, and both of its listener methods are empty, so taps on
     * history items have no effect.
     */
    public void setOrientation3() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        historyServiceRecyclerview.setLayoutManager(linearLayoutManager);
        historyServiceRecyclerview.setItemAnimator(new DefaultItemAnimator());
        historyServiceViewAdapter.setmOnItemClickListener(new HistoryServiceViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound widget fields; methods such as initView must not run again until
        // onCreateView binds a new view.
        ButterKnife.unbind(this);
    }


    /**
     * The cast requires the host activity to be a MyServiceActivity, otherwise it throws
     * ClassCastException. Each tap creates a new fragment instance, and any other id falls through
     * the switch with no effect.
     */
    @OnClick({R.id.r_mydoctor,R.id.r_bestman})
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.r_mydoctor :
                ((MyServiceActivity) getActivity()).showFragment(new MyDoctorFragment());
                break;

            case R.id.r_bestman :
                ((MyServiceActivity) getActivity()).showFragment(new MyBmanFragment());
                break;
        }

    }
}
