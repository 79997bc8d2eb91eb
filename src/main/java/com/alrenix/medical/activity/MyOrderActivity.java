/*
 * Shows the user's orders under four radio-button tabs, each backed by a fragment. initData reads
 * which tab to open from the launching intent, builds the fragments in tab order, checks the
 * matching button and creates a FragmentTabAdapter that shows fragments in R.id.collection_content
 * starting at that index. initView sets the title bar, whose left arrow closes the screen.
 */
package com.alrenix.medical.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alrenix.medical.R;
import com.alrenix.medical.adapter.FragmentTabAdapter;
import com.alrenix.medical.otherfragment.AllOrderFragment;
import com.alrenix.medical.otherfragment.NoCommentFragment;
import com.alrenix.medical.otherfragment.NoGetFragment;
import com.alrenix.medical.otherfragment.NoPayFragment;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.Titlebulder;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {
    @Bind(R.id.collection_top_tabs)
    RadioGroup collectionTopTabs;
    @Bind(R.id.no_pay)
    RadioButton noPay;
    @Bind(R.id.no_get)
    RadioButton noGet;
    @Bind(R.id.no_comment)
    RadioButton noComment;
    @Bind(R.id.all_order)
    RadioButton allOrder;
    FragmentTabAdapter tabAdapter;
    public List<Fragment> fragments;
    private Intent i;
    public int choice_id=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    // 加载数据的方法
    public void initData() {
        // The extra must be a String holding a number. Parsing happens outside the try block, so a
        // missing or non-numeric value throws here.
        choice_id=Integer.parseInt(getIntent().getStringExtra("choice_id"));
        // List order sets the index-to-tab mapping: 0 is NoPayFragment (noPay), 1 is NoGetFragment
        // (noGet), 2 is NoCommentFragment (noComment) and 3 is AllOrderFragment (allOrder).
        fragments = new ArrayList<Fragment>();
        fragments.add(new NoPayFragment());
        fragments.add(new NoGetFragment());
        fragments.add(new NoCommentFragment());
        fragments.add(new AllOrderFragment());
        try {
            // Example: choice_id "2" checks noComment and creates the adapter at index 2, opening
            // NoCommentFragment. Values outside 0 to 3 create no adapter, leaving tabAdapter null
            // for the listener call below.
            if (choice_id==0){
                noPay.setChecked(true);
                tabAdapter = new FragmentTabAdapter(this, fragments, R.id.collection_content, collectionTopTabs,0);
            }else if(choice_id==1){
                noGet.setChecked(true);
                tabAdapter = new FragmentTabAdapter(this, fragments, R.id.collection_content, collectionTopTabs,1);
            }else if(choice_id==2){
                noComment.setChecked(true);
                tabAdapter = new FragmentTabAdapter(this, fragments, R.id.collection_content, collectionTopTabs,2);
            }else if(choice_id==3){
                allOrder.setChecked(true);
                tabAdapter = new FragmentTabAdapter(this, fragments, R.id.collection_content, collectionTopTabs,3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The extra listener only logs the index of the newly checked tab.
        tabAdapter.setOnRgsExtraCheckedChangedListener(new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
            @Override
            public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
                L.e("Extra---- " + index + " checked!!! ");
            }
        });
    }

    public void initView() {
                /*初始化标题栏*/
        new Titlebulder(this).setTitleName("我的订单").
                setLeftImage(R.mipmap.arrowleft).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound radio group and button fields through the binder's unbind.
        ButterKnife.unbind(this);
    }
}
