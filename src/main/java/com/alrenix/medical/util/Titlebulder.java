/*
 * Finds the title bar's four views in an activity once, then configures them through chained
 * setters. Each setter returns this, so calls can be strung together. The text and image setters
 * also make their view visible. The listener setters only attach a click handler.
 */
package com.alrenix.medical.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrenix.medical.R;

/**
 * 标题栏（布局 include_title）
 */
public class Titlebulder {
    private final ImageView leftIv;
    private final TextView titleTv;
    private final ImageView rightIv;
    private final TextView rightTv;

    /**
     * The activity's content view must already include the title layout. Otherwise findViewById
     * returns null here, and the first setter on that view throws a NullPointerException.
     */
    public Titlebulder(Activity activity) {
        leftIv = (ImageView) activity.findViewById(R.id.titlepg_left_iv);
        titleTv = (TextView) activity.findViewById(R.id.titlepg_between_tv);
        rightIv = (ImageView) activity.findViewById(R.id.titlepg_right_iv);
        rightTv = (TextView) activity.findViewById(R.id.titlepg_right_tv);
    }

    public Titlebulder setTitleName(String name) {
        titleTv.setText(name);
        titleTv.setVisibility(View.VISIBLE);
        return this;
    }

    public Titlebulder setLeftImage(int resId) {
        leftIv.setImageResource(resId);
        leftIv.setVisibility(View.VISIBLE);
        return this;
    }

    public Titlebulder setLeftOnClickListener(View.OnClickListener listener) {
        leftIv.setOnClickListener(listener);
        return this;
    }

    public Titlebulder setRightImage(int resId) {
        rightIv.setImageResource(resId);
        rightIv.setVisibility(View.VISIBLE);
        return this;
    }

    public Titlebulder setRightOnClickListener(View.OnClickListener listener) {
        rightIv.setOnClickListener(listener);
        return this;
    }

    /**
     * Takes a string resource id, not a String as setTitleName does.
     */
    public Titlebulder setRightText(int resId) {
        rightTv.setText(resId);
        rightTv.setVisibility(View.VISIBLE);
        return this;
    }

    public Titlebulder setRightTvOnClickListener(View.OnClickListener listener) {
        rightTv.setOnClickListener(listener);
        return this;
    }
}
