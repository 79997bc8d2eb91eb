/*
 * Reads the response body as text, logs it through L.i, and lets Gson build a ZXDetial from it;
 * subclasses decide what to do with the parsed object.
 */
package com.alrenix.medical.Callback;

import com.google.gson.Gson;
import com.alrenix.medical.entity.ZXDetial;
import com.alrenix.medical.util.L;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class ZXDetailCallback extends Callback<ZXDetial> {
    @Override
    public ZXDetial parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        L.i(string);
        ZXDetial ranit = new Gson().fromJson(string, ZXDetial.class);
        return ranit;
    }
}
