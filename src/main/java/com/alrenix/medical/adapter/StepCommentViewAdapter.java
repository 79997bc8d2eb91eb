/*
 * Shows comments on a step in a RecyclerView, one row per item with the user's name, time, text
 * and picture. ButterKnife.bind fills the static holder's four views by running the matching
 * ViewBinder. onBindViewHolder copies each item's fields into the row and loads the user picture
 * with Glide. Row clicks and long clicks go to an optional OnItemClickListener, and setDatas swaps
 * the list and redraws.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.HealthPlList;

import java.util.ArrayList;
import java.util.List;

/**
 * 步骤评论
 */
public class StepCommentViewAdapter extends RecyclerView.Adapter<StepCommentViewAdapter.MyViewHolder> {

    /**
     * item 的点击事件
     */
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater minflater;
    /**
     * 上下文对象
     */
    private Context mContext;
    /**
     * 存储选中的数据
     */
    private List<String> choses;
    /**
     * 要显示的数据
     */
    protected List<HealthPlList.DataBean.ItemsBean> mDatas;

    /*重新设置数据项*/
    public void setDatas(List<HealthPlList.DataBean.ItemsBean> mDatas) {
        // Held by reference; null shows no rows.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * 设置响应点击事件
     *
     * @param mOnItemClickListener
     */
    public void setmOnItemClickListener(
            OnItemClickListener mOnItemClickListener) {
        // Affects only rows bound after this call, since setItemEventClick checks the field at
        // bind time.
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public StepCommentViewAdapter(Context context,
                                  List<HealthPlList.DataBean.ItemsBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        // The inflater is derived once from the context and reused by every onCreateViewHolder.
        this.minflater = LayoutInflater.from(context);
        this.choses = new ArrayList<String>();
    }

    @Override
    public StepCommentViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = minflater.inflate(R.layout.stepcomment_view_item, parent,
                false);
        StepCommentViewAdapter.MyViewHolder viewHolder = new StepCommentViewAdapter.MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final StepCommentViewAdapter.MyViewHolder myViewHolder, final int position) {
        myViewHolder.name.setText(mDatas.get(position).getUserName());
        myViewHolder.insertTime.setText(mDatas.get(position).getInsertTime());
        myViewHolder.content.setText(mDatas.get(position).getContents());
        // The placeholder shows until the user picture arrives; Glide cancels an earlier load into
        // the same recycled ImageView.
        Glide.with(mContext)
                .load(mDatas.get(position).getUserPic())
                .placeholder(R.drawable.image_general)
                .into(myViewHolder.pic);
        // Reattached on every bind because holders move between items.
        setItemEventClick(myViewHolder);
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so onBindViewHolder never reads it.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * 设置item的点击事件
     *
     * @param myViewHolder
     */
    protected void setItemEventClick(final StepCommentViewAdapter.MyViewHolder myViewHolder) {

        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looked up at click time, so it matches where the row is now laid out.
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(v, layoutPostion);
                }
            });

            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(v, layoutPostion);
                    // Returning false leaves the long press unconsumed, so a normal click may
                    // follow.
                    return false;
                }
            });
        }
    }

    /**
     * Static, so it holds no reference to the adapter; ButterKnife fills its annotated fields from
     * itemView in the constructor.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.pic)
        ImageView pic;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.insertTime)
        TextView insertTime;
        @Bind(R.id.content)
        TextView content;

        public MyViewHolder(View itemView) {
            super(itemView);
            //把item值与控件绑定
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * 内部接口以便外部调用(点击和长按)
     */
    public interface OnItemClickListener {
        /**
         * 点击事件
         *
         * @param view
         * @param position 位置
         */
        void onItemClick(View view, int position);

        /**
         * 长按
         *
         * @param view
         * @param position 位置
         */
        void onItemLongClick(View view, int position);
    }


}
