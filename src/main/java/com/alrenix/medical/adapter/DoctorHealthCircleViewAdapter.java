/*
 * Lists strings in a RecyclerView, one healthcircle_view_item row each, with the string as the row
 * title and a NoScrollGridView below it. Each row's grid gets a new GridViewAdapter built from the
 * same full list, not from that row's entry alone. Row click and long-click are passed, with the
 * current layout position, to an optional OnItemClickListener, which must be set before rows are
 * bound.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrenix.medical.R;
import com.alrenix.medical.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class DoctorHealthCircleViewAdapter extends RecyclerView.Adapter<DoctorHealthCircleViewAdapter.MyViewHolder> {
    protected List<String> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private LayoutInflater minflater;
    private List<String> choses;

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the adapter before the new
     * list appears.
     */
    public void setDatas(List<String> mDatas) {
        this.mDatas = mDatas;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public DoctorHealthCircleViewAdapter(Context context, List<String> datas) {
        this.mContext = context;
        this.mDatas = datas;
        minflater = LayoutInflater.from(context);
        choses = new ArrayList<>();
    }

    @Override
    public DoctorHealthCircleViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = minflater.inflate(R.layout.healthcircle_view_item, viewGroup, false);
        DoctorHealthCircleViewAdapter.MyViewHolder viewHolder = new DoctorHealthCircleViewAdapter.MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DoctorHealthCircleViewAdapter.MyViewHolder myViewHolder, final int position) {
        myViewHolder.title.setText(mDatas.get(position));
        // A new GridViewAdapter is built on every bind, including rebinds during scrolling, and it
        // gets the whole mDatas list.
        myViewHolder.classify_listview.setAdapter(new GridViewAdapter(mContext, mDatas));
        setItemEventClick(myViewHolder);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * Finds its views by id once per holder. A missing id leaves that field null.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        public NoScrollGridView classify_listview;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            classify_listview = (NoScrollGridView) itemView.findViewById(R.id.classify_listview);
        }
    }


    /**
     * Attaches listeners only when an OnItemClickListener is set. Each listener reads
     * getLayoutPosition at click time.
     */
    protected void setItemEventClick(final DoctorHealthCircleViewAdapter.MyViewHolder myViewHolder) {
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
                    // Returning false leaves the long press unconsumed, so a normal click may
                    // still follow.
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
