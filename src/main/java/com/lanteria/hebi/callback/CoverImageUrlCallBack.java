/*
 * Parses a response body into a CoverImageUrl with Gson and gives the class onResponse and onError
 * methods that do nothing.
 */
package com.lanteria.hebi.callback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class CoverImageUrlCallBack extends Callback<CoverImageUrl> {

    /**
     * Both handlers are empty, so a subclass that does not override them silently drops any
     * results and errors passed through these signatures.
     */
    public void onResponse(CoverImageUrl response){

    }
    public void onError(Request request,Exception e){

    }
    @Override
    public CoverImageUrl parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        CoverImageUrl coverImageUrl = null;
        // Any parse failure is thrown as an IOException.
        try {

            coverImageUrl = new Gson().fromJson(string,CoverImageUrl.class);
        }catch (Exception e){
            throw new IOException(e);
        };
        return coverImageUrl;
    }
}
