/*
 * Lists product questions in a RecyclerView, each row showing the question text and how many
 * answers it has. The holder finds its two text views with findViewById, and onBindViewHolder
 * fills them from the item at the row's position. Row clicks and long clicks go to an optional
 * OnItemClickListener. setDatas replaces the list and redraws every row.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrenix.medical.R;
import com.alrenix.medical.entity.ProductScience;

import java.util.ArrayList;
import java.util.List;

public class ProductAskViewXAdapter extends RecyclerView.Adapter<ProductAskViewXAdapter.MyViewHolder> {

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
    protected List<ProductScience.DataBean.QuestionListBean> mDatas;

    /*重新设置数据项*/
    public void setDatas(List<ProductScience.DataBean.QuestionListBean> mDatas) {
        // Held by reference; null is allowed and shows no rows.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * 设置响应点击事件
     * @param mOnItemClickListener
     */
    public void setmOnItemClickListener(
            OnItemClickListener mOnItemClickListener) {
        // Rows already bound keep their old listeners until they are rebound, because
        // setItemEventClick reads this field at bind time.
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public ProductAskViewXAdapter(Context context,
                                  List<ProductScience.DataBean.QuestionListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.minflater = LayoutInflater.from(context);
        this.choses = new ArrayList<String>();
    }

    @Override
    public ProductAskViewXAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = minflater.inflate(R.layout.productask_view_item, parent,
                false);
        ProductAskViewXAdapter.MyViewHolder viewHolder = new ProductAskViewXAdapter.MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ProductAskViewXAdapter.MyViewHolder myViewHolder, final int position) {
        myViewHolder.title.setText(mDatas.get(position).getQuestion());
        // The count is concatenated with a fixed suffix, so a count of 5 shows 5 followed by that
        // text.
        myViewHolder.answer.setText(mDatas.get(position).getCount()+"个回答");
        // Listeners are attached again on every bind because holders are recycled.
        setItemEventClick(myViewHolder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound against it.
        return mDatas!=null? mDatas.size():0;
    }

    /**
     * 设置item的点击事件
     * @param myViewHolder
     */
    protected void setItemEventClick(final ProductAskViewXAdapter.MyViewHolder myViewHolder) {

        // Without a listener nothing is attached, leaving any listener a recycled row already had.
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taken when the click happens, so it is the row's current layout place, not
                    // the bind position.
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(v, layoutPostion);
                }
            });

            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(v, layoutPostion);
                    // False leaves the long press unconsumed, so a normal click may follow it.
                    return false;
                }
            });
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder  {

        TextView title;
        TextView answer;

        public MyViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null for an id not in productask_view_item, which would show up
            // only when onBindViewHolder sets text.
            title = (TextView) itemView.findViewById(R.id.title);
            answer=(TextView)itemView.findViewById(R.id.answer) ;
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
