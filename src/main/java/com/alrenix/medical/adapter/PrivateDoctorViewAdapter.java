/*
 * Shows private doctors, each row with the head image, the name and getGoodJob as the second line.
 */
package com.alrenix.medical.adapter;

import android.content.Context;

import com.alrenix.medical.R;
import com.alrenix.medical.entity.HealthPlanList;

import java.util.List;

public class PrivateDoctorViewAdapter extends HealthPageViewAdapter<HealthPlanList.DataBean.DoctorBean> {

    public PrivateDoctorViewAdapter(Context context, List<HealthPlanList.DataBean.DoctorBean> datas) {
        super(context, datas, R.layout.privatedoctor_view_item);
    }

    @Override
    protected void bind(MyViewHolder myViewHolder, HealthPlanList.DataBean.DoctorBean item) {
        // The three fields go to show in picture, name and second-line order.
        show(myViewHolder, item.getHeadImg(), item.getName(), item.getGoodJob());
    }
}
