/*
 * Shows a list of doctors, one doctor_left_view_item row each, with head image, name, a
 * service-count line, a specialty line and a focus area. In each row, the views f and fed are
 * shown or hidden according to isIsFollow. The focus area carries a tag with its position and type
 * 1 and reports taps to the MyClickListener passed to the constructor. A row click goes to the
 * optional OnItemClickListener and then stores the clicked position through setVisible, which
 * redraws the whole list. setDatas replaces the list and redraws.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.MDoctoerList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoctorLeftViewAdapter extends RecyclerView.Adapter<DoctorLeftViewAdapter.MyViewHolder> {
    protected List<MDoctoerList.DataBean.ItemsBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private LayoutInflater minflater;
    private List<String> choses;
    private MyClickListener mListener;
    /**
     * Starts at -1 before any row is clicked. Only setVisible writes it.
     */
    private int pos = -1;


    public DoctorLeftViewAdapter(Context context, List<MDoctoerList.DataBean.ItemsBean> datas,MyClickListener mListener) {
        this.mContext = context;
        this.mDatas = datas;
        minflater = LayoutInflater.from(context);
        choses = new ArrayList<>();
        this.mListener = mListener;
    }

    public void setDatas(List<MDoctoerList.DataBean.ItemsBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    //记录点击哪个位置
    public void setVisible(int postion) {
        // notifyDataSetChanged rebinds every visible row, not only the clicked one.
        pos = postion;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = minflater.inflate(R.layout.doctor_left_view_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        myViewHolder.name.setText(mDatas.get(position).getName());
        // A count of 25 gives "服务量25人".
        myViewHolder.content.setText("服务量" + mDatas.get(position).getCount() + "人");
        myViewHolder.tjcontent.setText("擅长:" + mDatas.get(position).getGoodJob());
        Glide.with(mContext)
                .load(mDatas.get(position).getHeadImg()).placeholder(R.drawable.image_general).into(myViewHolder.pic);
        // Both branches set both views, so a recycled holder never keeps the previous row's follow
        // state.
        if (mDatas.get(position).isIsFollow()) {
            myViewHolder.f.setVisibility(View.GONE);
            myViewHolder.fed.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.f.setVisibility(View.VISIBLE);
            myViewHolder.fed.setVisibility(View.GONE);
        }
        // A new map on each bind replaces the recycled holder's old tag. Only the focus area is
        // tagged, always with type 1.
        HashMap<String, Integer> maps = new HashMap<>();
        maps.put("position", position);
        maps.put("type", 1);
        myViewHolder.focus.setTag(maps);
        myViewHolder.focus.setOnClickListener(mListener);
        setItemEventClick(myViewHolder);
        setItemEventClick(myViewHolder);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * ButterKnife.bind fills these fields through the matching ViewBinder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.pic)
        ImageView pic;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.tjcontent)
        TextView tjcontent;
        @Bind(R.id.focus)
        RelativeLayout focus;
        @Bind(R.id.f)
        ImageView f;
        @Bind(R.id.fed)
        ImageView fed;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Listeners are attached only when an OnItemClickListener is set. Otherwise row clicks never
     * reach setVisible.
     */
    protected void setItemEventClick(final MyViewHolder myViewHolder) {
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // This local pos hides the adapter's pos field. The field changes only through
                    // the setVisible call below.
                    int pos = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(v, pos);
                    // Runs after the callback. The full rebind it triggers calls setItemEventClick
                    // again for every visible row.
                    setVisible(pos);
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
     * Expects a HashMap tag with Integer "position" and "type" entries on the clicked view, or the
     * cast or unboxing throws.
     */
    public abstract static class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            myOnClick((Integer) ((HashMap<String, Object>) v.getTag()).get("position"), (Integer) ((HashMap<String, Object>) v.getTag()).get("type"), v);
        }

        public abstract void myOnClick(int position, int type, View v);
    }

    /**
     * Callbacks for taps and long presses on whole rows, each given the row's layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
