/*
 * Shows IntegrationList items in a RecyclerView using the all_record_view_item row. Each row has
 * an image, a title, a time, a subtitle on a button and a signed score. The list given to the
 * constructor or setDatas is read on each count and bind, and a null list shows nothing. Each bind
 * also hooks click and long-click handlers when a listener has been registered, passing the row's
 * layout position at tap time.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.IntegrationList;

import java.util.ArrayList;
import java.util.List;

public class IntegrationViewAdapter extends RecyclerView.Adapter<IntegrationViewAdapter.MyViewHolder> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    protected List<IntegrationList.DataBean.ItemsBean> mDatas;
    private LayoutInflater minflater;
    private List<String> choses;

    public IntegrationViewAdapter(Context mContext, List<IntegrationList.DataBean.ItemsBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.minflater = LayoutInflater.from(mContext);
        choses = new ArrayList<>();
    }

    /**
     * Keeps the given list reference and forces a full redraw, so edits to that list show after
     * the next notify.
     */
    public void setDatas(List<IntegrationList.DataBean.ItemsBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Rows already on screen pick up the new listener only after they are bound again.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View contentView = minflater.inflate(R.layout.all_record_view_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(contentView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {
        // i is always below getItemCount, which is the list size here.
        myViewHolder.title.setText(mDatas.get(i).getTitle());
        myViewHolder.insertTime.setText(mDatas.get(i).getInsertTime());
        // jf_img is a Button here, used only to show the subtitle text.
        myViewHolder.jfImg.setText(mDatas.get(i).getSubTitle());
        // The sign comes from isIsInCome, not from the score: a score of 10 shows as +10 when it
        // is income and -10 otherwise.
        if (mDatas.get(i).isIsInCome()) {
            myViewHolder.sorcre.setText("+" + String.valueOf(mDatas.get(i).getScore()));
        } else {
            myViewHolder.sorcre.setText("-" + String.valueOf(mDatas.get(i).getScore()));
        }
        // Glide shows image_general while the image loads.
        Glide.with(mContext).load(mDatas.get(i).getImg()).placeholder(R.drawable.image_general).into(myViewHolder.pic);
        setItemEventClick(myViewHolder);
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, which also keeps onBindViewHolder from reading it.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * With no listener set, nothing is attached, so this bind adds no handlers to the row.
     */
    protected void setItemEventClick(final MyViewHolder myViewHolder) {
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taken at click time so it reflects the row's place after inserts or moves.
                    int pos = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(v, pos);
                }
            });
            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(v, pos);
                    // Returning false marks the long press as not handled by this view.
                    return false;
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);

        void onItemLongClick(View view, int postion);
    }

    /**
     * Its five fields are filled from the row by ButterKnife.bind in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.pic)
        ImageView pic;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.insertTime)
        TextView insertTime;
        @Bind(R.id.jf_img)
        Button jfImg;
        @Bind(R.id.sorcre)
        TextView sorcre;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
