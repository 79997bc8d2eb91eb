/*
 * Feeds a RecyclerView with a list of score records. Each row shows a picture loaded by Glide, a
 * title, a time, a subtitle on a button and the score prefixed with + or - according to the income
 * flag. setDatas swaps the whole list and redraws it. onBindViewHolder fills the row and attaches
 * click handlers that report the row's current position to one OnItemClickListener. The listener
 * must be set before rows are bound, because binding attaches handlers only when it is non-null.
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

public class IntegrationzViewAdapter extends RecyclerView.Adapter<IntegrationzViewAdapter.MyViewHolder> {

    private List<String> choses;
    protected List<IntegrationList.DataBean.ItemsBean> mDatas;
    private Context mContext;
    private LayoutInflater minflater;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Replaces the list reference and redraws every row; a null list is allowed and shows nothing,
     * since getItemCount then returns 0.
     */
    public void setDatas(List<IntegrationList.DataBean.ItemsBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public IntegrationzViewAdapter(Context context, List<IntegrationList.DataBean.ItemsBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        // 初始化inflater和选择状态数组
        minflater = LayoutInflater.from(context);

        choses = new ArrayList<>();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false keeps the parent's layout params while
        // leaving attachment to the RecyclerView.
        View view = minflater.inflate(R.layout.all_record_view_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    // 绑定控件
    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        myViewHolder.title.setText(mDatas.get(position).getTitle());
        myViewHolder.insertTime.setText(mDatas.get(position).getInsertTime());
        myViewHolder.jfImg.setText(mDatas.get(position).getSubTitle());
        // A score of 20 shows as +20 for income and -20 otherwise.
        if (mDatas.get(position).isIsInCome()) {
            myViewHolder.sorcre.setText("+" + String.valueOf(mDatas.get(position).getScore()));
        } else {
            myViewHolder.sorcre.setText("-" + String.valueOf(mDatas.get(position).getScore()));
        }
        Glide.with(mContext).load(mDatas.get(position).getImg()).placeholder(R.drawable.image_general).into(myViewHolder.pic);
        setItemEventClick(myViewHolder);
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }


    protected void setItemEventClick(final MyViewHolder myViewHolder) {
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than captured at bind time, so the reported
                    // position follows later moves of the row.
                    int position = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(v, position);
                    // Returning false leaves the long press unconsumed, so the click handler also
                    // runs when the finger lifts.
                    return false;
                }
            });

        }
    }


    // 自定义的ViewHolder，持有每个Item的的所有界面元素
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


        public MyViewHolder(View view) {
            super(view);
            // Fills the @Bind fields through the row's view binder.
            ButterKnife.bind(this, view);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
