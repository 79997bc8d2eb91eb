/*
 * Binds product reviews through a BaseAdapter. Each row shows the reviewer's name, the time, the
 * text and an avatar, which Glide loads over a placeholder. getView recycles rows and keeps a
 * holder in each view's tag. setData swaps the list and asks the list view to redraw.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.ProductComment;

import java.util.List;

/**
 * The product's reviews: who wrote them, when, and the text.
 */
public class CommentDetailViewAdapter extends BaseAdapter {

    private LayoutInflater minflater;
    private Context mContext;
    protected List<ProductComment.DataBean.ItemsBean> mDatas;

    /*重新设置数据项*/
    public void setData(List<ProductComment.DataBean.ItemsBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public CommentDetailViewAdapter(Context context, List<ProductComment.DataBean.ItemsBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.minflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so no rows are requested before data arrives.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row ID, so an ID is not tied to a review across setData
        // calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // A row is inflated only when there is no view to reuse. Its holder is stored in the tag,
        // so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = minflater.inflate(R.layout.comment_view_item, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        holder.name.setText(mDatas.get(position).getUserName());
        holder.insertTime.setText(mDatas.get(position).getInsertTime());
        holder.content.setText(mDatas.get(position).getContents());
        // The placeholder shows until the avatar loads, so a recycled row does not keep showing
        // the previous reviewer's picture.
        Glide.with(mContext)
                .load(mDatas.get(position).getUserPic())
                .placeholder(R.drawable.image_general)
                .into(holder.pic);
        return convertView;
    }

    class MyViewHolder {

        ImageView pic;
        TextView name;
        TextView insertTime;
        TextView content;

        public MyViewHolder(View itemView) {
            pic = (ImageView) itemView.findViewById(R.id.pic);
            name = (TextView) itemView.findViewById(R.id.name);
            insertTime = (TextView) itemView.findViewById(R.id.insertTime);
            content = (TextView) itemView.findViewById(R.id.content);
        }
    }
}
