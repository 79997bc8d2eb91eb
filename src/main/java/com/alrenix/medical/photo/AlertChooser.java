package com.alrenix.medical.photo;

import android.content.Context;

/**
 * The photo-source sheet: the same action sheet as {@link com.alrenix.medical.util.AlertChooser},
 * with its own listener and Builder so that listeners receive this class.
 */
public class AlertChooser extends com.alrenix.medical.util.AlertChooser {

    public interface OnItemClickListener {
        void OnItemClick(AlertChooser chooser);
    }

    protected AlertChooser(Context context) {
        super(context);
    }

    public static class Builder {
        private final AlertChooser sheet;

        public Builder(Context context) {
            sheet = new AlertChooser(context);
        }

        public Builder addItem(String text, final OnItemClickListener listener) {
            sheet.addRow(text, v -> listener.OnItemClick(sheet));
            return this;
        }

        public Builder setNegativeItem(String text, final OnItemClickListener listener) {
            sheet.setNegativeRow(text, v -> listener.OnItemClick(sheet));
            return this;
        }

        public AlertChooser show() {
            sheet.show();
            return sheet;
        }
    }
}
