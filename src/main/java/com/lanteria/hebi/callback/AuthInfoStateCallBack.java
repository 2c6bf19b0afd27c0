/*
 * Converts a response body into an AuthInfoBean with Gson, without logging, and returns it as this
 * abstract callback's parsed result.
 */
package com.lanteria.hebi.callback;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.lanteria.hebi.moudel.AuthInfoBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class   AuthInfoStateCallBack extends Callback<AuthInfoBean> {
    @Override
    public AuthInfoBean parseNetworkResponse(Response response) throws IOException {
        // string() reads the body to the end, so the body cannot be read again after this call.
        String string = response.body().string();
        AuthInfoBean authInfoBean = null;
        // Malformed JSON is caught here and thrown on as an IOException.
        try {
            authInfoBean = new Gson().fromJson(string, AuthInfoBean.class);

        } catch (Exception e) {
            throw new IOException(e);
        }
        return authInfoBean;
    }
}
