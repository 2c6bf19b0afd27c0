/*
 * Turns a response body into a RegisterBean with Gson and returns it as this abstract callback's
 * result.
 */
package com.lanteria.hebi.callback;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.lanteria.hebi.moudel.RegisterBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class RegisterCallBack extends Callback<RegisterBean> {

    private static final String TAG = "ContactsCallBack";

    /**
     * Nothing is logged; a payload Gson cannot map, like a failed body read, throws
     * IOException.
     */
    @Override
    public RegisterBean parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        // Stays null only if Gson returns null, as it does for a body of JSON null, and that null
        // is then returned to the caller.
        RegisterBean registerBean = null;
        try {
            registerBean = new Gson().fromJson(string, RegisterBean.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return registerBean;
    }
}
