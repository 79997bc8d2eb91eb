package com.alrenix.medical.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * A grid of strings, one text cell each.
 */
public class GridViewAdapter extends ArrayAdapter<String> {

    public GridViewAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
