/*
 * Each comment row shows the user's picture, name, time and text in the zxcomment row layout.
 * onBindViewHolder fills the views, then setItemEventClick attaches click and long-click handlers
 * if a listener is set. The list is kept by reference; setDatas swaps it and redraws, and a null
 * list shows nothing.
 */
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
import com.alrenix.medical.entity.ZXComment;

import java.util.List;

/**
 * Comments under a news article (ZxDetailActivity).
 */
public class ZxDetailViewAdapter extends RecyclerView.Adapter<ZxDetailViewAdapter.MyViewHolder> {

    private Context mContext;
    protected List<ZXComment.DataBean.ItemsBean> mDatas;
    private LayoutInflater minflater;
    private OnItemClickListener mOnItemClickListener;

    public ZxDetailViewAdapter(Context context, List<ZXComment.DataBean.ItemsBean> datas) {
        this.mContext = context;
        mDatas = datas;
        minflater = LayoutInflater.from(context);
    }

    public void setDatas(List<ZXComment.DataBean.ItemsBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = minflater.inflate(R.layout.zxcomment_view_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        // String.valueOf turns the name, and on the next line the insert time, into text whatever
        // their type, so a null value shows as "null".
        myViewHolder.name.setText(String.valueOf(mDatas.get(position).getUserName()));
        myViewHolder.insertTime.setText(String.valueOf(mDatas.get(position).getInsertTime()));
        myViewHolder.content.setText(mDatas.get(position).getContents());
        // The placeholder shows until the user's picture has loaded.
        Glide.with(mContext).load(mDatas.get(position).getUserPic())
                .placeholder(R.drawable.image_general)
                .into(myViewHolder.pic);
        setItemEventClick(myViewHolder);
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Runs on each bind, so a listener set after rows appear reaches them only when they are
     * rebound.
     */
    protected void setItemEventClick(final MyViewHolder myViewHolder) {
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time, so the index stays right after rows
                    // move.
                    mOnItemClickListener.onItemClick(v, myViewHolder.getLayoutPosition());
                }
            });
            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onItemLongClick(v, myViewHolder.getLayoutPosition());
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }

    /**
     * The four views are looked up once per inflated row and reused on each bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView name;
        TextView insertTime;
        TextView content;

        public MyViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            name = (TextView) itemView.findViewById(R.id.name);
            insertTime = (TextView) itemView.findViewById(R.id.insertTime);
            content = (TextView) itemView.findViewById(R.id.content);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
