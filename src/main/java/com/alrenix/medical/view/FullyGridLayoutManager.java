package com.alrenix.medical.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The grid form of {@link FullyLinearLayoutManager}: full (wrap_content) size inside a ScrollView.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
