/*
 * Converts the response body into a LucyPanList. The text is logged under "TAG" and then bound by
 * Gson. The abstract class leaves use of the result to subclasses.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.LucyPanList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class LucyPanCallback extends Callback<LucyPanList> {
    @Override
    public LucyPanList parseNetworkResponse(Response response) throws IOException {

        // Reading the body closes it, so this one string is reused for the log and the parser.
        String string = response.body().string();
        Log.i("TAG",string);
        LucyPanList Ans = new Gson().fromJson(string,LucyPanList.class);
        return Ans;
    }
}
