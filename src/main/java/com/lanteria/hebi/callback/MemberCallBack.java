/*
 * Reads the response body, logs it under its own tag, and parses it with Gson into a Member that
 * is returned as the callback's result.
 */
package com.lanteria.hebi.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.lanteria.hebi.moudel.Member;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class MemberCallBack extends Callback<Member>{

    private static final String TAG = "MemberCallBack";

    @Override
    public Member parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i(TAG, "parseNetworkResponse: "+string);
        Member member = null;
        try {
            // A parse error of any type, including Gson's runtime ones, is wrapped so that only
            // IOException leaves the method.
            member = new Gson().fromJson(string, Member.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return member;
    }
}
