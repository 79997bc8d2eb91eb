/*
 * A ListView used as a picker: it is exactly wheelSize rows tall, and the label in the middle row
 * is the selection. The adapter maps positions to labels, either repeating them when cycling or
 * padding blank rows at both ends. setSelection turns a label index into the top row, records
 * centrePosition for highlighting and notifies the listener. After a scroll, the scroll listener
 * snaps to a row and reselects.
 */
package com.alrenix.medical.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环滚轮: 显示 wheelSize 行标签, 选中的标签在中间一行.
 */
public class CycleWheelView extends ListView {
    private List<String> labels = new ArrayList<>();
    private int wheelSize = 5;
    private boolean cycleEnable;
    private int selection;
    /**
     * Adapter position of the middle row, drawn with the selected colours and full opacity.
     */
    private int centrePosition;
    private float alphaGradual = 0.7f;
    private int labelColor = 0xFF999999;
    private int labelSelectColor = 0xFF333333;
    private int solidColor;
    private int solidSelectColor;
    private final int itemHeight;
    private WheelItemSelectedListener listener;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            if (labels.isEmpty()) {
                return 0;
            }
            // Cycling repeats the labels 1000 times. Otherwise, wheelSize-1 blank rows, half above
            // and half below, let the first and last labels reach the middle; e.g. 3 labels with
            // wheelSize 5 make 7 rows.
            return cycleEnable ? labels.size() * 1000 : labels.size() + wheelSize - 1;
        }

        @Override
        public Object getItem(int position) {
            return label(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            tv.setGravity(Gravity.CENTER);
            String text = label(position);
            tv.setText(text == null ? "" : text);
            boolean selected = position == centrePosition;
            tv.setTextColor(selected ? labelSelectColor : labelColor);
            tv.setBackgroundColor(selected ? solidSelectColor : solidColor);
            // Opacity falls by a factor of alphaGradual per row away from the middle; e.g. 0.7
            // gives 1, 0.7, 0.49.
            tv.setAlpha((float) Math.pow(alphaGradual, Math.abs(position - centrePosition)));
            return tv;
        }
    };

    public CycleWheelView(Context context) {
        this(context, null);
    }

    public CycleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (36 * context.getResources().getDisplayMetrics().density + 0.5f);
        setVerticalScrollBarEnabled(false);
        setAdapter(adapter);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                View top = getChildAt(0);
                if (scrollState == SCROLL_STATE_IDLE && top != null) {
                    // 停下时吸附到最近的一行, 并选中中间一行的标签
                    int first = getFirstVisiblePosition() + (-top.getTop() > itemHeight / 2 ? 1 : 0);
                    // When cycling, this passes the middle row's position, which setSelection
                    // reduces modulo the label count. Without cycling, the top row's position
                    // already equals the middle label's index, because wheelSize/2 blank rows lead
                    // the list.
                    setSelection(cycleEnable ? first + wheelSize / 2 : first);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /** 适配器位置对应的标签; 不循环时首尾的空白行返回 null */
    private String label(int position) {
        if (cycleEnable) {
            return labels.get(position % labels.size());
        }
        // Blank rows come first; e.g. with wheelSize 5, position 2 shows label 0.
        int index = position - wheelSize / 2;
        return index >= 0 && index < labels.size() ? labels.get(index) : null;
    }

    public void setLabels(List<String> labels) {
        // Copied so that later changes to the caller's list don't reach the wheel. The remembered
        // selection is then reapplied.
        this.labels = new ArrayList<>(labels);
        adapter.notifyDataSetChanged();
        setSelection(selection);
    }

    public void setWheelSize(int wheelSize) throws CycleWheelViewException {
        if (wheelSize < 1 || wheelSize % 2 == 0) {
            throw new CycleWheelViewException("Wheel Size Error , Must Be 3,5,7,9...");
        }
        this.wheelSize = wheelSize;
        adapter.notifyDataSetChanged();
        requestLayout();
        setSelection(selection);
    }

    public void setCycleEnable(boolean cycleEnable) {
        this.cycleEnable = cycleEnable;
        adapter.notifyDataSetChanged();
        setSelection(selection);
    }

    /** 选中第 position 个标签 (循环时按标签数取余) 并滚到中间一行 */
    @Override
    public void setSelection(int position) {
        if (labels == null || labels.isEmpty()) {
            // With no labels, the index is only remembered, and a later setLabels applies it.
            selection = position;
            return;
        }
        int size = labels.size();
        // Wraps any int, negatives included, into 0..size-1; e.g. size 10 and -1 give 9.
        selection = ((position % size) + size) % size;
        // Cycling starts near row size*500, the middle of the repeats. E.g. size 10, selection 3,
        // wheelSize 5: first is 5001 and centre is 5003, which shows label 3.
        int first = cycleEnable ? size * 500 + selection - wheelSize / 2 : selection;
        centrePosition = first + wheelSize / 2;
        adapter.notifyDataSetChanged(); // before the move: a data change after it would keep the old rows in place
        super.setSelection(first);
        if (listener != null) {
            // Also fires on programmatic selections, including every snap after a scroll and every
            // setter that reapplies the selection.
            listener.onItemSelected(selection, labels.get(selection));
        }
    }

    public void setAlphaGradual(float alphaGradual) {
        this.alphaGradual = alphaGradual;
        adapter.notifyDataSetChanged();
    }

    public void setDivider(int color, int height) {
        setDivider(new ColorDrawable(color));
        setDividerHeight(height);
    }

    public void setSolid(int unselectedColor, int selectedColor) {
        solidColor = unselectedColor;
        solidSelectColor = selectedColor;
        adapter.notifyDataSetChanged();
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        adapter.notifyDataSetChanged();
    }

    public void setLabelSelectColor(int labelSelectColor) {
        this.labelSelectColor = labelSelectColor;
        adapter.notifyDataSetChanged();
    }

    public void setOnWheelItemSelectedListener(WheelItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always exactly wheelSize rows, whatever the parent allows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    public interface WheelItemSelectedListener {
        void onItemSelected(int position, String label);
    }

    public static class CycleWheelViewException extends Exception {
        public CycleWheelViewException(String detailMessage) {
            super(detailMessage);
        }
    }
}
