/*
 * Each row shows a coupon's amount with the currency sign, its title, its condition and a
 * start-至-end validity range. setDatas swaps the list by reference and redraws, and a null list
 * shows no rows. With a listener set, each bind attaches click and long-click handlers that report
 * the row's position at tap time.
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

import java.util.List;

/**
 * Lists the coupons that apply to the product: amount, name, condition and validity.
 */
public class ProductTicketXViewAdapter extends RecyclerView.Adapter<ProductTicketXViewAdapter.MyViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater minflater;
    private Context mContext;
    protected List<ProductScience.DataBean.CouponListBean> mDatas;

    /*重新设置数据项*/
    public void setDatas(List<ProductScience.DataBean.CouponListBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Rows that are already bound get the handlers only on their next bind.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public ProductTicketXViewAdapter(Context context, List<ProductScience.DataBean.CouponListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.minflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(minflater.inflate(R.layout.productticketx_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        ProductScience.DataBean.CouponListBean coupon = mDatas.get(position);
        // An amount of 20 shows as "¥20"; a null amount shows as "¥null".
        myViewHolder.money.setText("¥" + coupon.getMoney());
        myViewHolder.title.setText(coupon.getTitle());
        myViewHolder.condition.setText(coupon.getCondition());
        // A start of "A" and an end of "B" show as "A至B".
        myViewHolder.time.setText(coupon.getStartTime() + "至" + coupon.getEndTime());
        // Without a listener nothing is attached, so rows that have never had a listener stay
        // unclickable.
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the row is tapped, so the index stays right
                    // after rows shift.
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

    /**
     * 内部接口以便外部调用(点击和长按)
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
