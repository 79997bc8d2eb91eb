/*
 * Keeps at most one loading dialog through a static reference. showProgress first dismisses any
 * existing dialog, then builds a titleless one with the message. dissmiss closes it and clears the
 * reference.
 */
package com.alrenix.medical.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.alrenix.medical.R;

/**
 * 加载中对话框（一次只显示一个）
 */
public class CustomProgress extends Dialog {
    private static CustomProgress dialog;

    public CustomProgress(Context context) {
        super(context);
    }

    public static CustomProgress showProgress(Context context, CharSequence message, boolean cancelable,
                                              DialogInterface.OnCancelListener cancelListener) {
        // Runs first, so even a null return below leaves no old dialog showing.
        dissmiss();
        // No dialog is created for a null context or a finishing activity, and callers then get
        // null.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        dialog = new CustomProgress(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_progress);
        ((TextView) dialog.findViewById(R.id.message)).setText(message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    public static void dissmiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // the activity is already gone
        }
        // Cleared even when dismiss threw.
        dialog = null;
    }
}
