/*
 * Converts a response into a PlanDetail. The body text is logged under "TAG" and then bound by
 * Gson. The abstract class leaves handling of the parsed detail to subclasses.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.PlanDetail;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class PlanDetailCallback extends Callback<PlanDetail> {
    @Override
    public PlanDetail parseNetworkResponse(Response response) throws IOException {
        // The body can be consumed only once, so it is kept here and shared by the log call and
        // the parser.
        String string = response.body().string();
        Log.i("TAG",string);
        PlanDetail  planDetail = new Gson().fromJson(string,PlanDetail.class);
        return planDetail;
    }
}
