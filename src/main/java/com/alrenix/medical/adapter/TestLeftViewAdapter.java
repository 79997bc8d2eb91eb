/*
 * Shows a list of test names in a RecyclerView and highlights the single row whose position is
 * stored in pos. onBindViewHolder gives that row the highlight color and shows its h_line image,
 * and resets every other row. A row click first notifies the optional OnItemClickListener, then
 * calls setVisible with the clicked position, which redraws every row. setDatas replaces the list
 * but leaves pos unchanged.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrenix.medical.R;
import com.alrenix.medical.entity.MyTestList;

import java.util.ArrayList;
import java.util.List;

public class TestLeftViewAdapter extends RecyclerView.Adapter<TestLeftViewAdapter.MyViewHolder> {

    /**
     * item 的点击事件
     */
    private TestLeftViewAdapter.OnItemClickListener mOnItemClickListener;
    private LayoutInflater minflater;
    /**
     * 上下文对象
     */
    private Context mContext;
    /**
     * 存储选中的数据
     */
    private List<String> choses;

    /**
     * Position of the highlighted row. The start value -1 matches no row, so nothing is
     * highlighted until a click or a setVisible call.
     */
    private int pos=-1;
    /**
     * 要显示的数据
     */
    protected List<MyTestList.DataBean> mDatas;

    public TestLeftViewAdapter(Context context,
                               List<MyTestList.DataBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.minflater = LayoutInflater.from(context);
        this.choses = new ArrayList<String>();
    }

    /*重新设置数据项*/
    public void setDatas(List<MyTestList.DataBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * 设置响应点击事件
     *
     * @param mOnItemClickListener
     */
    public void setmOnItemClickListener(TestLeftViewAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 改变状态
     * @param position
     */
    public void setVisible(int position) {
        // Any value outside the list, such as -1, clears the highlight; notifyDataSetChanged
        // rebinds every row so the old row loses it.
        pos=position;
        notifyDataSetChanged();
    }

    @Override
    public TestLeftViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = minflater.inflate(R.layout.test_left_view_item, parent,
                false);
        TestLeftViewAdapter.MyViewHolder viewHolder = new TestLeftViewAdapter.MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TestLeftViewAdapter.MyViewHolder myViewHolder, final int position) {
        myViewHolder.title.setText(mDatas.get(position).getName());
        // Both branches set color and visibility because holders are recycled; a reused holder
        // would otherwise keep the previous row's highlight.
        if(pos==position){
         myViewHolder.h_line.setVisibility(View.VISIBLE);
            myViewHolder.title.setTextColor(Color.parseColor("#F89FB8"));
        }else{
            myViewHolder.title.setTextColor(Color.parseColor("#ff000000"));
            myViewHolder.h_line.setVisibility(View.GONE);
        }
        setItemEventClick(myViewHolder);
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * 设置item的点击事件
     *
     * @param myViewHolder
     */
    protected void setItemEventClick(final TestLeftViewAdapter.MyViewHolder myViewHolder) {

        // Without a listener nothing is attached, so clicking a row no longer moves the highlight
        // either.
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it is the row's current place. For
                    // example, clicking the third row passes 2 to the listener and then highlights
                    // position 2.
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(v, layoutPostion);
                    setVisible(layoutPostion);
                }
            });

            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPostion = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(v, layoutPostion);
                    // False leaves the long press unconsumed, so a normal click, and with it a
                    // highlight change, may follow.
                    return false;
                }
            });
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder  {

        TextView title;
        ImageView h_line;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up by id in test_left_view_item, and the casts assume those
            // view types.
            title = (TextView) itemView.findViewById(R.id.title);
            h_line=(ImageView)itemView.findViewById(R.id.h_line) ;
        }

    }

    /**
     * 内部接口以便外部调用(点击和长按)
     */
    public interface OnItemClickListener {
        /**
         * 点击事件
         *
         * @param view
         * @param position 位置
         */
        void onItemClick(View view, int position);

        /**
         * 长按
         *
         * @param view
         * @param position 位置
         */
        void onItemLongClick(View view, int position);
    }

}
