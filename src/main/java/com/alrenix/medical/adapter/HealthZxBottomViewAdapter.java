/*
 * Adapts ZXHealth.DataBean.ZxListBean.ItemsBean entries to RecyclerView rows inflated from
 * zx_content_view_item, showing title, health type, insert time, reply and collection counts and a
 * Glide-loaded picture. onCreateViewHolder builds a MyViewHolder that finds its six views by id,
 * and onBindViewHolder fills them from the entry at the same position. setItemEventClick forwards
 * clicks and long clicks to the optional OnItemClickListener with the row's current layout
 * position. setDatas swaps the list and refreshes all rows.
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
import com.alrenix.medical.entity.ZXHealth;

import java.util.ArrayList;
import java.util.List;

public class HealthZxBottomViewAdapter extends RecyclerView.Adapter<HealthZxBottomViewAdapter.MyViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater minflater;
    private Context mContext;
    /**
     * Null is allowed and shows no rows. The adapter keeps the caller's list object itself, so
     * edits the caller makes to it need a notify call.
     */
    protected List<ZXHealth.DataBean.ZxListBean.ItemsBean> mDatas;
    private List<String> choses;
    public void setDatas(List<ZXHealth.DataBean.ZxListBean.ItemsBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(HealthZxBottomViewAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public HealthZxBottomViewAdapter(Context context, List<ZXHealth.DataBean.ZxListBean.ItemsBean> datas) {
        mContext = context;
        this.mDatas = datas;
        minflater = LayoutInflater.from(context);
        choses=new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = minflater.inflate(R.layout.zx_content_view_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {

        myViewHolder.title.setText(mDatas.get(position).getTitle());
        // jf_img is a Button, used here only to display the health type as text.
        myViewHolder.jf_img.setText(mDatas.get(position).getHealthType());
        // Values go through String.valueOf so setText always receives text; an int passed directly
        // would be read as a string resource id.
        myViewHolder.insertTime.setText(String.valueOf(mDatas.get(position).getInsertTime()));
        myViewHolder.replayCount.setText(String.valueOf(mDatas.get(position).getReplayCount()));
        myViewHolder.collectionCount.setText(String.valueOf(mDatas.get(position).getCollectionCount()));
        Glide.with(mContext)
                .load(mDatas.get(position).getPic())
                .placeholder(R.drawable.image_general)
                .into( myViewHolder.pic);

        // Runs on every bind, so the two listener objects are recreated each time a row is reused.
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

    protected void setItemEventClick(final HealthZxBottomViewAdapter.MyViewHolder myViewHolder) {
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
                    // false leaves the long press unconsumed, so a plain click can still follow
                    // it.
                    return false;
                }
            });
        }

    }

    /**
     * Each lookup casts to the field's type, so the layout must hold a Button under jf_img, an
     * ImageView under pic and TextViews under the other ids.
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
            title= (TextView) itemView.findViewById(R.id.title);
            jf_img= (Button) itemView.findViewById(R.id.jf_img);
            insertTime= (TextView) itemView.findViewById(R.id.insertTime);
            collectionCount= (TextView) itemView.findViewById(R.id.collectionCount);
            replayCount= (TextView) itemView.findViewById(R.id.replayCount);
            pic= (ImageView) itemView.findViewById(R.id.pic);
        }
    }
}
