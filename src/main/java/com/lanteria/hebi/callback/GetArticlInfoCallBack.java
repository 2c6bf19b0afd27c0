/*
 * Reads the response body, logs it at error level under the same tag as AuthDataCallBack, and
 * parses it with Gson into a GetArticlInfo result.
 */
package com.lanteria.hebi.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.lanteria.hebi.moudel.GetArticlInfo;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class GetArticlInfoCallBack extends Callback<GetArticlInfo> {
    @Override
    public GetArticlInfo parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.e("ContentValues", "parseNetworkResponse: 状态值"+string);
        GetArticlInfo getArticlInfo = null;
        try {
            // Any Gson exception, runtime ones included, is rethrown wrapped in an IOException
            // with the original as its cause.
            getArticlInfo = new Gson().fromJson(string,GetArticlInfo.class);
        }catch (Exception e){
            throw new IOException(e);
        }
        return getArticlInfo;
    }
}
