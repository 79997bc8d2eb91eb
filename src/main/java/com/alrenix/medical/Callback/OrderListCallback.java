/*
 * Maps a response to an OrderList by reading the body as text, logging it under "TAG" and
 * deserializing it with Gson. Subclasses handle the parsed orders.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.OrderList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class OrderListCallback extends Callback<OrderList>{

    @Override
    public OrderList parseNetworkResponse(Response response) throws IOException {
        // Reading closes the body, so the one string copy feeds both the log line and Gson.
        String string = response.body().string();
        Log.i("TAG",string);
        OrderList list=new Gson().fromJson(string,OrderList.class);
        return list;
    }
}
