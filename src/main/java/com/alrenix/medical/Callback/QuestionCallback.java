/*
 * Reads a response body as a string, logs it under "TAG" and deserializes it into a QuestionList
 * with Gson. The parsed list is returned to subclass handlers.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.QuestionList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public  abstract class QuestionCallback extends Callback<QuestionList> {
    @Override
    public QuestionList parseNetworkResponse(Response response) throws IOException {
        // Calling string() drains and closes the body, so this local string is the only copy of
        // the payload.
        String string = response.body().string();
        Log.i("TAG",string);
        QuestionList questionList = new Gson().fromJson(string,QuestionList.class);
        return questionList;
    }
}
