/*
 * Lists comment items in a RecyclerView, each row showing the author's name, the time it was
 * inserted and the comment text. The list passed in, or later given to setDatas, is read directly
 * on every bind and count, and a null list counts as empty. Binding also attaches click and
 * long-click handlers, but only if a listener was registered before that row was bound. Those
 * handlers report the row's layout position at the moment of the tap.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alrenix.medical.R;
import com.alrenix.medical.entity.CPlList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotCommentViewAdapter extends RecyclerView.Adapter<HotCommentViewAdapter.MyViewHolder> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    protected List<CPlList.DataBean.ListBean.ItemsBean> mDatas;
    private LayoutInflater minflater;
    private List<String> choses;

    public HotCommentViewAdapter(Context mContext, List<CPlList.DataBean.ListBean.ItemsBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.minflater = LayoutInflater.from(mContext);
        choses = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself and redraws every row, since notifyDataSetChanged carries no
     * per-item detail.
     */
    public void setDatas(List<CPlList.DataBean.ListBean.ItemsBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Only affects rows bound after this call.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    @Override
    public HotCommentViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View contentView = minflater.inflate(R.layout.hotcomment_view_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(contentView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {
        // String.valueOf turns the user name value into text before it is shown.
        myViewHolder.name.setText(String.valueOf(mDatas.get(i).getUserName()));
        myViewHolder.insertTime.setText(mDatas.get(i).getInsertTime());
        myViewHolder.content.setText(mDatas.get(i).getContents());
        Map<Integer, Boolean> comPanies = new HashMap<Integer, Boolean>();
        setItemEventClick(myViewHolder);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to read it.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Without a listener nothing is attached, so the row's view keeps whatever handlers it already
     * had.
     */
    protected void setItemEventClick(final MyViewHolder myViewHolder) {
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the position here rather than capturing i keeps it correct after
                    // items move.
                    int pos = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(v, pos);
                }
            });
            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(v, pos);
                    // False tells the view the long press was not consumed.
                    return false;
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);

        void onItemLongClick(View view, int postion);
    }

    /**
     * Static, so a holder keeps no reference to the adapter. ButterKnife.bind fills its three
     * views from the row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.insertTime)
        TextView insertTime;
        @Bind(R.id.content)
        TextView content;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
