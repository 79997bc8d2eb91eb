/*
 * Parses a response into a NoticeList. The raw body text is written to the log under "TAG", and
 * then Gson binds it to the list type. Subclasses receive the result.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.NoticeList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class NoticeCallback extends Callback<NoticeList> {
    @Override
    public NoticeList parseNetworkResponse(Response response) throws IOException {
            // The body stream is consumed and closed by this call, so later steps use only this
            // string.
            String string = response.body().string();
            Log.i("TAG",string);
            NoticeList noticeList = new Gson().fromJson(string,NoticeList.class);
            return noticeList;
    }
}
