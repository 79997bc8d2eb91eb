/*
 * Reads the response body, logs it under "TAG" and deserializes it into a MyTestList with Gson.
 * Subclasses handle the returned list.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.MyTestList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class MyTestCallback extends Callback<MyTestList> {
    @Override
    public MyTestList parseNetworkResponse(Response response) throws IOException {
        // The body is read once into memory here and cannot be read from the response again.
        String string = response.body().string();
        Log.i("TAG",string);
        MyTestList m = new Gson().fromJson(string,MyTestList.class);
        return m;
    }
}
