/*
 * Feeds a RecyclerView with order items, one crecord_view_item row each, showing title, order
 * time, status, unit price, total price, a quantity line and a cover image loaded by Glide. The
 * delete icon and the product area both use the MyClickListener passed to the constructor. Each
 * carries a tag map with the row position and a type code, so the listener can tell which was
 * tapped and for which row. Whole-row click and long-click go to an optional OnItemClickListener.
 * setDatas swaps the list and redraws every row.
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

public class CommentRecordViewAdapter extends RecyclerView.Adapter<CommentRecordViewAdapter.MyViewHolder> {
    /**
     * May be null, in which case getItemCount reports zero rows. The list is stored as passed in,
     * not copied.
     */
    protected List<OrderList.DataBean.ItemsBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private LayoutInflater minflater;
    private List<String> choses;
    private MyClickListener mListener;

    public void setDatas(List<OrderList.DataBean.ItemsBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Only rows bound after this call get whole-row listeners, because setItemEventClick checks
     * this field at bind time.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public CommentRecordViewAdapter(Context context, List<OrderList.DataBean.ItemsBean> datas, MyClickListener mListener) {
        this.mContext = context;
        this.mDatas = datas;
        minflater = LayoutInflater.from(context);
        choses = new ArrayList<>();
        this.mListener = mListener;
    }

    @Override
    public CommentRecordViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = minflater.inflate(R.layout.crecord_view_item, viewGroup, false);
        CommentRecordViewAdapter.MyViewHolder viewHolder = new CommentRecordViewAdapter.MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CommentRecordViewAdapter.MyViewHolder myViewHolder, final int position) {
        myViewHolder.title.setText(mDatas.get(position).getTitle());
        myViewHolder.insertTime.setText(mDatas.get(position).getOrderTime());
        myViewHolder.orderstatu.setText(mDatas.get(position).getOrderStatu());

        // price is the unit price. countPrice multiplies it by count, so a price of 12 with count
        // 3 shows 36 in String.valueOf's format for the price type.
        myViewHolder.price.setText(String.valueOf(mDatas.get(position).getPrice()));
        int count = mDatas.get(position).getCount();
        myViewHolder.countPrice.setText(String.valueOf(mDatas.get(position).getPrice() * count));
        // Only the count varies in this line. A count of 3 gives "颜色:图片色 数量:3x1盒".
        myViewHolder.num.setText("颜色:图片色 数量:" + String.valueOf(mDatas.get(position).getCount()) + "x1盒");
        // state shows the same order status as orderstatu.
        myViewHolder.state.setText(mDatas.get(position).getOrderStatu());
        // The image_general placeholder shows until the cover image loads.
        Glide.with(mContext)
                .load(mDatas.get(position).getFMPic()).placeholder(R.drawable.image_general)
                .into(myViewHolder.pic);
        // tag type 1: delete button, type 2: product area
        HashMap<String, Integer> maps = new HashMap<>();
        // A new map on each bind replaces the tag left by the recycled holder's previous row, so
        // the listener reads this row's position.
        maps.put("position", position);
        maps.put("type", 1);
        myViewHolder.delete.setTag(maps);
        myViewHolder.delete.setOnClickListener(mListener);
        HashMap<String, Integer> mapss = new HashMap<>();
        mapss.put("position", position);
        mapss.put("type", 2);
        myViewHolder.product_content.setTag(mapss);
        myViewHolder.product_content.setOnClickListener(mListener);
        // Sets up whole-row click handling for this holder, but only when an OnItemClickListener
        // is already set.
        setItemEventClick(myViewHolder);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return mDatas != null ? mDatas.size() : 0;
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
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The position is read with getLayoutPosition when the click happens, not captured at bind
     * time, so the callback gets the row's current place in the layout.
     */
    protected void setItemEventClick(final MyViewHolder myViewHolder) {
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int pos = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(v, pos);
                }
            });
            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(v, pos);
                    // Returning false leaves the long press unconsumed, so the view's normal click
                    // may still fire when the touch is released.
                    return false;
                }
            });
        }
    }

    /**
     * Unpacks the tag map set in onBindViewHolder. Each view it listens to must carry a HashMap
     * with Integer "position" and "type" entries, or the cast or unboxing throws.
     */
    public abstract static class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            myOnClick((Integer) ((HashMap<String, Object>) v.getTag()).get("position"), (Integer) ((HashMap<String, Object>) v.getTag()).get("type"), v);
        }

        /**
         * In this adapter, type is 1 for the delete icon and 2 for the product area.
         */
        public abstract void myOnClick(int position, int type, View v);
    }

    /**
     * Receives the row's view and its layout position for taps and long presses on a whole row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
