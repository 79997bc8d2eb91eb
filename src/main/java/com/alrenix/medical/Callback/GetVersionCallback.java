/*
 * Builds a GetVersion object from the response. The body text is logged under "TAG" and then
 * deserialized by Gson. Subclasses act on the returned value.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.GetVersion;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class GetVersionCallback extends Callback<GetVersion>{

    @Override
    public GetVersion parseNetworkResponse(Response response) throws IOException {
        // The body is consumed once into this string, which feeds both the log call and the
        // parser.
        String string = response.body().string();
        Log.i("TAG",string);
        GetVersion getVersion = new Gson().fromJson(string,GetVersion.class);
        return getVersion;
    }
}
