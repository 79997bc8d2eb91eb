/*
 * Parses each response body into a ShoppingCart; the text is read in one go because an OkHttp body
 * can be consumed only once, then it is logged and handed to Gson.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.ShoppingCart;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class ShoppingCartCallback extends Callback<ShoppingCart>{
    @Override
    public ShoppingCart parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i("TAG",string);
        ShoppingCart shop = new Gson().fromJson(string, ShoppingCart.class);
        return shop;
    }
}
