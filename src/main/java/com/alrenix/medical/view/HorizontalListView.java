/*
 * An AdapterView that makes one child per adapter item on each measure pass and lays them side by
 * side, shifted left by mScrollX. GestureDetector drags move mScrollX within 0..mMaxX and request
 * a layout. Taps are hit-tested against the children and reported through performItemClick. The
 * data-set observer relayouts on a change and also resets the scroll on invalidation.
 */
package com.alrenix.medical.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A strip of adapter views laid out left to right (the news type tabs). It scrolls by dragging and
 * turns a tap on a child into an item click.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    private int mScrollX = 0;
    /**
     * Total child width minus view width, never below 0. It stays 0 until the first layout, so no
     * drag moves the strip before then.
     */
    private int mMaxX = 0;
    private final GestureDetector mGesture;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            mScrollX = 0;
            requestLayout();
            invalidate();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which reveals more of the
                // strip's right side.
                mScrollX = Math.max(0, Math.min(mMaxX, mScrollX + (int) distanceX));
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect rect = new Rect();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        // A child's index is its adapter position, because children are kept one
                        // per item in adapter order.
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // Starts at the left with no children, so fillChildren builds every child afresh.
        mScrollX = 0;
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** Fills the strip with one child per adapter item, reusing the children already there. */
    private void fillChildren(int heightMeasureSpec) {
        int count = mAdapter != null ? mAdapter.getCount() : 0;
        // Surplus children from a larger earlier data set are dropped from the end.
        while (getChildCount() > count) {
            removeViewInLayout(getChildAt(getChildCount() - 1));
        }
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            // The existing child at this index is offered as convertView. If the adapter returns
            // another view, that view replaces the old one at the same index.
            View child = mAdapter.getView(i, old, this);
            if (child != old) {
                if (old != null) {
                    removeViewInLayout(old);
                }
                LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, i, lp, true);
            }
            // Children get unlimited width and at most the parent's height, or unlimited height
            // when the parent sets no limit.
            int childHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        fillChildren(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Without an exact height, the strip wraps its tallest child, capped at any AT_MOST limit.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int tallest = 0;
            for (int i = 0; i < getChildCount(); i++) {
                tallest = Math.max(tallest, getChildAt(i).getMeasuredHeight());
            }
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                    ? Math.min(tallest, height) : tallest;
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child spans the strip's full height, whatever its measured height.
            child.layout(x - mScrollX, 0, x - mScrollX + child.getMeasuredWidth(), bottom - top);
            x += child.getMeasuredWidth();
        }
        // E.g. three 100px children in a 250px view give 50.
        mMaxX = Math.max(0, x - (right - left));
        // Clamping keeps the scroll in range when the content shrinks.
        mScrollX = Math.min(mScrollX, mMaxX);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // The detector sees every event even when a child handled it, so a drag starting on a
        // child still scrolls.
        return mGesture.onTouchEvent(ev) || handled;
    }
}
