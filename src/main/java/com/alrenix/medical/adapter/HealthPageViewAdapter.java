/*
 * A subclass fixes the entry type and the row layout, and its bind chooses which fields of each
 * entry go to the picture, the name and the second line through show. Rows are inflated from the
 * layout given at construction. Each row is filled by bind and then gets click and long-click
 * handlers when a listener has been set. A null list counts as empty.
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

import java.util.List;

/**
 * The health page's lists (plan types, private doctors, experts): rows of a picture, a name and an
 * optional second line, with item clicks.
 */
public abstract class HealthPageViewAdapter<T> extends RecyclerView.Adapter<HealthPageViewAdapter.MyViewHolder> {

    /**
     * Read when a row is bound and again inside each row's handlers when it is tapped.
     */
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater minflater;
    private int mLayout;
    protected Context mContext;
    protected List<T> mDatas;

    HealthPageViewAdapter(Context context, List<T> datas, int layout) {
        mContext = context;
        mDatas = datas;
        mLayout = layout;
        minflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row; later edits to the same
     * list show only after another notify.
     */
    public void setDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /** Fills one row from its entry through {@link #show}. */
    protected abstract void bind(MyViewHolder myViewHolder, T item);

    /**
     * content is null when the row layout has no view with id content, and the second line is then
     * dropped. The placeholder shows until the image at pic has loaded.
     */
    protected void show(MyViewHolder myViewHolder, String pic, String name, String content) {
        myViewHolder.name.setText(name);
        if (myViewHolder.content != null) {
            myViewHolder.content.setText(content);
        }
        Glide.with(mContext).load(pic).placeholder(R.drawable.image_general).into(myViewHolder.pic);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(minflater.inflate(mLayout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        // The entry at this position goes to the subclass's bind, and then the row's click
        // handling is set up.
        bind(myViewHolder, mDatas.get(position));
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

    /**
     * Runs on every bind, so a listener set after rows are shown reaches them only once they are
     * bound again. The position is read with getLayoutPosition at tap time, not taken from the
     * bind, so it follows rows that have moved since.
     */
    protected void setItemEventClick(final MyViewHolder myViewHolder) {
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, myViewHolder.getLayoutPosition());
                }
            });
            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onItemLongClick(v, myViewHolder.getLayoutPosition());
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }

    /**
     * Static; the three views are looked up once per inflated row and reused on each rebind.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView name;
        TextView content;

        MyViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            name = (TextView) itemView.findViewById(R.id.name);
            content = (TextView) itemView.findViewById(R.id.content);
        }
    }
}
