/*
 * Adds nothing to DoctorRightViewAdapter and only passes the context and list on, so any change
 * there applies here too.
 */
package com.alrenix.medical.adapter;

import android.content.Context;

import com.alrenix.medical.entity.ServiceTypeList;

import java.util.List;

/**
 * 达人分类列表：与医生分类列表相同（同一行布局、高亮与点击回调）。
 */
public class BmanRightViewAdapter extends DoctorRightViewAdapter {

    public BmanRightViewAdapter(Context context, List<ServiceTypeList.DataBean> datas) {
        super(context, datas);
    }
}
