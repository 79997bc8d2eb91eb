/*
 * Reads the response body, logs it under "TAG" and lets Gson bind it to a ZXHealth object.
 * Subclasses receive the parsed value.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.ZXHealth;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class HealthZXCallback extends Callback<ZXHealth> {
    @Override
    public ZXHealth parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i("TAG",string);
        // Invalid JSON makes Gson throw an unchecked exception instead of the declared
        // IOException.
        ZXHealth zxHealth = new Gson().fromJson(string,ZXHealth.class);
        return zxHealth;
    }
}
