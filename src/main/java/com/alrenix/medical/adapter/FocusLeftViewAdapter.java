/*
 * Adapts a list of FoucsList.DataBean.ItemsBean entries to RecyclerView rows inflated from
 * focus_left_view_item. onCreateViewHolder inflates a row, and ButterKnife binds its views into
 * MyViewHolder. onBindViewHolder copies one entry's text fields into those views, loads its head
 * picture through Glide and wires row clicks to the optional OnItemClickListener. The adapter
 * holds the list by reference, and setDatas replaces it and refreshes every row.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.FoucsList;

import java.util.ArrayList;
import java.util.List;

public class FocusLeftViewAdapter extends RecyclerView.Adapter<FocusLeftViewAdapter.MyViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater minflater;
    private Context mContext;
    /**
     * May be null, in which case getItemCount reports zero rows and onBindViewHolder never reads
     * it.
     */
    protected List<FoucsList.DataBean.ItemsBean> mDatas;
    private List<String> choses;
    /**
     * Swaps the list reference and redraws all rows. If the caller edits the list in place, it
     * needs a notify call of its own.
     */
    public void setDatas(List<FoucsList.DataBean.ItemsBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Rows bound before this call get no click handlers, because setItemEventClick checks the
     * listener at bind time. Set it before setDatas or before the list first appears.
     */
    public void setmOnItemClickListener(FocusLeftViewAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public FocusLeftViewAdapter(Context context, List<FoucsList.DataBean.ItemsBean> datas) {
        mContext = context;
        this.mDatas = datas;
        minflater = LayoutInflater.from(context);
        choses=new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView but leaves the attaching to the RecyclerView.
        View view = minflater.inflate(R.layout.focus_left_view_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {

        String tD = mDatas.get(position).getFirendType();
        myViewHolder.tD.setText(tD);
        myViewHolder.name.setText(mDatas.get(position).getName());
        myViewHolder.type.setText(mDatas.get(position).getTypeName());
        myViewHolder.content.setText(mDatas.get(position).getContents());
        // The placeholder shows while the image loads, so a reused row does not show the previous
        // entry's picture in the meantime.
        Glide.with(mContext)
                .load(mDatas.get(position).getHeadPic())
                .placeholder(R.drawable.image_general)
                .into( myViewHolder.pic);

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

    protected void setItemEventClick(final FocusLeftViewAdapter.MyViewHolder myViewHolder) {
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // matches the row's current place even after items shift without a rebind.
                    int pos = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(v, pos);
                }
            });
            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(v, pos);
                    // Returning false leaves the long press unconsumed, so the platform can still
                    // deliver the ordinary click when the press ends.
                    return false;
                }
            });
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife.bind in the constructor fills these fields by id through the ViewBinder, and
         * its unbind clears them.
         */
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.t_d)
        TextView tD;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.pic)
        ImageView pic;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
