/*
 * Posts a form asynchronously with one shared OkHttpClient and hands the result to a
 * NetConnectionBack on the main thread. A 2xx body goes to onSuccess; any other status, or a
 * network IOException, goes to onError as text.
 */
package com.lanteria.hebi.utils.netutil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;

public class NetModelImpl {
    /**
     * Shared by every call, so connections and dispatcher threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * POSTs params as a form to url; the body of a successful answer, or the failure, reaches back
     * on the main thread.
     */
    public void postNetValue(String url, Map<String, String> params, final NetConnectionBack back, Context context) {
        // Each map entry becomes one form field, so params must not be null.
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        // OkHttp runs its callbacks on its own threads, so each result is posted to the main
        // looper before back sees it.
        final Handler main = new Handler(Looper.getMainLooper());
        // Tagging the request with the context lets OkHttp's cancel by tag find this call.
        client.newCall(new Request.Builder().url(url).tag(context).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        back.onError(e.toString());
                    }
                });
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                // The body is read here, off the main thread, because string() blocks and can be
                // read only once. On an error status it becomes part of the message, for example
                // "HTTP 500 " followed by the body.
                final String body = response.body().string();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            back.onSuccess(body);
                        } else {
                            back.onError("HTTP " + response.code() + " " + body);
                        }
                    }
                });
            }
        });
    }
}
