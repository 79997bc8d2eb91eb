/*
 * Turns an HTTP response into an AskList. The body is read once as text and logged under tag
 * "TAG", then Gson maps it. Subclasses receive the parsed object.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.AskList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class AskListCallback extends Callback<AskList> {
    @Override
    public AskList parseNetworkResponse(Response response) throws IOException {
        // string() reads and closes the whole body, so the one text copy serves both the log line
        // and the parser.
        String string = response.body().string();
        Log.i("TAG",string);
        AskList ans = new Gson().fromJson(string,AskList.class);
        return ans;
    }
}
