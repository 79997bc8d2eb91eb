/*
 * Parses a response into a HealthCommunityList. The whole body is read as text, logged under "TAG"
 * and mapped by Gson. The abstract class leaves consuming the list to subclasses.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.HealthCommunityList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class HealthCommunityCallback extends Callback<HealthCommunityList> {
    @Override
    public HealthCommunityList parseNetworkResponse(Response response) throws IOException {
        // Buffering the body into one string lets the same text go to both the log and the parser.
        String string = response.body().string();
        Log.i("TAG",string);
        HealthCommunityList list = new Gson().fromJson(string,HealthCommunityList.class);
        return list;
    }
}
