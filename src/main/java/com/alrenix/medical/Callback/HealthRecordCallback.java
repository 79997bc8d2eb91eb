/*
 * Converts a response into a GetHealthRecord. The body text is passed to L.i and then deserialized
 * by Gson, and the parsed record goes to subclass handlers.
 */
package com.alrenix.medical.Callback;

import com.google.gson.Gson;
import com.alrenix.medical.entity.GetHealthRecord;
import com.alrenix.medical.util.L;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class HealthRecordCallback extends Callback<GetHealthRecord> {
    @Override
    public GetHealthRecord parseNetworkResponse(Response response) throws IOException {
        // The body is drained into this string, so it is read once and then shared by L.i and
        // Gson.
        String string = response.body().string();
        L.i(string);
        GetHealthRecord c = new Gson().fromJson(string,GetHealthRecord.class);
        return c;
    }
}
