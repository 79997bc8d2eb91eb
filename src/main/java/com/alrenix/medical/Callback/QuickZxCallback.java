/*
 * Parses a response into a QuickZx object by logging the body text under "TAG" and binding it with
 * Gson. Subclasses receive the resulting value.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.QuickZx;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class QuickZxCallback extends  Callback<QuickZx> {
    @Override
    public QuickZx parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i("TAG",string);
        // Malformed JSON makes Gson throw an unchecked exception here instead of the declared
        // IOException.
        QuickZx quickZx = new Gson().fromJson(string,QuickZx.class);
        return quickZx;
    }
}
