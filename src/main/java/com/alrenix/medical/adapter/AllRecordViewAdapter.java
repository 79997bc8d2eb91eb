/*
 * Shows order records in a RecyclerView, one row per OrderList item. onCreateViewHolder inflates
 * the row and MyViewHolder binds its widgets through ButterKnife. onBindViewHolder fills those
 * widgets from mDatas and tags the delete icon and the product area with a position/type map.
 * Clicks on those two views go to one shared MyClickListener, which reads the tag back and calls
 * myOnClick. Whole-row clicks and long clicks go to the optional OnItemClickListener, and setDatas
 * swaps the list and redraws every row.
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
import com.alrenix.medical.entity.OrderList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllRecordViewAdapter extends RecyclerView.Adapter<AllRecordViewAdapter.MyViewHolder>  {

    private Context mContext;
    private LayoutInflater minflater;
    private OnItemClickListener mOnItemClickListener;
    private List<String> choses;
    protected List<OrderList.DataBean.ItemsBean> mDatas;//数据源
    /**
     * Shared by every row; it gets clicks from both the delete icon and the product area and tells
     * them apart by the tag's type.
     */
    private MyClickListener mListener;

    /**
     * Stores the list as given and calls notifyDataSetChanged, so every visible row is rebound;
     * null shows an empty list because getItemCount returns 0.
     */
    public void setDatas(List<OrderList.DataBean.ItemsBean> mDatas) {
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
        // Only rows bound after this call get row handlers, because setItemEventClick checks for
        // null at bind time.
        mOnItemClickListener = onClickListener;
    }

    /**
     * 构造函数
     * @param context      上下文
     * @param datas        数据源
     */
    public AllRecordViewAdapter(Context context, List<OrderList.DataBean.ItemsBean> datas, MyClickListener listener) {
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

        // attachToRoot is false because the RecyclerView adds the row itself; viewGroup still
        // supplies the layout params.
        View view = minflater.inflate(R.layout.arecord_view_item, viewGroup, false);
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
        myViewHolder.title.setText(mDatas.get(position).getTitle());
        myViewHolder.insertTime.setText(mDatas.get(position).getOrderTime());
        myViewHolder.orderstatu.setText(mDatas.get(position).getOrderStatu());
        myViewHolder.price.setText(String.valueOf(mDatas.get(position).getPrice()));
        // Total is unit price times count: price 12 and count 3 give 36. String.valueOf turns it
        // into text, so its format follows the getters' numeric type.
        myViewHolder.countPrice.setText(String.valueOf(mDatas.get(position).getPrice()*mDatas.get(position).getCount()));
        // Only the count varies: with count 3 the text reads "颜色:图片色 数量:3x1盒".
        myViewHolder.num.setText("颜色:图片色 数量:"+String.valueOf(mDatas.get(position).getCount())+"x1盒");
        // state shows the same order status value as orderstatu.
        myViewHolder.state.setText(mDatas.get(position).getOrderStatu());
        // Glide shows image_general until getFMPic's image loads into the reused ImageView.
        Glide.with(mContext)
                .load(mDatas.get(position).getFMPic())
                .placeholder(R.drawable.image_general)
                .into(myViewHolder.pic);

        // type 1 marks the delete icon. The position is the one at bind time, and MyClickListener
        // hands it back to myOnClick.
        HashMap<String,Integer> mapdel= new HashMap<>();
        mapdel.put("position", position);
        mapdel.put("type", 1);
        myViewHolder.delete.setTag(mapdel);
        myViewHolder.delete.setOnClickListener(mListener);

        // type 2 marks the product area, so the shared listener can tell it apart from a delete
        // click.
        HashMap<String,Integer> mapdet= new HashMap<>();
        mapdet.put("position", position);
        mapdet.put("type", 2);
        myViewHolder.product_content.setTag(mapdet);
        myViewHolder.product_content.setOnClickListener(mListener);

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
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, so it reflects the row's
                    // current place in the layout.
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(view, layoutPostion);
                }
            });

            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(view, layoutPostion);
                    // Returning false leaves the long press unconsumed, so Android may also
                    // deliver a normal click when the press ends.
                    return false;
                }
            });
        }
    }

    /**
     * ButterKnife.bind fills every field in the constructor, so the row layout must contain each
     * listed id.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.state)
        TextView state;//状态
        @Bind(R.id.insertTime)
        TextView insertTime;//时间
        @Bind(R.id.orderstatu)
        TextView orderstatu;//订单状态
        @Bind(R.id.delete)
        ImageView delete;//删除
        @Bind(R.id.pic)
        ImageView pic;//图片
        @Bind(R.id.title)
        TextView title;//标题
        @Bind(R.id.price)
        TextView price;//单价
        @Bind(R.id.num)
        TextView num;//数量
        @Bind(R.id.count_price)
        TextView countPrice;//总价
        @Bind(R.id.product_content)
        RelativeLayout product_content;//产品详情

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }


    public static abstract class MyClickListener implements View.OnClickListener {

        /**
         * 重写抽象类的作用：点击不同的view将其携带过来
         *
         * @param v view
         */
        @Override
        public void onClick(View v) {
            // The tag must be a HashMap with Integer values under "type" and "position". Any other
            // tag fails the cast, and a missing key fails when it is unboxed.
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
