package com.lanteria.hebi.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.lanteria.hebi.moudel.User;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class UserCallBack extends Callback<User> {

    private static final String TAG = "UserCallBack";

    @Override
    public User parseNetworkResponse(Response response) throws IOException {
        String responseString = response.body().string();
        // The full response is written to logcat before parsing; a Gson failure is then thrown
        // as an IOException.
        Log.i(TAG, "parseNetworkResponse: 当前登录用户"+responseString);
        User user = null;
        try {
            user = new Gson().fromJson(responseString,User.class);
        }catch (Exception e){
            throw new IOException(e);
        }

        return user;
    }
}
