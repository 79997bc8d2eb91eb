/*
 * Parses a response into a Login object. The body text is passed to L.i and then deserialized with
 * Gson. Subclasses handle the resulting login data.
 */
package com.alrenix.medical.Callback;

import com.google.gson.Gson;
import com.alrenix.medical.entity.Login;
import com.alrenix.medical.util.L;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class LoginCallback extends Callback<Login> {
    @Override
    public Login parseNetworkResponse(Response response) throws IOException {
        // The body is consumed once here, and both the log call and Gson rely on this string.
        String string = response.body().string();
        L.i(string);
        Login login = new Gson().fromJson(string,Login.class);
        return login;
    }
}
