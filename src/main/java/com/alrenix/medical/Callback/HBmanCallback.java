/*
 * Converts a response into an HBmanList by reading the body as text, logging it under "TAG" and
 * binding it with Gson. Subclasses handle the result.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.HBmanList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class HBmanCallback extends  Callback<HBmanList> {
    @Override
    public HBmanList parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i("TAG",string);
        // A JSON syntax error surfaces as an unchecked Gson exception rather than an IOException.
        HBmanList hBmanList = new Gson().fromJson(string,HBmanList.class);
        return hBmanList;
    }
}
