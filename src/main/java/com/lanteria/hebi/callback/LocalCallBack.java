/*
 * Parses a response body into a LocalBean with Gson and returns it as the callback's result, and
 * nothing is logged.
 */
package com.lanteria.hebi.callback;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.lanteria.hebi.moudel.LocalBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class LocalCallBack extends Callback<LocalBean> {

    private static final String TAG = "ContactsCallBack";

    /**
     * The string goes straight into LocalBean; a Gson exception is thrown on as an
     * IOException.
     */
    @Override
    public LocalBean parseNetworkResponse(Response response) throws IOException {
        // The body is read in full into memory before parsing, so its whole size is held as one
        // string.
        String string = response.body().string();
        LocalBean localBean = null;
        try {
            localBean = new Gson().fromJson(string, LocalBean.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return localBean;
    }
}
