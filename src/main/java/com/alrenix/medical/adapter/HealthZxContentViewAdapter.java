/*
 * Binds a list of top article entries to rows inflated from zx_content_view_item, showing for each
 * a title, a type label on a button, the insert time, reply and collection counts and a picture
 * fetched by Glide. The list comes from the constructor or from setDatas, and setDatas redraws
 * every row; a null list gives an empty view. Click and long-click handlers are attached while
 * rows are bound, and only when an OnItemClickListener is already set, so the listener should be
 * registered before the list is shown.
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
import com.alrenix.medical.util.L;

import java.util.ArrayList;
import java.util.List;

public class HealthZxContentViewAdapter extends RecyclerView.Adapter<HealthZxContentViewAdapter.MyViewHolder> {

    private Context mContext;
    protected List<ZXHealth.DataBean.TopZxListBean> mDatas;
    private List<String> choses;
    private LayoutInflater minflater;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Keeps the caller's list itself rather than a copy and redraws all rows, so later edits to
     * that list need another notify call before they appear.
     */
    public void setDatas(List<ZXHealth.DataBean.TopZxListBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Rows bound before this call keep no handlers until they are bound again, because handlers
     * are attached in setItemEventClick during binding.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public HealthZxContentViewAdapter(Context context, List<ZXHealth.DataBean.TopZxListBean> datas) {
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
        L.i(String.valueOf(position));
        myViewHolder.title.setText(mDatas.get(position).getTitle());
        myViewHolder.jf_img.setText(mDatas.get(position).getHealthType());
        myViewHolder.insertTime.setText(String.valueOf(mDatas.get(position).getInsertTime()));
        myViewHolder.replayCount.setText(String.valueOf(mDatas.get(position).getReplayCount()));
        myViewHolder.collectionCount.setText(String.valueOf(mDatas.get(position).getCollectionCount()));
        // image_general fills the picture slot while Glide loads, which also hides the previous
        // row's image when a holder is recycled.
        Glide.with(mContext).load(mDatas.get(position).getPic())
                .placeholder(R.drawable.image_general)
                .into(myViewHolder.pic);
        setItemEventClick(myViewHolder);

    }

    @Override
    public int getItemCount() {

        return mDatas != null ? mDatas.size() : 0;
    }

    protected void setItemEventClick(final MyViewHolder myViewHolder) {
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // follows the row if items have moved since.
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(v, layoutPostion);
                }
            });

            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(v, layoutPostion);
                    // Returning false leaves the long press unconsumed, so Android can still
                    // deliver the ordinary click when the finger lifts.
                    return false;
                }
            });

        }
    }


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
