package com.lanteria.hebi.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.lanteria.hebi.moudel.Menu;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class MenuCallBack extends Callback<Menu> {

    private static final String TAG = "ContactsCallBack";

    @Override
    public Menu parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i(TAG, "parseNetworkResponse: 菜单" + string);
        Menu menu = null;
        try {
            // Parse errors of any kind, runtime ones included, are caught here and thrown on as an
            // IOException.
            menu = new Gson().fromJson(string, Menu.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return menu;
    }
}
