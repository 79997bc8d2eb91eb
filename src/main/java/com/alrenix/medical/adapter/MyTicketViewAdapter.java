/*
 * Each coupon row shows the amount, title, condition and validity range in the ticket row layout,
 * with no click handling. The list is held by reference, and setDatas swaps it and redraws all
 * rows. A null list shows no rows.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrenix.medical.R;
import com.alrenix.medical.entity.CardList;

import java.util.List;

/**
 * 我的优惠券列表
 */
public class MyTicketViewAdapter extends RecyclerView.Adapter<MyTicketViewAdapter.MyViewHolder> {
    private Context mContext;
    protected List<CardList.DataBean.ItemsBean> mDatas;
    private LayoutInflater minflater;

    public MyTicketViewAdapter(Context mContext, List<CardList.DataBean.ItemsBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.minflater = LayoutInflater.from(mContext);
    }

    public void setDatas(List<CardList.DataBean.ItemsBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(minflater.inflate(R.layout.ticket_view_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        CardList.DataBean.ItemsBean item = mDatas.get(i);
        // Puts the currency sign before whatever getMoney returns, so 20 gives "¥20"; through
        // string concatenation a null amount shows as "¥null".
        myViewHolder.money.setText("¥" + item.getMoney());
        myViewHolder.title.setText(item.getTitle());
        myViewHolder.condition.setText(item.getCondition());
        // Joins start and end with 至, so a start of "A" and an end of "B" show as "A至B"; a null
        // end shows as "null".
        myViewHolder.time.setText(item.getStartTime() + "至" + item.getEndTime());
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * The four text views are found once per inflated row and reused on each bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView money;
        TextView title;
        TextView condition;
        TextView time;

        public MyViewHolder(View itemView) {
            super(itemView);
            money = (TextView) itemView.findViewById(R.id.money);
            title = (TextView) itemView.findViewById(R.id.title);
            condition = (TextView) itemView.findViewById(R.id.condition);
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }
}
