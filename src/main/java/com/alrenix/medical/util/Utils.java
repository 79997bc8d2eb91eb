package com.alrenix.medical.util;

import android.content.Context;
import android.os.Handler;

public class Utils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Shows a number wheel for type, starting at current (or the type's usual value when null);
     * OK sends the chosen number as a String to handler (what 1 height, 2 weight, 3 age).
     */
    public void getWheelDialog(Context context, LWheelDialog.LWheelDialogType type, String current, Handler handler) {
        new LWheelDialog(context, type, current, handler).show();
    }
}
