/*
 * Reads the response body, logs it at error level, and parses it with Gson into a ZXDate, which
 * becomes the callback's result.
 */
package com.lanteria.hebi.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.lanteria.hebi.moudel.ZXDate;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class DateCallBack extends Callback<ZXDate>{

    private static final String TAG = "ContactsCallBack";

    @Override
    public ZXDate parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.e(TAG, "parseNetworkResponse: 数据" + string);
        ZXDate zxDate = null;
        try {
            // A body of JSON null makes Gson return null, and that null is returned as it is
            // rather than thrown.
            zxDate = new Gson().fromJson(string,ZXDate.class);
        }catch (Exception e){
            throw new IOException(e);
        }
        return zxDate;
    }
}
