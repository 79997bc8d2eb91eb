/*
 * Lists question entries in a RecyclerView, one row per AskList item. onCreateViewHolder inflates
 * ask_view_item, and MyViewHolder binds its widgets through ButterKnife. onBindViewHolder then
 * writes each item's question, first reply, answer count and time into the row. Row clicks and
 * long clicks reach the optional OnItemClickListener with the row's current layout position.
 * setDatas replaces the list and refreshes every row.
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

import com.alrenix.medical.R;
import com.alrenix.medical.entity.AskList;

import java.util.ArrayList;
import java.util.List;

public class AskViewAdapter extends RecyclerView.Adapter<AskViewAdapter.MyViewHolder>  {

    private Context mContext;
    private LayoutInflater minflater;
    private OnItemClickListener mOnItemClickListener;
    private List<String> choses;
    protected List<AskList.DataBean.ItemsBean> mDatas;//数据源

    /**
     * A null list is accepted and shows as empty, since getItemCount returns 0 for it.
     */
    public void setDatas(List<AskList.DataBean.ItemsBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * item点击和长按回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int i);
        void onItemLongClick(View view, int i);
    }

    /**
     * 设置item点击和长按回调
     * @param onClickListener
     */
    public void setmOnItemClickListener(OnItemClickListener onClickListener){
        // Rows bound before this call keep no row handlers until they are bound again, because
        // setItemEventClick checks for null at bind time.
        mOnItemClickListener = onClickListener;
    }

    /**
     * 构造函数
     * @param context      上下文
     * @param datas        数据源
     */
    public AskViewAdapter(Context context, List<AskList.DataBean.ItemsBean> datas) {
        mContext = context;
        mDatas = datas;
        minflater = LayoutInflater.from(mContext);
        choses = new ArrayList<>();
    }

    /**
     * 初始化ViewHolder
     *
     * @param viewGroup 父控件
     * @param viewType  用来判断每种item的类型
     * @return
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false: the RecyclerView attaches the row, and viewGroup only provides
        // layout params.
        View view = minflater.inflate(R.layout.ask_view_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * 绑定数据
     *
     * @param myViewHolder 控件容器
     * @param position
     */
    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {

        myViewHolder.question.setText(mDatas.get(position).getQuestion());
        myViewHolder.answerContent.setText(String.valueOf(mDatas.get(position).getFirstReplay()));
        // Only the count varies: with count 5 the text reads "查看5个答案".
        myViewHolder.scanAnswer.setText("查看"+String.valueOf(mDatas.get(position).getCount())+"个答案");
        myViewHolder.insertTime.setText(mDatas.get(position).getInsertTime());

        setItemEventClick(myViewHolder);
    }

    /**
     * 获取需要渲染的数据的数量
     *
     * @return 总数量
     */
    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * 绑定控件的事件
     *
     * @param myViewHolder 控件的容器类
     */
    protected void setItemEventClick(final MyViewHolder myViewHolder) {
        // With no listener set, rows get no click or long-click handler at all.
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not bind time, so it matches the row's
                    // current layout place.
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(view, layoutPostion);
                }
            });

            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(view, layoutPostion);
                    // Returning false leaves the long press unconsumed, so a normal click may also
                    // fire when the finger lifts.
                    return false;
                }
            });
        }
    }

    /**
     * The constructor binds each field with ButterKnife, so ask_view_item must contain all five
     * ids.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.question)
        TextView question;//问题
        @Bind(R.id.pic)
        ImageView pic;//图片
        @Bind(R.id.answer_content)
        TextView answerContent;//回答
        @Bind(R.id.scan_answer)
        TextView scanAnswer;//查看答案
        @Bind(R.id.insertTime)
        TextView insertTime;//时间

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
