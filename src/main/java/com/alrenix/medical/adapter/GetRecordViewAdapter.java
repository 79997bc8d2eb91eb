/*
 * Adapts a list of OrderList.DataBean.ItemsBean entries to RecyclerView rows inflated from
 * grecord_view_item, each showing title, time, status, unit price, total, count text and a
 * picture. Besides the optional whole-row OnItemClickListener, three child views per row share the
 * one MyClickListener passed to the constructor. onBindViewHolder tags each of them with a map
 * holding the row position and a type code, and MyClickListener.onClick reads that map back to
 * call myOnClick(position, type, view). Type 1 is the check_logistics button, 2 the delete image
 * and 3 the product_content area.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class GetRecordViewAdapter extends RecyclerView.Adapter<GetRecordViewAdapter.MyViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater minflater;
    private Context mContext;
    protected List<OrderList.DataBean.ItemsBean> mDatas;
    private List<String> choses;

    /**
     * It is attached to three views on every bind, so if it is null those views get no click
     * handler.
     */
    private MyClickListener mListener;
    public void setDatas(List<OrderList.DataBean.ItemsBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(GetRecordViewAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public GetRecordViewAdapter(Context context, List<OrderList.DataBean.ItemsBean> datas,MyClickListener mListener) {
        mContext = context;
        this.mDatas = datas;
        minflater = LayoutInflater.from(context);
        choses=new ArrayList<>();
        this.mListener=mListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = minflater.inflate(R.layout.grecord_view_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {



        myViewHolder.title.setText(mDatas.get(position).getTitle());
        myViewHolder.insertTime.setText(mDatas.get(position).getOrderTime());
        myViewHolder.orderstatu.setText(mDatas.get(position).getOrderStatu());
        myViewHolder.price.setText(String.valueOf(mDatas.get(position).getPrice()));
        // The total is unit price times count; for example, price 30 and count 2 display 60,
        // formatted by String.valueOf for the product's numeric type.
        int n=mDatas.get(position).getCount();
        myViewHolder.countPrice.setText(String.valueOf(mDatas.get(position).getPrice()*n));
        // Fixed label text followed by the count and the suffix x1盒; a count of 3 ends in 数量:3x1盒.
        myViewHolder.num.setText("颜色:"+"图片色 "+"数量:"+String.valueOf(mDatas.get(position).getCount())+"x1盒");
        // The state button shows the same status text as orderstatu.
        myViewHolder.state.setText(mDatas.get(position).getOrderStatu());
        Glide.with(mContext)
                .load(mDatas.get(position).getFMPic())
                .placeholder(R.drawable.image_general)
                .into( myViewHolder.pic);

        // A fresh map is built on each bind, so every tag carries the position this row was bound
        // at. Unlike getLayoutPosition in the row listener, that value is not updated if rows
        // shift without a rebind.
        HashMap<String,Integer>    tag_checkLogistics=new HashMap<>();
        tag_checkLogistics.put("position",position);
        tag_checkLogistics.put("type",1);
        myViewHolder.check_logistics.setTag(tag_checkLogistics);
        // All three child views share one listener, which tells them apart only by the type code
        // in each tag.
        myViewHolder.check_logistics.setOnClickListener(mListener);

        HashMap<String,Integer>   delete_tag=new HashMap<>();
        delete_tag.put("position",position);
        delete_tag.put("type",2);
        myViewHolder.delete.setTag(delete_tag);
        myViewHolder.delete.setOnClickListener(mListener);

        HashMap<String,Integer>   product_content_tag=new HashMap<>();
        product_content_tag.put("position",position);
        product_content_tag.put("type",3);
        myViewHolder.product_content.setTag(product_content_tag);
        myViewHolder.product_content.setOnClickListener(mListener);

        setItemEventClick(myViewHolder);
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    protected void setItemEventClick(final GetRecordViewAdapter.MyViewHolder myViewHolder) {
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
                    return false;
                }
            });
        }

    }

    /**
     * Callers subclass this and implement myOnClick. It only works on views whose tag is a HashMap
     * holding Integer values under position and type, as onBindViewHolder sets up.
     */
    public static abstract class MyClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // A view without such a tag fails here. A null tag or a missing key throws
            // NullPointerException (the key case when null is unboxed to int), and a non-map tag
            // throws ClassCastException. Example: tapping delete in row 4 calls myOnClick(4, 2,
            // v).
            myOnClick((Integer) ((HashMap)v.getTag()).get("position"),(Integer) ((HashMap)v.getTag()).get("type"),v);
        }

        public abstract void myOnClick(int position,int type, View v) ;
    }


    class MyViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * ButterKnife binds these fields in the constructor through the ViewBinder. Their declared
         * types must match the layout's views, because the binder casts to them.
         */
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
        @Bind(R.id.check_logistics)
        Button check_logistics;
        @Bind(R.id.state)
        Button state;
        public MyViewHolder(View itemView)
        {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
}
