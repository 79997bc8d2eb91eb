package com.alrenix.medical.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The product pages' ScrollView; they use only the inherited scroll calls. */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
