package com.lanteria.hebi.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.lanteria.hebi.moudel.Contacts;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class ContactsCallBack extends Callback<Contacts> {

    private static final String TAG = "ContactsCallBack";

    /**
     * Only the Gson step is guarded; a failed body read throws IOException outward, a failed parse
     * is thrown as one.
     */
    @Override
    public Contacts parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i(TAG, "parseNetworkResponse: 临时会话列表用户" + string);
        Contacts contacts = null;
        try {
            contacts = new Gson().fromJson(string, Contacts.class);

        } catch (Exception e) {
            throw new IOException(e);
        }
        return contacts;
    }
}
