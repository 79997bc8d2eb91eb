/*
 * Parses a response into a ProductComment. The whole body is read as text and logged under "TAG",
 * and Gson then deserializes it. Subclasses consume the parsed comment.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.ProductComment;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class ProductCommentCallback extends Callback<ProductComment> {
    @Override
    public ProductComment parseNetworkResponse(Response response) throws IOException {
        // string() loads the full body and closes it, so the response must not be read again after
        // this line.
        String string = response.body().string();
        Log.i("TAG",string);
        ProductComment comment=new Gson().fromJson(string,ProductComment.class);
        return comment;
    }
}
