/*
 * Each row shows a title, a source, an insert time and a picture, inflated from the morecontent
 * layout. Binding fills the views, then setItemEventClick connects the row to the listener, if one
 * is set. The listener is given the row's position as it stands at tap time.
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
import com.alrenix.medical.entity.ZXAbout;

import java.util.List;

/**
 * Related articles under a news article (ZxDetailActivity).
 */
public class MoreContentViewAdapter extends RecyclerView.Adapter<MoreContentViewAdapter.MyViewHolder> {

    private Context mContext;
    protected List<ZXAbout.DataBean> mDatas;
    private LayoutInflater minflater;
    private OnItemClickListener mOnItemClickListener;

    public MoreContentViewAdapter(Context context, List<ZXAbout.DataBean> datas) {
        this.mContext = context;
        mDatas = datas;
        minflater = LayoutInflater.from(context);
    }

    /**
     * Swaps in the new list by reference and rebinds all rows; a null list gives no rows.
     */
    public void setDatas(List<ZXAbout.DataBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = minflater.inflate(R.layout.morecontent_view_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        myViewHolder.title.setText(mDatas.get(position).getTitle());
        myViewHolder.source.setText(mDatas.get(position).getSource());
        // String.valueOf turns whatever getInsertTime returns into text, so a null value shows as
        // "null".
        myViewHolder.insertTime.setText(String.valueOf(mDatas.get(position).getInsertTime()));
        // The placeholder stays until the picture from getPic has loaded, which also hides the
        // image a recycled row showed before.
        Glide.with(mContext).load(mDatas.get(position).getPic())
                .placeholder(R.drawable.image_general)
                .into(myViewHolder.pic);
        setItemEventClick(myViewHolder);
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Called on each bind, so a listener set after rows appear takes effect on their next bind;
     * with no listener, nothing is attached.
     */
    protected void setItemEventClick(final MyViewHolder myViewHolder) {
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

    /**
     * Views are found once per inflated row and reused on each rebind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView source;
        TextView insertTime;
        ImageView pic;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            source = (TextView) itemView.findViewById(R.id.source);
            insertTime = (TextView) itemView.findViewById(R.id.insertTime);
            pic = (ImageView) itemView.findViewById(R.id.pic);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
