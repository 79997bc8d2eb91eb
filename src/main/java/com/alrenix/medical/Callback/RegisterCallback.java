/*
 * Turns an HTTP response into a Register: the body is read once as text, logged at info level
 * under the tag "TAG", then parsed by Gson, while subclasses supply onResponse and onError.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.Register;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class RegisterCallback extends Callback<Register>{
    @Override
    public Register parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i("TAG",string);
        Register shop = new Gson().fromJson(string, Register.class);
        return shop;
    }
}
