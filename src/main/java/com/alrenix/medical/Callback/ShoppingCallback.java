/*
 * Parses a response into a ShoppingList: the whole body is read into a string, logged with tag
 * "TAG", and deserialized by a fresh Gson instance on each call, with delivery left to subclasses.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.ShoppingList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class ShoppingCallback extends Callback<ShoppingList>{
    @Override
    public ShoppingList parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i("TAG",string);
        ShoppingList shop = new Gson().fromJson(string, ShoppingList.class);
        return shop;
    }
}
