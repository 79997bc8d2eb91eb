/*
 * Logging and toast shortcuts. Messages pass through String.valueOf, so null is logged as the text
 * "null". i(msg) and e(msg) use the fixed tag, and TShort does nothing on a null context and
 * toasts with the application context.
 */
package com.alrenix.medical.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * 日志与提示
 */
public final class L {
    private static final String TAG = "medical";

    private L() {
    }

    public static void TShort(Context context, CharSequence message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
