/*
 * pos holds the highlighted row, and each bind compares the row's position with it to choose the
 * underline visibility and the pink or black text. setVisible changes pos and redraws every row.
 * The click listener is attached again on every bind and reads the holder's layout position when
 * the click happens.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrenix.medical.R;
import com.alrenix.medical.entity.ServiceTypeList;

import java.util.List;

/**
 * 分类列表（医生/达人）：每行一个分类名，选中的一行高亮。点击时先回调，再把高亮移到该行。
 */
public class DoctorRightViewAdapter extends RecyclerView.Adapter<DoctorRightViewAdapter.MyViewHolder> {
    /**
     * -1 matches no position, so no row is highlighted until setVisible is called or a row is
     * clicked.
     */
    private int pos = -1;
    protected List<ServiceTypeList.DataBean> mDatas;
    private LayoutInflater minflater;
    private OnItemClickListener mOnItemClickListener;

    public DoctorRightViewAdapter(Context context, List<ServiceTypeList.DataBean> datas) {
        mDatas = datas;
        minflater = LayoutInflater.from(context);
    }

    public void setDatas(List<ServiceTypeList.DataBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    //记录选中的位置
    public void setVisible(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(minflater.inflate(R.layout.doctor_right_view_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        // Both looks are set on every bind, because a recycled holder may still carry the
        // highlight from another row.
        myViewHolder.line.setVisibility(pos == position ? View.VISIBLE : View.INVISIBLE);
        myViewHolder.title.setTextColor(Color.parseColor(pos == position ? "#F0799B" : "#000000"));
        myViewHolder.title.setText(mDatas.get(position).getTypeName());
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time instead of captured from position, since the row may have
                // moved after it was bound.
                int layoutPostion = myViewHolder.getLayoutPosition();
                // With no listener set, a click still moves the highlight.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, layoutPostion);
                }
                // Example: tapping row 2 while row 0 is highlighted calls onItemClick(v, 2), then
                // sets pos to 2 and redraws, so row 0 turns black and row 2 turns pink with its
                // line visible.
                setVisible(layoutPostion);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView line;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            line = (ImageView) itemView.findViewById(R.id.line);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
