/*
 * Feeds a grid with the items of one list, showing each item's thumbnail and a selected marker.
 */
package com.alrenix.medical.multiphotopicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alrenix.medical.R;

import java.util.List;

/**
 * 相册内的图片格子，显示缩略图与选中状态
 */
public class ImageGridAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<ImageItem> mDataList;

    public ImageGridAdapter(Context context, List<ImageItem> dataList) {
        mContext = context;
        // Stored as given, not copied, so changes to the caller's list show after
        // notifyDataSetChanged.
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused, so everything set below has to be set on every call.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_image_grid, null);
        }
        ImageItem item = mDataList.get(position);
        ImageDisplayer.getInstance(mContext).displayBmp((ImageView) convertView.findViewById(R.id.item_grid_image),
                item.thumbnailPath, item.sourcePath, true);
        // Set in both directions because a recycled cell may still show the marker from an earlier
        // item.
        convertView.findViewById(R.id.item_grid_selected).setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
