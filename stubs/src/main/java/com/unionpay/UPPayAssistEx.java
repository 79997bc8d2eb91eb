// Stand-in for the UnionPay SDK's UPPayAssistEx (not served): a billing stand-in; the payment plugin is never installed, so nothing is paid.
package com.unionpay;

import android.app.Activity;
import android.content.Context;

public class UPPayAssistEx {
    /** -1: the UnionPay plugin is not installed; the order stays unpaid. */
    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        return -1;
    }

    /** There is no plugin to install here. */
    public static void installUPPayPlugin(Context context) {
    }
}
