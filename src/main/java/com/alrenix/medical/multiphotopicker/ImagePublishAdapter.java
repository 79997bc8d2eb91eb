/*
 * Backs a grid of picked images for a post: one cell per ImageItem, then, while the list holds
 * fewer than CustomConstants.MAX_IMAGE_SIZE items, one extra cell showing the add icon. The list
 * is kept by reference, not copied.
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
 * 发帖的图片格子：已选图片之后是一个“添加”格子（满 9 张时不显示）
 */
public class ImagePublishAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<ImageItem> mDataList;

    public ImagePublishAdapter(Context context, List<ImageItem> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        int size = mDataList == null ? 0 : mDataList.size();
        // The extra count is the add cell. For example, 3 images give 4 cells, and at the maximum
        // no add cell is added.
        return size < CustomConstants.MAX_IMAGE_SIZE ? size + 1 : size;
    }

    @Override
    public Object getItem(int position) {
        // Null marks the add cell.
        return position < mDataList.size() ? mDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_publish, null);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.item_grid_image);
        if (position < mDataList.size()) {
            // Every branch sets the image, because a recycled cell may still show another picture.
            ImageDisplayer.getInstance(mContext).displayBmp(image, mDataList.get(position).thumbnailPath,
                    mDataList.get(position).sourcePath, false);
        } else {
            image.setImageResource(R.mipmap.add_image);
        }
        return convertView;
    }
}
