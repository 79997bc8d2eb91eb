/*
 * Lists the contents of a plan's entries in a RecyclerView and numbers each row. Each row shows
 * the item's contents beside its 1-based index, using views the holder finds with findViewById.
 * Row clicks and long clicks go to an optional OnItemClickListener, and setDatas replaces the
 * whole list and redraws.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrenix.medical.R;
import com.alrenix.medical.entity.HealthPlanThree;

import java.util.ArrayList;
import java.util.List;

public class PlanDetailViewAdapter extends RecyclerView.Adapter<PlanDetailViewAdapter.MyViewHolder> {

    /**
     * item 的点击事件
     */
    private PlanDetailViewAdapter.OnItemClickListener mOnItemClickListener;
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
    protected List<HealthPlanThree.DataBean> mDatas;

    /*重新设置数据项*/
    public void setDatas(List<HealthPlanThree.DataBean> mDatas) {
        // The new list is held by reference; a null list shows no rows.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * 设置响应点击事件
     * @param mOnItemClickListener
     */
    public void setmOnItemClickListener(
            PlanDetailViewAdapter.OnItemClickListener mOnItemClickListener) {
        // Takes effect for rows bound from now on, since setItemEventClick checks the listener at
        // bind time.
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public PlanDetailViewAdapter(Context context,
                                 List<HealthPlanThree.DataBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        // One inflater is built from the context and reused for every row.
        this.minflater = LayoutInflater.from(context);
        this.choses = new ArrayList<String>();
    }

    @Override
    public PlanDetailViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = minflater.inflate(R.layout.plan_morecontent_view_item, parent,
                false);
        PlanDetailViewAdapter.MyViewHolder viewHolder = new PlanDetailViewAdapter.MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final PlanDetailViewAdapter.MyViewHolder myViewHolder, final int position) {
        myViewHolder.content.setText(mDatas.get(position).getContents());
        // Rows are numbered from 1: position 0 shows 1, position 4 shows 5.
        myViewHolder.c_text.setText(String.valueOf(position+1));
        // Listeners are attached again on each bind because holders are reused across items.
        setItemEventClick(myViewHolder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never reads it.
        return mDatas!=null? mDatas.size():0;
    }

    /**
     * 设置item的点击事件
     * @param myViewHolder
     */
    protected void setItemEventClick(final PlanDetailViewAdapter.MyViewHolder myViewHolder) {

        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the index matches the row's current layout place.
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

    class MyViewHolder extends RecyclerView.ViewHolder  {
        TextView c_text;
        TextView content;

        public MyViewHolder(View itemView) {
            super(itemView);
           // The casts assume R.id.content and R.id.c_text are TextViews in
           // plan_morecontent_view_item; findViewById leaves a field null if its id is absent.
           content=(TextView)itemView.findViewById(R.id.content);
           c_text=(TextView)itemView.findViewById(R.id.c_text);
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
