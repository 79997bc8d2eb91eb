/*
 * Renders expert entries from the zx_recommend_view_item layout, each with contents text, tags, a
 * name, a head picture and a focus button. There are two listener paths. Whole-row taps go to an
 * OnItemClickListener that is attached during binding when one is set. Focus button taps go to the
 * MyClickListener passed to the constructor. For the button, onBindViewHolder stores a small map
 * in the view's tag, and MyClickListener.onClick reads it back and calls myOnClick with the
 * position, the type and the button.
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
import java.util.HashMap;
import java.util.List;

public class HealthZxRecommendViewAdapter extends RecyclerView.Adapter<HealthZxRecommendViewAdapter.MyViewHolder> {

    private Context mContext;
    protected List<ZXHealth.DataBean.DoyenListBean> mDatas;
    private List<String> choses;
    private LayoutInflater minflater;
    private OnItemClickListener mOnItemClickListener;
    /**
     * One instance is shared by every row's focus button, which is why each button carries its own
     * position in its tag.
     */
    private MyClickListener mListener;

    public void setDatas(List<ZXHealth.DataBean.DoyenListBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public HealthZxRecommendViewAdapter(Context context, List<ZXHealth.DataBean.DoyenListBean> datas, MyClickListener listener) {
        this.mContext = context;
        mDatas = datas;
        minflater = LayoutInflater.from(context);
        choses = new ArrayList<>();
        this.mListener = listener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = minflater.inflate(R.layout.zx_recommend_view_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        // The row's title view shows the entry's contents rather than a separate title field.
        myViewHolder.title.setText(mDatas.get(position).getContents());
        myViewHolder.tag.setText(mDatas.get(position).getTags());
        myViewHolder.name.setText(mDatas.get(position).getName());
        Glide.with(mContext).load(mDatas.get(position).getHeadPic())
                .placeholder(R.drawable.image_general)
                .into(myViewHolder.pic);

        // the focus button reports its position and type through the tag
        HashMap<String, Integer> map = new HashMap<>();
        // The position recorded is the one at bind time; it is rewritten each time the holder is
        // rebound.
        map.put("position", position);
        // Every focus button in this adapter reports type 1.
        map.put("type", 1);
        myViewHolder.focus.setTag(map);
        myViewHolder.focus.setOnClickListener(mListener);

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
                }
            });

            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Read at tap time, so the index reflects where the row sits now.
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(v, layoutPostion);
                    return false;
                }
            });

        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView pic;
        TextView tag;
        TextView name;
        Button focus;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            tag = (TextView) itemView.findViewById(R.id.tag);
            name = (TextView) itemView.findViewById(R.id.name);
            focus = (Button) itemView.findViewById(R.id.focus);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Subclasses implement myOnClick and receive the values unpacked from the tag instead of a raw
     * View.
     */
    public static abstract class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Expects the tag set in onBindViewHolder. Both entries are Integer and are unboxed to
            // int, and the clicked view is cast to Button because this adapter gives the listener
            // only to the focus button.
            myOnClick((Integer) ((HashMap) v.getTag()).get("position"),
                    (Integer) ((HashMap) v.getTag()).get("type"), (Button) v);
        }
        public abstract void myOnClick(int position, int type, Button v);
    }

}
