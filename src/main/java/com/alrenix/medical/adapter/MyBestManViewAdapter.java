/*
 * Shows one string per row with the doctor list's default row layout, binding and click handling
 * unchanged.
 */
package com.alrenix.medical.adapter;

import android.content.Context;

import java.util.List;

/**
 * 我的服务页的横向头像列表（我的达人），与我的医生列表相同。
 */
public class MyBestManViewAdapter extends MyDoctorViewAdapter {

    public MyBestManViewAdapter(Context context, List<String> datas) {
        super(context, datas);
    }
}
