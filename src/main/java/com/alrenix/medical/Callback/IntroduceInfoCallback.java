/*
 * Turns a response into an IntroduceInfo object by reading the body once, logging it under "TAG"
 * and mapping it with Gson. Subclasses consume the parsed info.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.IntroduceInfo;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class IntroduceInfoCallback extends  Callback<IntroduceInfo> {
    @Override
    public IntroduceInfo parseNetworkResponse(Response response) throws IOException {
        // The body is fully buffered here, and the response stream cannot be read again
        // afterwards.
        String string = response.body().string();
        Log.i("TAG",string);
        IntroduceInfo introduceInfo = new Gson().fromJson(string,IntroduceInfo.class);
        return introduceInfo;
    }
}
