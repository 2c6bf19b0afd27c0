package com.lanteria.hebi.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.lanteria.hebi.moudel.Live;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class ChatRoomCallback extends Callback<Live> {

    private static final String TAG = "ChatRoomCallback";

    /**
     * The raw body is logged before parsing, so the payload is visible even when Gson rejects it
     * and an IOException is thrown.
     */
    @Override
    public Live parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i(TAG, "parseNetworkRespons: "+string);
        Live live = null;
        try {
            live = new Gson().fromJson(string, Live.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return live;
    }

}
