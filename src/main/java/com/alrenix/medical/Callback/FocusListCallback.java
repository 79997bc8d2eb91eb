/*
 * Maps a response to a ZxFoucsList. The JSON body is read as one string, written to the log under
 * "TAG", then handed to Gson. Subclasses consume the parsed value.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.ZxFoucsList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class FocusListCallback extends Callback<ZxFoucsList> {

    @Override
    public ZxFoucsList parseNetworkResponse(Response response) throws IOException {
        // The full body is buffered here, and the response cannot be read a second time after this
        // call.
        String string = response.body().string();
        Log.i("TAG",string);
        ZxFoucsList zxFoucsList = new Gson().fromJson(string,ZxFoucsList.class);
        return zxFoucsList;
    }
}
