/*
 * Produces a CardList from a response by reading the body as a string, logging it and
 * deserializing it with Gson. Subclasses handle the parsed list.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.CardList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class CardListCallback extends Callback<CardList> {
    @Override
    public CardList parseNetworkResponse(Response response) throws IOException {
        // Reading the body closes it, so later code must use this string rather than read the
        // response again.
        String string = response.body().string();
        Log.i("TAG",string);
        CardList cardList = new Gson().fromJson(string,CardList.class);
        return cardList;
    }
}
