/*
 * Parses a response into a LogisDetialList. The body is first rewritten as text so that a JSON
 * object sent as an escaped string in "Message" becomes a real nested object before Gson maps it.
 */
package com.alrenix.medical.Callback;

import android.util.Log;

import com.google.gson.Gson;
import com.alrenix.medical.entity.LogisDetialList;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class LogisDetailCallback extends Callback<LogisDetialList> {
    @Override
    public LogisDetialList parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i("TAG",string);
        // The steps run in a fixed order. First the literal two-character escapes \r and \n are
        // dropped, then every backslash is removed, so that escaped quotes become plain quotes and
        // the patterns below can match.
        String string2 = string.replace("\\r\\n", "");
        String string3 = string2.replace("\\", "");
        // For example, {"Message":"{"k":1}  ]}"} turns into {"Message":{"k":1}  ]}}, because this
        // line drops the opening quote and the next line drops the closing one. If the body has no
        // exact match, that replace leaves the text unchanged.
        String string4 = string3.replace("\"Message\":\"", "\"Message\":");
        String string5 = string4.replace("}  ]}\"}", "}  ]}}");
        LogisDetialList list = new Gson().fromJson(string5,LogisDetialList.class);
        return list;
    }
}
