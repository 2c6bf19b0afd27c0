package com.lanteria.hebi.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.lanteria.hebi.moudel.Status;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class StatusCallBack extends Callback<Status>{
    /**
     * Returns the parsed Status, or throws IOException if Gson does; the raw body is logged first for
     * inspection.
     */
    @Override
    public Status parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i("日志",  "parseNetworkResponse: 状态值"+string);
        Status status = null;
        try {
            status = new Gson().fromJson(string,Status.class);
        }catch (Exception e){
            throw new IOException(e);
        }
        return status;
    }
}
