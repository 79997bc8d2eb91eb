/*
 * Shows selectable category names, one focus_view_item row each, and keeps the selection in the
 * shared MyApplication.mchose as position strings such as "0" or "3". On bind, an entry flagged by
 * isUserHaveZiXun is selected only the first time, tracked by mSeeded, so the user's later
 * deselection is not undone when the row is rebound. Selected rows get the chose background and
 * others a transparent one. A row click calls the optional OnItemClickListener and then toggles
 * the position. Without that listener, no click handler is attached and rows cannot be toggled.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.ZXHealth;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FocusItemViewAdapter extends RecyclerView.Adapter<FocusItemViewAdapter.MyViewHolder> {
    protected List<ZXHealth.DataBean.TypeListBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private LayoutInflater minflater;
    /**
     * Holds the positions whose flag has already been applied to mchose. Set.add returning false
     * blocks a second seeding.
     */
    private final Set<Integer> mSeeded = new HashSet<>();

    public void setDatas(List<ZXHealth.DataBean.TypeListBean> mDatas) {
        this.mDatas = mDatas;
        // The selection is keyed by position, so old entries would point at the wrong items of the
        // new list. Both collections are cleared together so seeding starts again.
        MyApplication.mchose.clear();
        mSeeded.clear();
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public FocusItemViewAdapter(Context context, List<ZXHealth.DataBean.TypeListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        minflater = LayoutInflater.from(context);
    }

    @Override
    public FocusItemViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = minflater.inflate(R.layout.focus_view_item, viewGroup, false);
        FocusItemViewAdapter.MyViewHolder viewHolder = new FocusItemViewAdapter.MyViewHolder(view);

        return viewHolder;


    }

    @Override
    public void onBindViewHolder(FocusItemViewAdapter.MyViewHolder myViewHolder, final int position) {
        myViewHolder.title.setText(mDatas.get(position).getTypeName());
        // Both branches set the background because recycled holders keep the last row's
        // background. Flagged items are recorded as selected the first time they are bound.
        String key = String.valueOf(position);
        // Example: on the first bind of flagged position 2, mSeeded.add(2) returns true and "2" is
        // not yet in mchose, so it is added. If the user then deselects it, later binds find 2
        // already in mSeeded and leave it off. Unflagged positions stop at the first test and
        // never enter mSeeded.
        if (mDatas.get(position).isUserHaveZiXun() && mSeeded.add(position)
                && !MyApplication.mchose.contains(key)) {
            MyApplication.mchose.add(key);
        }
        if (MyApplication.mchose.contains(key)) {
            myViewHolder.itemView.setBackgroundResource(R.mipmap.chose);
        } else {
            myViewHolder.itemView.setBackgroundResource(R.color.transparent);
        }
        // The listener is attached again on each bind, so a recycled holder always toggles its
        // current position.
        setItemEventClick(myViewHolder);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }


    protected void setItemEventClick(final MyViewHolder myViewHolder) {
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The toggle below uses this layout position as its key, the same string form
                    // that onBindViewHolder uses.
                    int pos = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(v, pos);
                    // toggle selection of this position
                    String p = String.valueOf(pos);
                    // The background is updated at once, without a rebind. A later bind draws the
                    // same state from mchose.
                    if (MyApplication.mchose.contains(p)) {
                        myViewHolder.itemView.setBackgroundResource(R.color.transparent);
                        MyApplication.mchose.remove(String.valueOf(p));
                    } else {
                        myViewHolder.itemView.setBackgroundResource(R.mipmap.chose);
                        MyApplication.mchose.add(String.valueOf(p));
                    }
                }
            });
            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(v, pos);
                    // Returning false leaves the long press unconsumed, so release may still
                    // toggle the row through the click listener.
                    return false;
                }
            });
        }
    }

    /**
     * Callbacks for taps and long presses on whole rows, each given the row's layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
