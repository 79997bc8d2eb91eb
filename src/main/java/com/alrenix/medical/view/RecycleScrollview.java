package com.alrenix.medical.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A {@link DeScrollView} holding RecyclerViews: a vertical drag past the touch slop is taken by
 * this view, so the lists inside do not keep the scroll.
 */
public class RecycleScrollview extends DeScrollView {

    private final int touchSlop;
    private float downY;

    public RecycleScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN)
            downY = e.getRawY();
        else if (e.getAction() == MotionEvent.ACTION_MOVE && Math.abs(e.getRawY() - downY) > touchSlop)
            return true;
        return super.onInterceptTouchEvent(e);
    }
}
