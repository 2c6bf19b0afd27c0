/*
 * Reads a response body, logs it under a comment label, and parses it with Gson into a Comments
 * object that is returned as this callback's result.
 */
package com.lanteria.hebi.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.lanteria.hebi.moudel.Comments;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class CommentCallBack extends Callback<Comments> {

    /**
     * Several sibling callbacks use the same tag, so filtering logcat by this tag mixes their
     * output together.
     */
    private static final String TAG = "ContactsCallBack";

    @Override
    public Comments parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        Log.i(TAG, "parseNetworkResponse: 评论"+string);
        Comments comments = null;
        // Any parse failure is thrown as an IOException.
        try {
            comments = new Gson().fromJson(string, Comments.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return comments;
    }

}
