/*
 * Each card's picture and title come from the product's getFMPic and getTitle. setDatas swaps the
 * list and redraws, and a null list shows nothing. When a listener is set, each bind attaches
 * click and long-click handlers that report the row's current position.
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
import com.alrenix.medical.entity.ProductScience;

import java.util.List;

/**
 * Recommended products as picture cards with their titles.
 */
public class MyRecomendViewAdapter extends RecyclerView.Adapter<MyRecomendViewAdapter.MyViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater minflater;
    private Context mContext;
    protected List<ProductScience.DataBean.TjProductBean> mDatas;

    /*重新设置数据项*/
    public void setDatas(List<ProductScience.DataBean.TjProductBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Takes effect for rows bound after the call, since the handlers are attached in
     * onBindViewHolder.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public MyRecomendViewAdapter(Context context, List<ProductScience.DataBean.TjProductBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.minflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(minflater.inflate(R.layout.recommend_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        myViewHolder.title.setText(mDatas.get(position).getTitle());
        // The placeholder shows until the cover picture loads; loading into the same view replaces
        // any earlier request left from the row's previous item.
        Glide.with(mContext)
                .load(mDatas.get(position).getFMPic())
                .placeholder(R.drawable.image_general)
                .into(myViewHolder.pic);
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition at tap time keeps the reported index correct if rows
                    // shift.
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
     * pic and title are looked up once per inflated card and reused on each bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView pic;
        TextView title;

        public MyViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            title = (TextView) itemView.findViewById(R.id.title);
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
