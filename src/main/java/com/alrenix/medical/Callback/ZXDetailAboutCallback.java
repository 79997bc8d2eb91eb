/*
 * Turns the response body into a ZXAbout: the text is read once, passed to L.i for logging, and
 * converted with Gson, with result handling left to subclasses.
 */
package com.alrenix.medical.Callback;

import com.google.gson.Gson;
import com.alrenix.medical.entity.ZXAbout;
import com.alrenix.medical.util.L;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class ZXDetailAboutCallback extends Callback<ZXAbout> {
    @Override
    public ZXAbout parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        L.i(string);
        ZXAbout ranit = new Gson().fromJson(string, ZXAbout.class);
        return ranit;
    }
}
