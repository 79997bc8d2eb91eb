package com.alrenix.medical.activity;

import android.os.Bundle;

import com.alrenix.medical.R;

/**
 * 主界面：底部五个标签
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
