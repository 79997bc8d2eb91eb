/*
 * Parses a response into an IntegrationList. The body text is logged under "TAG" and then
 * deserialized with Gson. The resulting object is returned for subclasses to handle.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.IntegrationList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class IntegrationListCallback extends Callback<IntegrationList> {

    @Override
    public IntegrationList parseNetworkResponse(Response response) throws IOException {
        // string() consumes and closes the body, so this text is the single source for logging and
        // parsing.
        String string = response.body().string();
        Log.i("TAG",string);
        IntegrationList T = new Gson().fromJson(string,IntegrationList.class);
        return T;

    }
}
