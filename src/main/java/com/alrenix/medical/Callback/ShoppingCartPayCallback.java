/*
 * Reads the response body into a string, logs it under "TAG" and deserializes it as
 * ShoppingCartPay with Gson; JSON that does not fit makes Gson throw out of this method.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.ShoppingCartPay;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class ShoppingCartPayCallback extends Callback<ShoppingCartPay>{
    @Override
    public ShoppingCartPay parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i("TAG",string);
        ShoppingCartPay shop = new Gson().fromJson(string, ShoppingCartPay.class);
        return shop;
    }
}
