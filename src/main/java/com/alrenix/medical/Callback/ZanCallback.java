/*
 * Parses a Zan from the response: the full body is read into a string, logged with tag "TAG", and
 * mapped by Gson for subclasses to consume.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.Zan;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class ZanCallback extends Callback<Zan> {
    @Override
    public Zan parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i("TAG", string);
        Zan shop = new Gson().fromJson(string, Zan.class);
        return shop;
    }
}
