/*
 * Shows MBmanList items in a RecyclerView, each row with a picture, name, type name, tjcontent
 * text and a focus control. onBindViewHolder fills the row, shows f or fed from the item's follow
 * flag, and tags focus with a position/type map for the shared MyClickListener. Row clicks go to
 * the optional OnItemClickListener and then to setVisible. setVisible stores the clicked position
 * in pos and redraws every row, as setDatas does after replacing the list.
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
import com.alrenix.medical.entity.MBmanList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BmanLeftViewAdapter extends RecyclerView.Adapter<BmanLeftViewAdapter.MyViewHolder>  {

    private Context mContext;
    private LayoutInflater minflater;
    private OnItemClickListener mOnItemClickListener;
    private List<String> choses;
    protected List<MBmanList.DataBean.ItemsBean> mDatas;//数据源
    /**
     * Shared across all rows for focus clicks; the tag on each focus view tells rows apart.
     */
    private MyClickListener mListener;
    /**
     * Starts at -1 and takes the index passed to setVisible.
     */
    private int pos = -1;

    public void setDatas(List<MBmanList.DataBean.ItemsBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * item点击和长按回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int i);
        void onItemLongClick(View view, int i);
    }

    /**
     * 设置item点击和长按回调
     * @param onClickListener
     */
    public void setmOnItemClickListener(OnItemClickListener onClickListener){
        mOnItemClickListener = onClickListener;
    }

    /**
     * Stores the index and calls notifyDataSetChanged, which rebinds every visible row. The row
     * click handler calls it after the listener returns.
     */
    public void setVisible(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    /**
     * 构造函数
     * @param context      上下文
     * @param datas        数据源
     */
    public BmanLeftViewAdapter(Context context, List<MBmanList.DataBean.ItemsBean> datas, MyClickListener listener) {
        mContext = context;
        mDatas = datas;
        minflater = LayoutInflater.from(mContext);
        choses = new ArrayList<>();
        mListener = listener;
    }

    /**
     * 初始化ViewHolder
     *
     * @param viewGroup 父控件
     * @param viewType  用来判断每种item的类型
     * @return
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row; viewGroup only supplies
        // layout params.
        View view = minflater.inflate(R.layout.bman_left_view_item, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * 绑定数据
     *
     * @param myViewHolder 控件容器
     * @param position
     */
    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        myViewHolder.name.setText(mDatas.get(position).getName());
        myViewHolder.content.setText(mDatas.get(position).getTypeName());
        myViewHolder.tjcontent.setText(mDatas.get(position).getTjContents());
        // Glide shows image_general until getHeadImg's image loads into the reused ImageView.
        Glide.with(mContext)
                .load(mDatas.get(position).getHeadImg())
                .placeholder(R.drawable.image_general)
                .into(myViewHolder.pic);

        // Exactly one of f and fed is visible: fed when isIsFollow is true, f otherwise. Both are
        // set on every bind because a recycled holder would otherwise keep the previous row's
        // state.
        if (mDatas.get(position).isIsFollow()){
            myViewHolder.f.setVisibility(View.GONE);
            myViewHolder.fed.setVisibility(View.VISIBLE);
        }else{
            myViewHolder.f.setVisibility(View.VISIBLE);
            myViewHolder.fed.setVisibility(View.GONE);
        }

        // type 1 plus the bind-time position, which MyClickListener reads back from the tag.
        HashMap<String,Integer> mapdel= new HashMap<>();
        mapdel.put("position", position);
        mapdel.put("type", 1);
        myViewHolder.focus.setTag(mapdel);
        myViewHolder.focus.setOnClickListener(mListener);

        setItemEventClick(myViewHolder);
    }

    /**
     * 获取需要渲染的数据的数量
     *
     * @return 总数量
     */
    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * 绑定控件的事件
     *
     * @param myViewHolder 控件的容器类
     */
    protected void setItemEventClick(final MyViewHolder myViewHolder) {
        // With no listener set, rows get no click or long-click handler, so setVisible is never
        // reached from a row click.
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(view, layoutPostion);
                    // Runs after onItemClick, and its notifyDataSetChanged rebinds every row,
                    // including the one just clicked.
                    setVisible(layoutPostion);
                }
            });

            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(view, layoutPostion);
                    // false leaves the long press unconsumed, so a normal click, and with it
                    // setVisible, may follow when the press ends.
                    return false;
                }
            });
        }
    }

    /**
     * ButterKnife.bind fills all seven fields in the constructor, so bman_left_view_item must
     * contain each id.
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
     * Callers implement only myOnClick; onClick unpacks the position and type that
     * onBindViewHolder stored on the view's tag.
     */
    public static abstract class MyClickListener implements View.OnClickListener {

        /**
         * 重写抽象类的作用：点击不同的view将其携带过来
         *
         * @param v view
         */
        @Override
        public void onClick(View v) {
            // The tag must be a HashMap with Integer values under "type" and "position". Another
            // tag fails the cast, and a missing key fails on unboxing.
            int type = (int)((HashMap)v.getTag()).get("type");
            int pos= (int)((HashMap)v.getTag()).get("position");
            myOnClick(pos, type, v);
        }

        /**
         * 处理点击事件
         * @param position 位置
         * @param type 点击类型
         * @param view view
         */
        public abstract void myOnClick(int position, int type, View view);
    }


}
