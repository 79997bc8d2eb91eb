/*
 * Converts the response body into an MHealthZxList: the JSON text is logged under "TAG" and then
 * deserialized by Gson. Subclasses consume the parsed list.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.MHealthZxList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class MHealthZxCallback extends Callback<MHealthZxList> {
    @Override
    public MHealthZxList parseNetworkResponse(Response response) throws IOException {
        // Reading the body consumes it, so this string is the only copy that logging and parsing
        // can share.
        String string = response.body().string();
        Log.i("TAG",string);
        MHealthZxList mHealthZxList = new Gson().fromJson(string,MHealthZxList.class);
        return mHealthZxList;
    }
}
