/*
 * Parses a response into an AskReplayList by reading the body text, logging it under "TAG" and
 * letting Gson bind the JSON fields. Concrete subclasses consume the result.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.AskReplayList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class AskReplayListCallback extends Callback<AskReplayList> {

    @Override
    public AskReplayList parseNetworkResponse(Response response) throws IOException {
        // The body can be consumed only once, so it is held in a local string and reused for
        // logging and parsing.
        String string = response.body().string();
        Log.i("TAG",string);
        AskReplayList ans = new Gson().fromJson(string,AskReplayList.class);
        return ans;
    }
}
