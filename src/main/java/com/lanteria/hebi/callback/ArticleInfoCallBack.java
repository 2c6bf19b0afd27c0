package com.lanteria.hebi.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.lanteria.hebi.moudel.ZXInfo;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class ArticleInfoCallBack extends Callback<ZXInfo> {

    private static final String TAG = "ContactsCallBack";

    /**
     * Reads the whole body once; an IOException from reading escapes, and any Gson failure is
     * thrown as an IOException.
     */
    @Override
    public ZXInfo parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.e(TAG, "parseNetworkResponse: 资讯信息" + string);
        ZXInfo zxInfo = null;
        try {
            zxInfo = new Gson().fromJson(string,ZXInfo.class);
        }catch (Exception e){
            throw new IOException(e);
        }
        return zxInfo;
    }

}
