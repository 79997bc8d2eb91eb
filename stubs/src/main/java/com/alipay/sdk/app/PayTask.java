// Stand-in for the Alipay SDK's PayTask (not served): a billing stand-in with no gateway; every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** No Alipay here: the order stays unpaid (never resultStatus 9000). */
    public String pay(String payInfo, boolean showLoading) {
        return "resultStatus={4000};memo={支付宝不可用,订单未支付};result={}";
    }
}
