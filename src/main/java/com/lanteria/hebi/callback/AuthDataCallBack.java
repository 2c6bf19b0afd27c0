/*
 * Reads the whole response body as text, logs it, and maps it with Gson onto AuthData, which is
 * returned as the callback's parsed result.
 */
package com.lanteria.hebi.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.lanteria.hebi.moudel.AuthData;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class AuthDataCallBack extends Callback<AuthData>{

    @Override
    public AuthData parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i("ContentValues", "parseNetworkResponse: 状态值"+string);
        AuthData authData = null;
        try {
            // Each parse builds a new Gson instance, and any exception from it is wrapped so that
            // only IOException leaves the method.
            authData = new Gson().fromJson(string,AuthData.class);
        }catch (Exception e){
            throw new IOException(e);
        }
        return authData;
    }
}
