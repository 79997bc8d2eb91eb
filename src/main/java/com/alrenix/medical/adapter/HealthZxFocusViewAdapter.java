/*
 * Shows a list of followed health article items, reusing the zx_content_view_item row layout so
 * each row carries a title, a type label, the insert time, reply and collection counts and a Glide
 * picture. setDatas swaps in a new list and refreshes everything, and getItemCount treats a null
 * list as zero rows. Each bind installs click and long-click handlers on the row, provided an
 * OnItemClickListener was set first; those handlers report the row's current layout position to
 * that listener.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.ZxFoucsList;

import java.util.ArrayList;
import java.util.List;

public class HealthZxFocusViewAdapter extends RecyclerView.Adapter<HealthZxFocusViewAdapter.MyViewHolder> {

    private Context mContext;
    protected List<ZxFoucsList.DataBean.ItemsBean> mDatas;
    private List<String> choses;
    private LayoutInflater minflater;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Keeps a reference to the caller's list; passing null clears the view.
     */
    public void setDatas(List<ZxFoucsList.DataBean.ItemsBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * The inflater is obtained once here and reused for every row that onCreateViewHolder builds.
     */
    public HealthZxFocusViewAdapter(Context context, List<ZxFoucsList.DataBean.ItemsBean> datas) {
        this.mContext = context;
        mDatas = datas;
        minflater = LayoutInflater.from(context);
        choses = new ArrayList<>();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = minflater.inflate(R.layout.zx_content_view_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        // Each field is read by index from mDatas, so position must stay below mDatas.size();
        // getItemCount ensures this as long as the list is not changed without a notify.
        myViewHolder.title.setText(mDatas.get(position).getTitle());
        myViewHolder.jf_img.setText(mDatas.get(position).getHealthType());
        myViewHolder.insertTime.setText(String.valueOf(mDatas.get(position).getInsertTime()));
        myViewHolder.replayCount.setText(String.valueOf(mDatas.get(position).getReplayCount()));
        myViewHolder.collectionCount.setText(String.valueOf(mDatas.get(position).getCollectionCount()));
        // Until Glide finishes loading the picture, the row shows image_general.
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
     * When no listener is set, nothing is attached, so this adapter leaves the rows without click
     * handling.
     */
    protected void setItemEventClick(final MyViewHolder myViewHolder) {
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(v, layoutPostion);
                }
            });

            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(v, layoutPostion);
                    // The long press is not consumed, so a regular click may still follow it.
                    return false;
                }
            });

        }
    }


    /**
     * Finds the six child views once when a row is created; binding then only writes into these
     * references.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        Button jf_img;
        TextView insertTime;
        TextView collectionCount;
        TextView replayCount;
        ImageView pic;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            jf_img = (Button) itemView.findViewById(R.id.jf_img);
            insertTime = (TextView) itemView.findViewById(R.id.insertTime);
            collectionCount = (TextView) itemView.findViewById(R.id.collectionCount);
            replayCount = (TextView) itemView.findViewById(R.id.replayCount);
            pic = (ImageView) itemView.findViewById(R.id.pic);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
