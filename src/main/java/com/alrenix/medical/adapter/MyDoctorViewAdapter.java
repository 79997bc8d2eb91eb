/*
 * Writes one string per row into the name text view. The row layout defaults to
 * my_doctor_view_item, and subclasses pass their own through the protected constructor. Only a
 * click handler is attached, and it reports the row's position at tap time.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrenix.medical.R;

import java.util.List;

/**
 * 我的服务页的横向头像列表（我的医生），每格显示一段文字；点击交给 OnItemClickListener。
 */
public class MyDoctorViewAdapter extends RecyclerView.Adapter<MyDoctorViewAdapter.MyViewHolder> {
    protected List<String> mDatas;
    private LayoutInflater minflater;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Any layout used here must contain a TextView with id name, since every bind writes into it.
     */
    private int layout;

    public MyDoctorViewAdapter(Context context, List<String> datas) {
        this(context, datas, R.layout.my_doctor_view_item);
    }

    protected MyDoctorViewAdapter(Context context, List<String> datas, int layout) {
        mDatas = datas;
        minflater = LayoutInflater.from(context);
        this.layout = layout;
    }

    /**
     * Set this before rows are bound, because the click handler is attached during bind.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(minflater.inflate(layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        myViewHolder.name.setText(mDatas.get(position));
        // No long-click handler is set here, so onItemLongClick is never called by this adapter.
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time, so it matches the row's current
                    // place.
                    mOnItemClickListener.onItemClick(v, myViewHolder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas != null ? mDatas.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
