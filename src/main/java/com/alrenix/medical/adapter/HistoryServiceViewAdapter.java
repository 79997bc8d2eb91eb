/*
 * Shows service records as one text per row, with the doctor list's binding and its own row
 * layout.
 */
package com.alrenix.medical.adapter;

import android.content.Context;

import com.alrenix.medical.R;

import java.util.List;

/**
 * 我的服务页的服务记录列表：每行一段文字。
 */
public class HistoryServiceViewAdapter extends MyDoctorViewAdapter {

    public HistoryServiceViewAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.history_service_view_item);
    }
}
