/*
 * Parses an UpdatePersonInfo from the response: the body is read once as a string, logged through
 * the app's L.i helper rather than android Log, then deserialized with Gson.
 */
package com.alrenix.medical.Callback;

import com.google.gson.Gson;
import com.alrenix.medical.entity.UpdatePersonInfo;
import com.alrenix.medical.util.L;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class UpdatePersonInfoCallback extends Callback<UpdatePersonInfo> {
    @Override
    public UpdatePersonInfo parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        L.i(string);
        UpdatePersonInfo ranit = new Gson().fromJson(string, UpdatePersonInfo.class);
        return ranit;
    }
}
