/*
 * A Dialog styled as a bottom sheet: full width, content height and a transparent window
 * background. The protected constructor and row methods let only Builder and subclasses, such as
 * the photo package's sheet, create it and add rows. addRow appends one inflated item per call,
 * and setNegativeRow fills and shows the single negative row. Clicking a row does not dismiss the
 * sheet; the listener receives the sheet so it can do so.
 */
package com.alrenix.medical.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrenix.medical.R;

/**
 * An action sheet at the bottom of the screen: the items stacked, the negative item apart below
 * them. Built with {@link Builder}; each item's listener gets the sheet (to dismiss it).
 */
public class AlertChooser extends Dialog {

    public interface OnItemClickListener {
        void OnItemClick(AlertChooser chooser);
    }

    private final LinearLayout items;
    private final TextView negative;

    protected AlertChooser(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_chooser);
        items = (LinearLayout) findViewById(R.id.alert_chooser_items);
        negative = (TextView) findViewById(R.id.alert_chooser_negative);
        Window window = getWindow();
        // Colour 0 is fully transparent, so only the layout's own backgrounds show.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected void addRow(String text, View.OnClickListener click) {
        // The row is inflated against items without attaching, so it gets LinearLayout layout
        // params before addView.
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.alert_chooser_item, items, false);
        row.setText(text);
        row.setOnClickListener(click);
        items.addView(row);
    }

    /**
     * Calling this again replaces the text and listener, since there is one negative row.
     */
    protected void setNegativeRow(String text, View.OnClickListener click) {
        negative.setText(text);
        negative.setOnClickListener(click);
        negative.setVisibility(View.VISIBLE);
    }

    public static class Builder {
        private final AlertChooser chooser;

        public Builder(Context context) {
            chooser = new AlertChooser(context);
        }

        public Builder addItem(String text, final OnItemClickListener listener) {
            chooser.addRow(text, v -> listener.OnItemClick(chooser));
            return this;
        }

        public Builder setNegativeItem(String text, final OnItemClickListener listener) {
            chooser.setNegativeRow(text, v -> listener.OnItemClick(chooser));
            return this;
        }

        public AlertChooser show() {
            chooser.show();
            return chooser;
        }
    }
}
