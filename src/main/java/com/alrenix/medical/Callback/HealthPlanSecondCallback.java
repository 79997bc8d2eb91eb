/*
 * Parses a response into a HealthPlanSecond object. The raw body text is logged under "TAG" and
 * then bound by a new Gson instance. Subclasses consume the result.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.HealthPlanSecond;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class HealthPlanSecondCallback extends Callback<HealthPlanSecond> {
    @Override
    public HealthPlanSecond parseNetworkResponse(Response response) throws IOException {
        // The body can be read only once, so this local string carries the payload to both later
        // steps.
        String string = response.body().string();
        Log.i("TAG",string);
        HealthPlanSecond ans = new Gson().fromJson(string,HealthPlanSecond.class);
        return ans;
    }
}
