/*
 * Builds a TypeList from the response body: the text is read in full, logged under "TAG", then
 * mapped onto TypeList by Gson, while subclasses implement the result callbacks.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.TypeList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class TypeListCallback extends Callback<TypeList> {
    @Override
    public TypeList parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i("TAG", string);
        TypeList ranit = new Gson().fromJson(string, TypeList.class);
        return ranit;
    }
}
