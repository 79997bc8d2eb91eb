/*
 * Maps a response to a HealthPlanThree. The body is read as text, logged under "TAG" and
 * deserialized with Gson. The abstract class leaves handling of the result to subclasses.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.HealthPlanThree;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class HealthPlanThreeCallback extends Callback<HealthPlanThree> {

    @Override
    public HealthPlanThree parseNetworkResponse(Response response) throws IOException {
        // Reading the body here consumes and closes it, so later steps use only this string.
        String string = response.body().string();
        Log.i("TAG",string);
        HealthPlanThree ans = new Gson().fromJson(string,HealthPlanThree.class);
        return ans;
    }
}
