/*
 * Shows a list of health news entries in a RecyclerView, one inflated row per entry with its
 * picture, title, source and time. The caller passes in the list and a type. setDatas swaps both
 * and redraws, and getItemCount uses the type to cap how many rows appear. Each bind fills the
 * holder's views from mDatas. If a listener was registered beforehand, the bind also wires click
 * and long-click callbacks that report the row's current layout position.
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
import com.alrenix.medical.entity.MHealthZxList;

import java.util.ArrayList;
import java.util.List;

public class HomeHealthZxViewAdapter extends RecyclerView.Adapter<HomeHealthZxViewAdapter.MyViewHolder> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    protected List<MHealthZxList.DataBean> mDatas;
    private LayoutInflater minflater;
    private List<String> choses;
    /**
     * Display mode: 1 limits the list to its first two rows, and any other value shows every
     * entry.
     */
    private int type = 0;

    public HomeHealthZxViewAdapter(Context mContext, List<MHealthZxList.DataBean> mDatas, int type) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.minflater = LayoutInflater.from(mContext);
        choses = new ArrayList<>();
        this.type = type;
    }
    /**
     * Stores the caller's list reference and redraws everything, so later edits to that list
     * appear after the next notify.
     */
    public void setDatas(List<MHealthZxList.DataBean> mDatas, int type){
        this.mDatas = mDatas;
        this.type=type;
        notifyDataSetChanged();
    }
    /**
     * Only stores the listener; rows already bound keep their old handlers until they are bound
     * again.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public HomeHealthZxViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View contentView = minflater.inflate(R.layout.healthzx_view_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(contentView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {
        // i stays below getItemCount, so in type 1 only indices 0 and 1 are ever read here.
        myViewHolder.title.setText(mDatas.get(i).getTitle());
        myViewHolder.content.setText(mDatas.get(i).getSource());
        myViewHolder.insertTime.setText(mDatas.get(i).getTime());
        // Glide shows image_general until the picture has loaded.
        Glide.with(mContext).load(mDatas.get(i).getPic()).placeholder(R.drawable.image_general).into(myViewHolder.pic);
        setItemEventClick(myViewHolder);
    }

    @Override
    public int getItemCount() {
        int resulet = 0;
        if (mDatas != null) {
            // Example: type 1 with 5 entries gives 2; type 1 with 1 entry gives 1 because the size
            // check fails; type 0 with 5 gives 5; a null list gives 0.
            if (type == 1 && mDatas.size() >= 2) {
                resulet = 2;
            } else {
                resulet = mDatas.size();
            }
        }
        return resulet;
    }

    /**
     * Does nothing when no listener is set, so a row bound at that moment gets no handlers from
     * this bind.
     */
    protected void setItemEventClick(final MyViewHolder myViewHolder) {
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured from
                    // onBindViewHolder, so it follows moves made after binding.
                    int pos = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(v, pos);
                }
            });
            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(v, pos);
                    // Returning false tells the view the long press was not consumed.
                    return false;
                }
            });
        }
    }

    /**
     * Its fields are filled from the row layout by ButterKnife.bind in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.pic)
        ImageView pic;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.insertTime)
        TextView insertTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);

        void onItemLongClick(View view, int postion);
    }
}
