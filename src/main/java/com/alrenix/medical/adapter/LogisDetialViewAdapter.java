/*
 * Each row writes a trace's accept time and accepting station into the logis row layout. The list
 * is held by reference and swapped with setDatas, and a null list shows no rows. When a listener
 * is set, binding attaches click and long-click handlers that report the row's current position.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrenix.medical.R;
import com.alrenix.medical.entity.LogisDetialList;

import java.util.List;

/**
 * 物流详情: 每行一条物流轨迹(时间, 站点)
 */
public class LogisDetialViewAdapter extends RecyclerView.Adapter<LogisDetialViewAdapter.MyViewHolder> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    protected List<LogisDetialList.MessageBean.TracesBean> mDatas;
    private LayoutInflater minflater;

    public LogisDetialViewAdapter(Context mContext, List<LogisDetialList.MessageBean.TracesBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.minflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the reference and rebinds every row; edits made later to the same list show only
     * after another notify.
     */
    public void setDatas(List<LogisDetialList.MessageBean.TracesBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(minflater.inflate(R.layout.logis_view_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {
        myViewHolder.time.setText(mDatas.get(i).getAcceptTime());
        myViewHolder.station.setText(mDatas.get(i).getAcceptStation());
        // Handlers are attached during bind, so a listener set after rows appear applies only once
        // those rows are rebound.
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the row is tapped, not fixed at bind, so the
                    // position stays correct after rows move.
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
     * The two text views are found once per inflated row and reused by every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView station;

        public MyViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.time);
            station = (TextView) itemView.findViewById(R.id.station);
        }
    }
}
