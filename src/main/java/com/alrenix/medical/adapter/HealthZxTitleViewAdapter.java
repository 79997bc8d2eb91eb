/*
 * Draws a list of category names from zx_title_view_item and highlights one selected row with an
 * underline image and a colored title. The selection is the index held in pos. setVisible changes
 * it and redraws all rows, and a tap on a row moves the selection there after the
 * OnItemClickListener has been told. The listener must be set before rows are bound, since
 * handlers are attached during binding only when it is present.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrenix.medical.R;
import com.alrenix.medical.entity.ZXHealth;

import java.util.ArrayList;
import java.util.List;

public class HealthZxTitleViewAdapter extends RecyclerView.Adapter<HealthZxTitleViewAdapter.MyViewHolder> {

    /**
     * -1 matches no row because positions start at 0, so nothing is highlighted until setVisible
     * or a tap picks one.
     */
    private int pos = -1;
    private Context mContext;
    protected List<ZXHealth.DataBean.TypeListBean> mDatas;
    private List<String> choses;
    private LayoutInflater minflater;
    private OnItemClickListener mOnItemClickListener;


    public HealthZxTitleViewAdapter(Context context, List<ZXHealth.DataBean.TypeListBean> datas) {
        this.mContext = context;
        mDatas = datas;
        minflater = LayoutInflater.from(context);
        choses = new ArrayList<>();

    }

    public void setDatas(List<ZXHealth.DataBean.TypeListBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Redraws every visible row so that both the previously and the newly selected rows pick up
     * their new look.
     */
    public void setVisible(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = minflater.inflate(R.layout.zx_title_view_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {

        // Both branches set visibility and color, which matters because holders are recycled. With
        // pos 2, a holder moved from row 2 to row 5 gets its line hidden and black text again.
        if (pos == position) {
            myViewHolder.first_line.setVisibility(View.VISIBLE);
            myViewHolder.first_title.setTextColor(Color.parseColor("#F0799B"));

        } else {
            // GONE also removes the line's space from the layout, not just its drawing.
            myViewHolder.first_line.setVisibility(View.GONE);
            myViewHolder.first_title.setTextColor(Color.parseColor("#000000"));
        }
        myViewHolder.first_title.setText(mDatas.get(position).getTypeName());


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
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(v, layoutPostion);
                    // The listener sees the tap before the highlight moves, so it runs while pos
                    // still holds the previous selection.
                    HealthZxTitleViewAdapter.this.setVisible(layoutPostion);
                }
            });

            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(v, layoutPostion);
                    return false;
                }
            });

        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView first_title;
        ImageView first_line;
        RelativeLayout r_first;

        public MyViewHolder(View itemView) {
            super(itemView);
            first_title = (TextView) itemView.findViewById(R.id.first_title);
            first_line = (ImageView) itemView.findViewById(R.id.first_line);
            r_first = (RelativeLayout) itemView.findViewById(R.id.r_first);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
