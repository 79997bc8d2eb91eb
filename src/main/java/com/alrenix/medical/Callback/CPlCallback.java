/*
 * Converts the response body into a CPlList. The raw JSON text is logged under "TAG" and then
 * deserialized with a fresh Gson instance. Subclasses handle the result.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.CPlList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class CPlCallback extends Callback<CPlList> {
    @Override
    public CPlList parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i("TAG",string);
        // Malformed JSON makes Gson throw an unchecked JsonSyntaxException here, not the declared
        // IOException.
        CPlList Ans = new Gson().fromJson(string,CPlList.class);
        return Ans;
    }
}
