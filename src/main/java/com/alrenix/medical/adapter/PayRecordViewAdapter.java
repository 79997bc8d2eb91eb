/*
 * Shows a list of order records in a RecyclerView, one inflated row per item in mDatas.
 * onBindViewHolder fills each row's texts and cover image from the item at its position. It sends
 * clicks on two buttons through the single MyClickListener given to the constructor, tagging each
 * button with a map of position and click type that MyClickListener.onClick unpacks. Row clicks
 * and long clicks go separately to the optional OnItemClickListener. setDatas swaps the whole list
 * and redraws every row.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.OrderList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 历史记录
 */
public class PayRecordViewAdapter extends RecyclerView.Adapter<PayRecordViewAdapter.MyViewHolder> {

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
    protected List<OrderList.DataBean.ItemsBean> mDatas;
    /**
     * 按钮监听
     */
    private MyClickListener mListener;

    /*重新设置数据项*/
    public void setDatas(List<OrderList.DataBean.ItemsBean> mDatas) {
        // The list is kept by reference, not copied; null is allowed because getItemCount then
        // reports zero rows.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * 设置响应点击事件
     * @param mOnItemClickListener
     */
    public void setmOnItemClickListener(
            OnItemClickListener mOnItemClickListener) {
        // Only rows bound after this call get row listeners, because setItemEventClick checks this
        // field when a row is bound.
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public PayRecordViewAdapter(Context context,
                                List<OrderList.DataBean.ItemsBean> datas, MyClickListener mListener) {
        this.mContext = context;
        this.mDatas = datas;
        this.minflater = LayoutInflater.from(context);
        this.choses = new ArrayList<String>();
        this.mListener = mListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = minflater.inflate(R.layout.precord_view_item, parent,
                false);
        MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        myViewHolder.title.setText(mDatas.get(position).getTitle());
        myViewHolder.insertTime.setText(mDatas.get(position).getOrderTime());
        myViewHolder.orderstatu.setText(mDatas.get(position).getOrderStatu());
        myViewHolder.price.setText(String.valueOf(mDatas.get(position).getPrice()));
        int count=mDatas.get(position).getCount();
        // The total is unit price times count, e.g. price 20 and count 3 give 60. Its text comes
        // from String.valueOf, so its form depends on the type getPrice returns.
        myViewHolder.countPrice.setText(String.valueOf(mDatas.get(position).getPrice()*count));
        myViewHolder.num.setText("颜色:图片色 数量:"+String.valueOf(mDatas.get(position).getCount())+"x1盒");
        myViewHolder.state.setText(mDatas.get(position).getOrderStatu());
        // Glide shows the image_general placeholder while the cover loads; loading into the same
        // recycled ImageView again replaces the earlier request.
        Glide.with(mContext)
                .load(mDatas.get(position).getFMPic())
                .placeholder(R.drawable.image_general)
                .into(myViewHolder.pic);

        // Type 1 marks the delete button. The stored position is the one passed to this bind, not
        // looked up at click time.
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("position", position);
        map.put("type", 1);
        myViewHolder.delete.setTag(map);
        myViewHolder.delete.setOnClickListener(mListener);

        // Type 2 marks the product area, so the one shared listener can tell the two targets apart
        // in myOnClick.
        HashMap<String, Integer> map1 = new HashMap<String, Integer>();
        map1.put("position", position);
        map1.put("type", 2);
        myViewHolder.product_content.setTag(map1);
        myViewHolder.product_content.setOnClickListener(mListener);

        setItemEventClick(myViewHolder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row.
        return mDatas!=null? mDatas.size():0;
    }

    /**
     * 设置item的点击事件
     * @param myViewHolder
     */
    protected void setItemEventClick(final MyViewHolder myViewHolder) {

        // With no item listener set, nothing is attached and a recycled row keeps whatever
        // listeners it already had.
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it reflects the row's
                    // current layout place rather than the one it was bound at.
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(v, layoutPostion);
                }
            });

            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(v, layoutPostion);
                    // Returning false leaves the long press unconsumed, so the view may also
                    // deliver a normal click.
                    return false;
                }
            });
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.insertTime)
        TextView insertTime;
        @Bind(R.id.orderstatu)
        TextView orderstatu;
        @Bind(R.id.delete)
        ImageView delete;
        @Bind(R.id.pic)
        ImageView pic;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.product_content)
        RelativeLayout product_content;
        @Bind(R.id.count_price)
        TextView countPrice;
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.state)
        TextView state;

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

    /**
     * 内部类以便外部调用(点击)
     */
    public static abstract class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Requires the view's tag to be a HashMap with Integer entries under position and
            // type, as onBindViewHolder sets; both are unboxed into the int arguments of
            // myOnClick.
            myOnClick((Integer) ((HashMap) v.getTag()).get("position"), (Integer) ((HashMap) v.getTag()).get("type"), v);
        }

        /**
         * 点击事件
         *
         * @param position position 位置
         * @param type     点击事件的   类型
         * @param v        View对象
         */
        public abstract void myOnClick(int position, int type, View v);
    }

}
