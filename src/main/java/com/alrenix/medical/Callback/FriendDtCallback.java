/*
 * Parses a response into a FriendDtList. A fixed marker "b" is logged, then the body text itself,
 * and finally Gson deserializes that text for subclasses to use.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.FriendDtList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class FriendDtCallback extends Callback<FriendDtList> {
    @Override
    public FriendDtList parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        // The marker comes before the body in the log, which shows that parsing was reached even
        // when the body is empty.
        Log.i("TAG","b");
        Log.i("TAG",string);
        FriendDtList friendDtList = new Gson().fromJson(string,FriendDtList.class);
        return friendDtList;
    }
}
