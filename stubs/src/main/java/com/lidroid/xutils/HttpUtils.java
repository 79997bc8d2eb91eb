// Stand-in for xUtils 2 (not served): a small working replacement doing a real multipart POST over okhttp3,
// with the callback on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends only the file parts as a multipart body with the headers and never calls onLoading, unlike
 * xUtils, which reports upload progress there; onSuccess gets the body text, while a non-2xx code
 * or an IOException goes to onFailure, each posted to the main thread.
 */
public class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                     final RequestCallBack<String> callBack) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, File> file : params.getFiles().entrySet()) {
            body.addFormDataPart(file.getKey(), file.getValue().getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
        }
        Request.Builder request = new Request.Builder().url(url).method(method.name(), body.build());
        for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        callBack.onStart();
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(new HttpException(e), String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    fail(new HttpException(new IOException("HTTP " + response.code())), response.message());
                    return;
                }
                final ResponseInfo<String> info = new ResponseInfo<>(response.body().string());
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(info);
                    }
                });
            }

            private void fail(final HttpException error, final String msg) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(error, msg);
                    }
                });
            }
        });
    }
}
