package com.alrenix.medical.view;

import android.app.Activity;

/** The plan-type menu of the health tab; the same drop-down menu as {@link MorePopWindow}. */
public class CMorePopWindow extends MorePopWindow {

    public CMorePopWindow(Activity context) {
        super(context);
    }
}
