/*
 * Turns the response body into a ProductScience object. The JSON text is logged under "TAG" and
 * then mapped by a new Gson instance. The abstract class leaves use of the result to subclasses.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.ProductScience;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class ProductScienceCallback extends Callback<ProductScience> {
    @Override
    public ProductScience parseNetworkResponse(Response response) throws IOException {
        // The body is buffered into this one string, which is the payload for both the log call
        // and Gson.
        String string = response.body().string();
        Log.i("TAG",string);
        ProductScience productScience = new Gson().fromJson(string,ProductScience.class);
        return productScience;
    }
}
