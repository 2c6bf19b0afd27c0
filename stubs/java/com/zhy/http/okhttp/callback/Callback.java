// Stand-in for okhttputils' Callback (com.zhy:okhttputils is served by no registry): the members
// that the app's response callbacks use.
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public abstract class Callback<T> {

    /** Turns the response into the result; runs on the thread that received it. */
    public abstract T parseNetworkResponse(Response response) throws IOException;

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
