package com.lanteria.hebi.callback;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.lanteria.hebi.moudel.SearchTitleBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class SearchInfoCallBack extends Callback<SearchTitleBean> {

    private static final String TAG = "ContactsCallBack";

    /**
     * Throws IOException when the JSON does not parse as SearchTitleBean; the body string is consumed
     * here and kept nowhere else.
     */
    @Override
    public SearchTitleBean parseNetworkResponse(Response response) throws IOException {
        String string = response.body().string();
        SearchTitleBean searchTitleBean = null;
        try {
            searchTitleBean = new Gson().fromJson(string, SearchTitleBean.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
        return searchTitleBean;
    }
}
