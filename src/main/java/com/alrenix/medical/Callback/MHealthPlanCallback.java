/*
 * Turns a response into an MHealthPlanList. The whole body is read once as a string, logged under
 * "TAG", then mapped by Gson. The abstract class leaves handling of the list to subclasses.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.MHealthPlanList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class MHealthPlanCallback extends Callback<MHealthPlanList> {
    @Override
    public MHealthPlanList parseNetworkResponse(Response response) throws IOException {
        // The body is drained and closed here, so the parser must use this string and not re-read
        // the response.
        String string = response.body().string();
        Log.i("TAG",string);
        MHealthPlanList mhealthPlanList = new Gson().fromJson(string,MHealthPlanList.class);
        return mhealthPlanList;
    }
}
