/*
 * Binds one question's answers to a RecyclerView. Each row shows the answerer's name, the answer
 * time, the text and an avatar; Glide loads the avatar and shows a placeholder until it arrives.
 * setDatas swaps the list and redraws every row, and a null list shows as empty.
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
import com.alrenix.medical.entity.AskReplayList;

import java.util.List;

/**
 * The answers to one question: who answered, when, and the answer.
 */
public class AskDetailViewAdapter extends RecyclerView.Adapter<AskDetailViewAdapter.MyViewHolder> {

    private LayoutInflater minflater;
    private Context mContext;
    protected List<AskReplayList.DataBean.ItemsBean> mDatas;

    /*重新设置数据项*/
    public void setDatas(List<AskReplayList.DataBean.ItemsBean> mDatas) {
        // The list is kept by reference, so changes the caller makes to it show up on the next
        // redraw.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public AskDetailViewAdapter(Context context, List<AskReplayList.DataBean.ItemsBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.minflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(minflater.inflate(R.layout.comment_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        myViewHolder.name.setText(mDatas.get(position).getUserName());
        myViewHolder.insertTime.setText(mDatas.get(position).getInsertTime());
        myViewHolder.content.setText(mDatas.get(position).getContents());
        Glide.with(mContext)
                .load(mDatas.get(position).getUserPic())
                .placeholder(R.drawable.image_general)
                .into(myViewHolder.pic);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before any data arrives.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Caches the row's four views so that binding does not look them up each time.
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
}
