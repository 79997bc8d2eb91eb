/*
 * Parses a response into a Code object: the body text is logged under "TAG" and then bound by
 * Gson. Subclasses receive the resulting object.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.Code;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract  class CodeCallback extends Callback<Code> {
    @Override
    public Code parseNetworkResponse(Response response) throws IOException {
        // The body stream is consumed here, so only this string is available for the later steps.
        String string = response.body().string();
        Log.i("TAG",string);
        Code code = new Gson().fromJson(string,Code.class);
        return code;
    }
}
