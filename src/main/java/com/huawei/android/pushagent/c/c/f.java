/*
 * Runs one blocking HTTP GET of the query URL on a new OkHttpClient and maps the JSON body onto e
 * with Gson.
 */
package com.huawei.android.pushagent.c.c;

import android.content.Context;

import com.google.gson.Gson;
import com.huawei.android.pushagent.a.e;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class f {
    /** Sends the query to the route server; its answer, or null when the request or the parse fails. */
    public static e a(Context context, String query) {
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(query).build()).execute();
            // A status outside 2xx gives null without reading the body, and a body that does not
            // parse is caught below as null.
            return response.isSuccessful() ? new Gson().fromJson(response.body().string(), e.class) : null;
        } catch (Exception ex) {
            return null;
        }
    }
}
