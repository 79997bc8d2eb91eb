/*
 * Reads the response body, logs it under "TAG" and deserializes it into an HDoctorList with Gson.
 * The parsed list is passed on to subclass handlers.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.HDoctorList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class HDoctorCallback extends Callback<HDoctorList> {
    @Override
    public HDoctorList parseNetworkResponse(Response response) throws IOException {
        // The body is read and closed here, so this string is the only copy of the payload.
        String string = response.body().string();
        Log.i("TAG",string);
        HDoctorList hDoctorList = new Gson().fromJson(string,HDoctorList.class);
        return hDoctorList;
    }
}
