/*
 * Shows a vertical list backed by a FocusLeftViewAdapter that starts with no data. onCreate sets
 * the layout, binds the list view, then creates and attaches the adapter before setting the layout
 * manager, animator and click listener. The click and long-click handlers do nothing, and nothing
 * in this class fills the list.
 */
package com.alrenix.medical.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alrenix.medical.R;
import com.alrenix.medical.adapter.FocusLeftViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的关注
 */
public class MyFocusActivity extends BaseActivity {

    @Bind(R.id.leftRecyclerview)
    RecyclerView leftRecyclerview;

    private List<String> dataList;
    private int mCount = 1;
    private FocusLeftViewAdapter focusLeftViewAdapter;

    private Intent i;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_focus);
        ButterKnife.bind(this);
        // initData must run before initView, because setOrientation1 registers its listener on the
        // adapter that initData creates.
        initData();
        initView();
    }

    public void initData() {
        dataList = new ArrayList<>();
        focusLeftViewAdapter = new FocusLeftViewAdapter(this, null);
        leftRecyclerview.setAdapter(focusLeftViewAdapter);


    }

    public void initView() {
        setOrientation1();

    }


    /**
     * Builds labels "Second" plus an index from (mCount-1)*5 up to mCount*20-1. With mCount 1 that
     * is Second0 through Second19, 20 entries.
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        leftRecyclerview.setLayoutManager(linearLayoutManager);
        leftRecyclerview.setItemAnimator(new DefaultItemAnimator());
        focusLeftViewAdapter.setmOnItemClickListener(new FocusLeftViewAdapter.OnItemClickListener() {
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
        // Releases the binding after the superclass teardown, setting leftRecyclerview back to
        // null.
        ButterKnife.unbind(this);
    }
}
