/*
 * Loads an array of picture addresses, one per row in the productimg layout, with no click
 * handling.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alrenix.medical.R;

/**
 * Shows the product's pictures, one full-width picture per row.
 */
public class ProductImgViewAdapter extends RecyclerView.Adapter<ProductImgViewAdapter.MyViewHolder> {

    private LayoutInflater minflater;
    private Context mContext;
    protected String[] mDatas;

    /*重新设置数据项*/
    public void setDatas(String[] mDatas) {
        // Keeps the array itself, not a copy, and redraws every row.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public ProductImgViewAdapter(Context context, String[] datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.minflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(minflater.inflate(R.layout.productimg_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // Each row loads the address at its own index; the placeholder shows until it has loaded.
        Glide.with(mContext)
                .load(mDatas[position])
                .placeholder(R.drawable.image_general)
                .into(myViewHolder.pic);
    }

    @Override
    public int getItemCount() {
        // A null array counts as empty.
        return mDatas != null ? mDatas.length : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found once per inflated row and reused on each bind.
         */
        ImageView pic;

        public MyViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.pic);
        }
    }
}
