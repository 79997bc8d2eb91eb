/*
 * Parses a response into an MDoctoerList. The body text is logged under "TAG" and then bound by a
 * new Gson instance. Subclasses receive the result.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.MDoctoerList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class MDoctorCallback extends Callback<MDoctoerList> {
    @Override
    public MDoctoerList parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i("TAG",string);
        // The local variable shares the name of its type. The class literal after it still
        // resolves to the type, so the parse target is MDoctoerList.
        MDoctoerList MDoctoerList = new Gson().fromJson(string,MDoctoerList.class);
        return MDoctoerList;
    }
}
