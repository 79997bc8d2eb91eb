/*
 * Shows DoyenBean entries through HealthPageViewAdapter with the bestman_view_item row layout,
 * passing each item's head image, name and type name to the base class's show method.
 */
package com.alrenix.medical.adapter;

import android.content.Context;

import com.alrenix.medical.R;
import com.alrenix.medical.entity.HealthPlanList;

import java.util.List;

public class BestManViewAdapter extends HealthPageViewAdapter<HealthPlanList.DataBean.DoyenBean> {

    public BestManViewAdapter(Context context, List<HealthPlanList.DataBean.DoyenBean> datas) {
        super(context, datas, R.layout.bestman_view_item);
    }

    @Override
    protected void bind(MyViewHolder myViewHolder, HealthPlanList.DataBean.DoyenBean item) {
        show(myViewHolder, item.getHeadImg(), item.getName(), item.getTypeName());
    }
}
