/*
 * Turns a list of ImageInfo into ImageView cells of a GridView whose column count is chosen once,
 * from the item count at construction. Each cell is as wide as the grid's current column width and
 * is filled by a Glide load of its url.
 */
package com.alrenix.medical.photoshow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The pictures of a post in a grid: 1 picture in one column, 2 or 4 in two, else three; square
 * cells (one picture keeps its width/height ratio once known), each loaded from its url.
 */
public class PGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<ImageInfo> list;
    private GridView gridView;

    public PGridViewAdapter(Context context, List<ImageInfo> list, GridView gridView) {
        this.context = context;
        this.list = list;
        this.gridView = gridView;
        int count = getCount();
        // For example, 1 picture gives 1 column, 4 give a 2×2 grid, and 5 give 3 columns; an empty
        // list also gives 3.
        gridView.setNumColumns(count == 1 ? 1 : count == 2 || count == 4 ? 2 : 3);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ImageView imageView = (ImageView) view;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ImageInfo info = list.get(position);
        int width = gridView.getColumnWidth();
        // Only a lone picture with a known width keeps its ratio. For example, a column width of
        // 600 and an 800×600 picture give 600×600/800 = 450 px of height.
        int height = getCount() == 1 && info.width > 0 ? (int) (width * info.height / info.width) : width;
        imageView.setLayoutParams(new AbsListView.LayoutParams(width, height));
        Glide.with(context).load(info.url).into(imageView);
        return imageView;
    }
}
