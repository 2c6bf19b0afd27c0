/*
 * Reads a response body, logs it, and parses it with Gson into a PraDate that is returned as the
 * callback's result.
 */
package com.lanteria.hebi.callback;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.lanteria.hebi.moudel.PraDate;
import com.umeng.socialize.utils.Log;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class PraCallBack extends Callback<PraDate>{

    private static final String TAG = "ContactsCallBack";

    @Override
    public PraDate parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        // This Log is com.umeng.socialize.utils.Log, not android.util.Log as in the other logging
        // callbacks.
        Log.i(TAG, "parseNetworkResponse: yhz" + string);
        PraDate praDate = null;
        try {
            praDate = new Gson().fromJson(string, PraDate.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return praDate;
    }
}
