/*
 * Each product row shows a cover picture, a title and a price in the shopping row layout. Binding
 * fills the three views and, when a listener has been set, attaches click and long-click handlers
 * that report the row's position at tap time. The list is held by reference and swapped by
 * setDatas; a null list shows no rows.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.ShoppingList;

import java.util.List;

/**
 * 商城首页的商品列表
 */
public class ShoppingViewAdapter extends RecyclerView.Adapter<ShoppingViewAdapter.MyViewHolder> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    protected List<ShoppingList.ProductList> mDatas;
    private LayoutInflater minflater;

    public ShoppingViewAdapter(Context mContext, List<ShoppingList.ProductList> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.minflater = LayoutInflater.from(mContext);
    }

    /**
     * Redraws every row; edits made later to the same list need another notify.
     */
    public void setDatas(List<ShoppingList.ProductList> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Applies only to rows bound after this call.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(minflater.inflate(R.layout.shopping_view_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {
        myViewHolder.title.setText(mDatas.get(i).getTitle());
        // The currency sign goes before the price, so 99 becomes "¥99".
        myViewHolder.price.setText("¥" + mDatas.get(i).getPrice());
        // The placeholder shows until the cover from getFMPic has loaded.
        Glide.with(mContext).load(mDatas.get(i).getFMPic()).placeholder(R.drawable.image_general).into(myViewHolder.pic);
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is tapped, so it tracks rows that have
                    // moved.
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

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * The views are looked up once per inflated row and reused on each bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;
        TextView price;

        public MyViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            title = (TextView) itemView.findViewById(R.id.title);
            price = (TextView) itemView.findViewById(R.id.price);
        }
    }
}
