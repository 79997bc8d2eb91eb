/*
 * Feeds a horizontal strip of tab titles from a list of type entries and draws one chosen index in
 * a highlight style. A caller replaces the list with setData and moves the highlight with
 * setVisible. Both calls run notifyDataSetChanged, which makes the host view call getCount and
 * getView again. getView then compares each row's position with the stored index to pick the line
 * visibility and the text colour.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrenix.medical.R;
import com.alrenix.medical.entity.ZXHealth;

import java.util.List;

/**
 * News type tabs for the HorizontalListView strip; the tab at pos is drawn highlighted.
 */
public class ZxTitleAdapter extends BaseAdapter {

    /**
     * Index of the highlighted tab. It starts at -1, which matches no row because positions start
     * at 0, so nothing is highlighted until setVisible runs.
     */
    private int pos = -1;
    private Context mContext;
    protected List<ZXHealth.DataBean.TypeListBean> mDatas;
    private LayoutInflater minflater;

    public ZxTitleAdapter(Context context, List<ZXHealth.DataBean.TypeListBean> datas) {
        this.mContext = context;
        mDatas = datas;
        minflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list itself rather than a copy and leaves pos unchanged, so the same
     * index stays highlighted in the new list.
     */
    public void setData(List<ZXHealth.DataBean.TypeListBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setVisible(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view never asks getView to draw one.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row only when there is no recycled view, and tags it with its holder so later
        // reuse skips the findViewById lookups.
        if (convertView == null) {
            convertView = minflater.inflate(R.layout.zx_title_view_item, parent, false);
            holder = new ViewHolder();
            holder.first_title = (TextView) convertView.findViewById(R.id.first_title);
            holder.first_line = (ImageView) convertView.findViewById(R.id.first_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set visibility and colour because a recycled row may still carry the
        // previous row's highlight.
        if (pos == position) {
            holder.first_line.setVisibility(View.VISIBLE);
            holder.first_title.setTextColor(Color.parseColor("#F0799B"));
        } else {
            holder.first_line.setVisibility(View.GONE);
            holder.first_title.setTextColor(Color.parseColor("#000000"));
        }
        holder.first_title.setText(mDatas.get(position).getTypeName());
        return convertView;
    }

    class ViewHolder {
        TextView first_title;
        ImageView first_line;
    }
}
