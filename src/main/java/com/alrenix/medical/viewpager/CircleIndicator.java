/*
 * Draws one small round dot per page that the attached pager's adapter reports, and repaints them
 * so that only the current page's dot is solid white. setViewPager builds the dots and subscribes
 * pageListener, whose onPageSelected calls select. With a LoopViewPager, getAdapter() gives the
 * real adapter, so the dots match the real pages, and the modulo in select maps wrapper positions
 * back onto a dot.
 */
package com.alrenix.medical.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/** One dot per real page of a (Loop)ViewPager; the current page's dot is highlighted. */
public class CircleIndicator extends LinearLayout {

    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        // Detach from the previous pager so that it no longer repaints these dots.
        if (viewPager != null)
            viewPager.removeOnPageChangeListener(pageListener);
        viewPager = pager;
        removeAllViews();
        // No adapter means no dots, and select then loops over nothing.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        // Six density-independent pixels: at density 2 each dot is 12 px square with 6 px of
        // margin on each side.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        pager.addOnPageChangeListener(pageListener);
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position % count ? Color.WHITE : 0x80FFFFFF);
            getChildAt(i).setBackground(dot);
        }
    }
}
