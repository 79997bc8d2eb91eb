package com.alrenix.medical.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrenix.medical.R;

/**
 * A drop-down menu under an anchor: one row per item; a click closes it and calls
 * menuClick(index of the item).
 */
public class MorePopWindow extends PopupWindow {

    public interface OnMenuClickListener {
        void menuClick(int position);
    }

    private final LinearLayout rows;
    private OnMenuClickListener listener;

    public MorePopWindow(Activity context) {
        super(LayoutInflater.from(context).inflate(R.layout.more_pop_window, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rows = (LinearLayout) getContentView();
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    /** Each argument is one row; its label is the array's first string. */
    public void setItems(String[]... items) {
        rows.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(rows.getContext());
        for (int i = 0; i < items.length; i++) {
            TextView row = (TextView) inflater.inflate(R.layout.more_pop_item, rows, false);
            row.setText(items[i][0]);
            final int position = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null)
                        listener.menuClick(position);
                }
            });
            rows.addView(row);
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        show(anchor, 0);
    }

    /** Drops the menu below anchor, yOffset pixels lower; a second call closes it. */
    public void show(View anchor, int yOffset) {
        if (isShowing())
            dismiss();
        else
            showAsDropDown(anchor, 0, yOffset);
    }
}
