/*
 * Places menu items evenly on a circle inside a square view and rotates them one slot per
 * horizontal swipe. setMenuItemIconsAndTexts builds one vertical icon-and-two-labels item per text
 * and keeps the handler. onLayout positions each item by its index minus turn. onTouchEvent
 * changes turn on a long enough swipe, requests a layout and posts 201 or 202 to the handler.
 * Children declared in the layout file sit at the centre.
 */
package com.alrenix.medical.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆形菜单：菜单项均匀排在圆周上，左右滑动一次转动一格（90°/项数），
 * 转动后通知 Handler：201 上一步，202 下一步。
 */
public class CircleMenuLayout extends ViewGroup {

    private final List<View> items = new ArrayList<>();
    private Handler handler;
    /** 当前转动的格数 */
    private int turn = 0;
    private float downX;

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuItemIconsAndTexts(int[] icons, String[] texts, String[] textsx, int mode, Handler handler) {
        this.handler = handler;
        // Only the previously added menu items are removed, so children from the layout file stay.
        for (View v : items) {
            removeView(v);
        }
        items.clear();
        // icons and textsx must be at least as long as texts.
        for (int i = 0; i < texts.length; i++) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(icons[i]);
            item.addView(icon);
            TextView text = new TextView(getContext());
            text.setText(texts[i]);
            item.addView(text);
            TextView textx = new TextView(getContext());
            textx.setText(textsx[i]);
            item.addView(textx);
            items.add(item);
            addView(item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The side is the smaller spec size, and each child is capped at a third of it.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
        measureChildren(MeasureSpec.makeMeasureSpec(size / 3, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(size / 3, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = r - l;
        int centre = size / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int index = items.indexOf(child);
            if (index < 0) {
                // 布局文件里的子 View 放在圆心
                child.layout(centre - w / 2, centre - h / 2, centre + w / 2, centre + h / 2);
                continue;
            }
            // Slot index minus turn decides the angle, starting at the top (-90°) and going
            // clockwise on screen. E.g. with 4 items and turn 1, index 1 is at the top and index 2
            // is at the right.
            double angle = Math.toRadians(-90 + 360.0 * (index - turn) / items.size());
            // Keeps each item's larger side inside the view's edge.
            int radius = size / 2 - Math.max(w, h) / 2;
            int x = centre + (int) (radius * Math.cos(angle));
            int y = centre + (int) (radius * Math.sin(angle));
            child.layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // A swipe must exceed an eighth of the width. Swiping left advances turn by one.
                // Swiping right adds size-1 modulo size, a step back that keeps turn non-negative.
                if (Math.abs(dx) > getWidth() / 8f && !items.isEmpty()) {
                    boolean next = dx < 0;
                    turn = (turn + (next ? 1 : items.size() - 1)) % items.size();
                    requestLayout();
                    if (handler != null) {
                        handler.sendEmptyMessage(next ? 202 : 201);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
