package com.alrenix.medical.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener once each time the user reaches the bottom: again only
 * after scrolling away from it or after the content has grown (the next page arrived).
 */
public class DeScrollView extends ScrollView {

    public interface OnScrollBottomListener {
        void srollToBottom();
    }

    private OnScrollBottomListener listener;
    /** Content height at the last call, -1 when not at the bottom. */
    private int calledAtHeight = -1;

    public DeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerOnScrollViewScrollToBottom(OnScrollBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View child = getChildAt(0);
        if (child == null)
            return;
        int height = child.getMeasuredHeight();
        if (t + getHeight() < height - 5) {
            calledAtHeight = -1;
        } else if (height != calledAtHeight) {
            calledAtHeight = height;
            if (listener != null)
                listener.srollToBottom();
        }
    }
}
