/*
 * Shows health plan types, each row with the type's picture and name, in the healthplan row
 * layout.
 */
package com.alrenix.medical.adapter;

import android.content.Context;

import com.alrenix.medical.R;
import com.alrenix.medical.entity.HealthPlanList;

import java.util.List;

public class HealthPlanViewAdapter extends HealthPageViewAdapter<HealthPlanList.DataBean.TypeListBean> {

    public HealthPlanViewAdapter(Context context, List<HealthPlanList.DataBean.TypeListBean> datas) {
        super(context, datas, R.layout.healthplan_view_item);
    }

    @Override
    protected void bind(MyViewHolder myViewHolder, HealthPlanList.DataBean.TypeListBean item) {
        // A plan type has no second line, so null is passed as the content.
        show(myViewHolder, item.getPic(), item.getTypeName(), null);
    }
}
