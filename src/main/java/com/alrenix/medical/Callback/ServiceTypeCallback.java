/*
 * Converts a response body into a ServiceTypeList by reading it as one string, writing that string
 * to the info log, and mapping it with Gson, leaving the success and error hooks to callers.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.ServiceTypeList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class ServiceTypeCallback extends Callback<ServiceTypeList> {
    @Override
    public ServiceTypeList parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i("TAG", string);
        ServiceTypeList shop = new Gson().fromJson(string, ServiceTypeList.class);
        return shop;
    }
}
