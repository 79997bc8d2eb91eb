/*
 * Reads the response body, logs it under "TAG" and deserializes it into a FoucsList with Gson. The
 * abstract class leaves handling of the result to subclasses.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.FoucsList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class FocusCallback extends Callback<FoucsList> {
    @Override
    public FoucsList parseNetworkResponse(Response response) throws IOException {
        // string() drains and closes the body, so the same text is passed on to both the log and
        // Gson.
        String string = response.body().string();
        Log.i("TAG",string);
        FoucsList foucsLists = new Gson().fromJson(string,FoucsList.class);
        return foucsLists;
    }
}
