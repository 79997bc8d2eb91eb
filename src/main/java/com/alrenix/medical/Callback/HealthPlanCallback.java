/*
 * Deserializes a response into a HealthPlanList. The body is read once as a string and logged
 * under "TAG", and Gson then maps it. Subclasses receive the parsed plan list.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.HealthPlanList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class HealthPlanCallback extends Callback<HealthPlanList> {
    @Override
    public HealthPlanList parseNetworkResponse(Response response) throws IOException {
        // string() loads the full body into memory and closes it, and the text is reused below.
        String string = response.body().string();
        Log.i("TAG",string);
        HealthPlanList list = new Gson().fromJson(string,HealthPlanList.class);
        return list;
    }
}
