package com.alrenix.medical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.HealthPlanList;

import java.util.List;

public class PrivateDoctorViewAdapter extends RecyclerView.Adapter<PrivateDoctorViewAdapter.MyViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater minflater;
    private Context mContext;
    protected List<HealthPlanList.DataBean.DoctorBean> mDatas;

    public void setDatas(List<HealthPlanList.DataBean.DoctorBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(PrivateDoctorViewAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public PrivateDoctorViewAdapter(Context context, List<HealthPlanList.DataBean.DoctorBean> datas) {
        mContext = context;
        mDatas = datas;
        minflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = minflater.inflate(R.layout.privatedoctor_view_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        myViewHolder.name.setText(mDatas.get(position).getName());
        myViewHolder.content.setText(mDatas.get(position).getGoodJob());
        Glide.with(mContext)
                .load(mDatas.get(position).getHeadImg())
                .placeholder(R.drawable.image_general)
                .into(myViewHolder.pic);
        setItemEventClick(myViewHolder);
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    protected void setItemEventClick(final PrivateDoctorViewAdapter.MyViewHolder myViewHolder) {
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, myViewHolder.getLayoutPosition());
                }
            });
            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onItemLongClick(v, myViewHolder.getLayoutPosition());
                    return false;
                }
            });
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView name;
        TextView content;

        public MyViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            name = (TextView) itemView.findViewById(R.id.name);
            content = (TextView) itemView.findViewById(R.id.content);
        }
    }
}
