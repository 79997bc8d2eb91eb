/*
 * Video screen that inflates its layout, runs ButterKnife binding, creates a Utils instance in
 * initData and leaves initView empty; onDestroy unbinds the views after calling the superclass.
 */
package com.alrenix.medical.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.alrenix.medical.R;
import com.alrenix.medical.util.Utils;

/**
 * 类名：视频播放界面
 */

public class ShowVideoActivity extends BaseActivity {

    private Intent i;
    private Utils dialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showvideo);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void initData() {
        dialogUtil = new Utils();

    }

    public void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


}
