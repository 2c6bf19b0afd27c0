/*
 * Parses a response body into a VideoUrl with Gson and overrides onError and onResponse with empty
 * bodies.
 */
package com.lanteria.hebi.callback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.lanteria.hebi.moudel.VideoUrl;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class VideoUrlCallBack extends Callback<VideoUrl> {


    /**
     * Gson failures are thrown as an IOException.
     */
    @Override
    public VideoUrl parseNetworkResponse(Response response) throws IOException {
        String string=response.body().string();
        VideoUrl videoUrl=null;
        try {
            videoUrl=new Gson().fromJson(string,VideoUrl.class);
        }catch (Exception e){
            throw new IOException(e);
        }
        return videoUrl;
    }

    /**
     * Empty override, so request errors are ignored unless a subclass overrides this again.
     */
    @Override
    public void onError(Request request, Exception e) {

    }

    /**
     * Empty override, so the parsed VideoUrl is discarded unless a subclass overrides this again.
     */
    @Override
    public void onResponse(VideoUrl response) {

    }
}
