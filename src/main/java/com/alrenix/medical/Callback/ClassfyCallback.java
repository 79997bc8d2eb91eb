/*
 * Deserializes the response body into an ItemsList with Gson and returns it. Unlike most callbacks
 * here, it does not log the raw text first.
 */
package com.alrenix.medical.Callback;

import com.google.gson.Gson;
import com.alrenix.medical.entity.ItemsList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract  class ClassfyCallback extends Callback<ItemsList> {
    @Override
    public ItemsList parseNetworkResponse(Response response) throws IOException {
        // The body is read once into memory as a whole string before parsing.
        String string = response.body().string();
        ItemsList classfyList = new Gson().fromJson(string, ItemsList.class);
        return classfyList;
    }
}
