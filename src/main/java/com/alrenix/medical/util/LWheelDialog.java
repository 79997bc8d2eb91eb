/*
 * Builds a NumberPicker limited to the type's range. On OK it posts a Message to the given
 * handler, with the type's code as what, then closes; Cancel only closes.
 */
package com.alrenix.medical.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.NumberPicker;

import com.alrenix.medical.R;

/** A number wheel for height, weight or age; OK sends Message{what, obj = the number as String}. */
public class LWheelDialog extends Dialog {

    /**
     * Each constant gives a title, a message code, a range and a start value. For example, Height
     * offers 100 to 220 and starts at 165 when no current value is given.
     */
    public enum LWheelDialogType {
        Height("身高(cm)", 1, 100, 220, 165),
        Weight("体重(kg)", 2, 30, 150, 55),
        Age("年龄", 3, 1, 100, 25);

        final String title;
        final int what, min, max, start;

        LWheelDialogType(String title, int what, int min, int max, int start) {
            this.title = title;
            this.what = what;
            this.min = min;
            this.max = max;
            this.start = start;
        }
    }

    public LWheelDialog(Context context, final LWheelDialogType type, String current, final Handler handler) {
        super(context);
        setTitle(type.title);
        setContentView(R.layout.wheel_dialog);
        final NumberPicker picker = (NumberPicker) findViewById(R.id.wheel_picker);
        picker.setMinValue(type.min);
        picker.setMaxValue(type.max);
        // A non-null current must be an integer string; otherwise parseInt throws.
        picker.setValue(current == null ? type.start : Integer.parseInt(current));
        findViewById(R.id.wheel_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.wheel_ok).setOnClickListener(v -> {
            handler.obtainMessage(type.what, String.valueOf(picker.getValue())).sendToTarget();
            dismiss();
        });
    }
}
