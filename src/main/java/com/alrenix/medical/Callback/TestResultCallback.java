/*
 * Maps a raw response to a TestResult: the body text is read once, echoed to the info log for
 * inspection, and converted field by field with Gson.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.TestResult;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class TestResultCallback extends Callback<TestResult> {
    @Override
    public TestResult parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i("TAG", string);
        TestResult shop = new Gson().fromJson(string, TestResult.class);
        return shop;
    }
}
