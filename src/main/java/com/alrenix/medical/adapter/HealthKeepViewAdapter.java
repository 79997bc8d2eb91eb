/*
 * Shows every HealthPlanSecond.DataBean entry except the first as RecyclerView rows inflated from
 * health_view_item, with name, level name, join count and a Glide-loaded picture. getItemCount
 * reports one row fewer than the list holds and onBindViewHolder reads index position + 1, so the
 * two must change together. The holder's constructor finds the row views with findViewById, and
 * row clicks go to the optional OnItemClickListener.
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
import com.alrenix.medical.entity.HealthPlanSecond;

import java.util.ArrayList;
import java.util.List;

public class HealthKeepViewAdapter extends RecyclerView.Adapter<HealthKeepViewAdapter.MyViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater minflater;
    private Context mContext;
    /**
     * Index 0 is never displayed here; row r shows index r + 1.
     */
    protected List<HealthPlanSecond.DataBean> mDatas;
    private List<String> choses;
    public void setDatas(List<HealthPlanSecond.DataBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(HealthKeepViewAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public HealthKeepViewAdapter(Context context, List<HealthPlanSecond.DataBean> datas) {
        mContext = context;
        this.mDatas = datas;
        minflater = LayoutInflater.from(context);
        choses=new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = minflater.inflate(R.layout.health_view_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {

        // the first entry is skipped, so rows map to position + 1
        myViewHolder.title.setText(mDatas.get(position+1).getName());
        myViewHolder.grade.setText(mDatas.get(position+1).getLevelName());
        // String.valueOf turns the count into text; an int passed straight to setText would be
        // taken as a string resource id.
        myViewHolder.joinnum.setText(String.valueOf(mDatas.get(position+1).getJoinNum()));
        Glide.with(mContext)
                .load(mDatas.get(position+1).getFMPic())
                .placeholder(R.drawable.image_general)
                .into( myViewHolder.pic);

        setItemEventClick(myViewHolder);
    }

    /**
     * Example: a list of 4 entries gives 3 rows showing indexes 1 to 3. A null or empty list gives
     * 0 rather than -1, and a single entry also gives 0.
     */
    @Override
    public int getItemCount() {
        return mDatas != null && !mDatas.isEmpty() ? mDatas.size()-1 : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    protected void setItemEventClick(final HealthKeepViewAdapter.MyViewHolder myViewHolder) {
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the row index, not the list index; the entry for it is
                    // mDatas.get(pos + 1).
                    int pos = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(v, pos);
                }
            });
            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(v, pos);
                    return false;
                }
            });
        }

    }

    /**
     * Views are found with plain findViewById instead of ButterKnife, so the casts fail if the
     * layout's view types differ from these fields.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
       TextView title;
       TextView grade;
       TextView joinnum;
       ImageView pic;
        public MyViewHolder(View itemView) {
            super(itemView);
            title= (TextView) itemView.findViewById(R.id.title);
            grade= (TextView) itemView.findViewById(R.id.grade);
            joinnum= (TextView) itemView.findViewById(R.id.joinnum);
            pic= (ImageView) itemView.findViewById(R.id.pic);
        }
    }
}
