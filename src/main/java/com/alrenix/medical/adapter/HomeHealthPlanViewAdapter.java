/*
 * Lists health plan entries in hhealthplan_view_item rows, each with a title, a Glide picture and
 * a finish button. The type value, set in the constructor and again by setDatas, limits how many
 * rows getItemCount reports. Row taps go to an OnItemClickListener attached at bind time when one
 * is set. Finish button taps go through MyClickListener, which reads the position and type map
 * stored in the button's tag and passes them with the view to myOnClick.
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
import com.alrenix.medical.entity.MHealthPlanList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeHealthPlanViewAdapter extends RecyclerView.Adapter<HomeHealthPlanViewAdapter.MyViewHolder> {

    private Context mContext;
    protected List<MHealthPlanList.DataBean> mDatas;
    private List<String> choses;
    private LayoutInflater minflater;
    /**
     * Only the value 1 changes behavior here, by capping the row count; other values show the
     * whole list.
     */
    private int type = 0;
    private OnItemClickListener mOnItemClickListener;
    private MyClickListener mListener;

    /**
     * Updates the list and the type together before a single refresh, so the redraw counts the new
     * list under the new type.
     */
    public void setDatas(List<MHealthPlanList.DataBean> mDatas, int type) {
        this.mDatas = mDatas;
        this.type = type;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public HomeHealthPlanViewAdapter(Context context, List<MHealthPlanList.DataBean> datas, int type, MyClickListener listener) {
        this.mContext = context;
        mDatas = datas;
        minflater = LayoutInflater.from(context);
        choses = new ArrayList<>();
        this.type = type;
        this.mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = minflater.inflate(R.layout.hhealthplan_view_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        myViewHolder.title.setText(mDatas.get(position).getTitle());
        Glide.with(mContext).load(mDatas.get(position).getPic())
                .placeholder(R.drawable.image_general)
                .into(myViewHolder.pic);

        // the finish button reports its position and type through the tag
        HashMap<String, Integer> map = new HashMap<>();
        // Records the position at bind time, so MyClickListener reports the index this row had
        // when it was last bound.
        map.put("position", position);
        map.put("type", 1);
        myViewHolder.goFinish.setTag(map);
        // The same listener instance serves every row's button; the tag is what tells the rows
        // apart.
        myViewHolder.goFinish.setOnClickListener(mListener);

        setItemEventClick(myViewHolder);
    }

    @Override
    public int getItemCount() {
        // type 1 shows at most two items
        int itemCount = 2;
        if (mDatas != null) {
            // Worked cases: type 1 with 5 items gives 2, and type 1 with 1 item falls to the else
            // branch and gives 1. Type 0 with 5 items gives 5, and a null list gives 0.
            if (type == 1 && mDatas.size() >= 2) {
                itemCount = 2;
            } else {
                itemCount = mDatas.size();
            }
        } else {
            itemCount = 0;
        }
        return itemCount;
    }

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
                    // Not consuming the long press lets a normal click still fire after it.
                    return false;
                }
            });

        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView pic;
        Button goFinish;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            goFinish = (Button) itemView.findViewById(R.id.go_finish);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


    public static abstract class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Both tag entries are unboxed from Integer to int, and unlike the recommend adapter's
            // listener, the view is passed on without a cast.
            myOnClick((Integer) ((HashMap) v.getTag()).get("position"), (Integer) ((HashMap) v.getTag()).get("type"), v);
        }

        public abstract void myOnClick(int position, int type, View v);
    }


}
