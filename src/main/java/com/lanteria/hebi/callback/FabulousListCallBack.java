/*
 * Maps a response body onto FabulousListJson with Gson, logging nothing, and adds empty onResponse
 * and onError methods that subclasses may override.
 */
package com.lanteria.hebi.callback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.lanteria.hebi.moudel.FabulousListJson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class FabulousListCallBack extends Callback<FabulousListJson> {

    /**
     * Does nothing with the parsed list, so a subclass must override this to use it.
     */
    public void onResponse(FabulousListJson response){

    }
    /**
     * Empty, so any failure reaching this method is dropped unless a subclass overrides it.
     */
    public void onError(Request request, Exception e){

    }
    @Override
    public FabulousListJson parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        FabulousListJson fabulousListJson = null;
        // JSON that Gson cannot map is thrown as an IOException.
        try {
            fabulousListJson = new Gson().fromJson(string, FabulousListJson.class);

        }catch (Exception e){
            throw new IOException(e);
        }
        return fabulousListJson;
    }
}
