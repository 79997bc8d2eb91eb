/*
 * Parses a response into an MProductStep object. The body is read as text, logged under "TAG" and
 * bound by Gson. The abstract class passes the result to subclass handlers.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.MProductStep;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class MProductStepCallback extends Callback<MProductStep> {
    @Override
    public MProductStep parseNetworkResponse(Response response) throws IOException {
        // string() buffers and closes the body, and the same text is reused by the next two steps.
        String string = response.body().string();
        Log.i("TAG",string);
        MProductStep mProductStep = new Gson().fromJson(string,MProductStep.class);
        return mProductStep;
    }
}
