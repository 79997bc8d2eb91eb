/*
 * Reads the response body as a string, logs it under "TAG" and deserializes it into an MBanner
 * with Gson for subclasses to handle.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.MBanner;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class MBannerCallback extends Callback<MBanner> {
    @Override
    public MBanner parseNetworkResponse(Response response) throws IOException {
        // The body stream can be consumed only once, so the text is kept in this local variable.
        String string = response.body().string();
        Log.i("TAG",string);
        MBanner mBanner = new Gson().fromJson(string,MBanner.class);
        return mBanner;
    }
}
