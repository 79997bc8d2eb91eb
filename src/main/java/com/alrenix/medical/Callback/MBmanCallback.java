/*
 * Maps a response to an MBmanList. The body is read as text, logged under "TAG" and deserialized
 * by Gson. The parsed list is returned to subclass handlers.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.MBmanList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class MBmanCallback extends Callback<MBmanList> {
    @Override
    public MBmanList parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i("TAG",string);
        // A syntax error in the body causes Gson to throw an unchecked exception here rather than
        // an IOException.
        MBmanList mBmanList = new Gson().fromJson(string,MBmanList.class);
        return mBmanList;
    }
}
