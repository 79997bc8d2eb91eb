/*
 * Turns the response body into a HealthPlList: the text is logged under "TAG", then Gson binds it
 * to the list type. Subclasses handle the result.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.HealthPlList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class HealthPlCallback extends Callback<HealthPlList> {
    @Override
    public HealthPlList parseNetworkResponse(Response response) throws IOException {
        // The body stream is closed after this read, so it must not be accessed again.
        String string = response.body().string();
        Log.i("TAG",string);
        HealthPlList list = new Gson().fromJson(string,HealthPlList.class);
        return list;
    }
}
