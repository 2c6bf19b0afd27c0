package com.lanteria.hebi.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.lanteria.hebi.moudel.PLDate;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class PlCallBack extends Callback<PLDate>{

    private static final String TAG = "ContactsCallBack";

    /**
     * Read, log, then parse; a Gson failure is thrown as an IOException, as is one from
     * reading.
     */
    @Override
    public PLDate parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i(TAG, "parseNetworkResponse: 评论"+string);
        PLDate plDate = null;
        try {
            plDate = new Gson().fromJson(string,PLDate.class);
        }catch (Exception e){
            throw new IOException(e);
        }
        return plDate;
    }
}
