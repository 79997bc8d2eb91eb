/*
 * Converts the response into a ZXComment: the body string is read once, sent to the L.i log, and
 * deserialized with Gson before the subclass's handlers see it.
 */
package com.alrenix.medical.Callback;

import com.google.gson.Gson;
import com.alrenix.medical.entity.ZXComment;
import com.alrenix.medical.util.L;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class ZXDetailCommentCallback extends Callback<ZXComment> {
    @Override
    public ZXComment parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        L.i(string);
        ZXComment ranit = new Gson().fromJson(string, ZXComment.class);
        return ranit;
    }
}
