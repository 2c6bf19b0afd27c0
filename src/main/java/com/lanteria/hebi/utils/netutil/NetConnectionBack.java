/*
 * The two outcomes NetModelImpl reports, both on the main thread.
 */
package com.lanteria.hebi.utils.netutil;

public interface NetConnectionBack {
    void onSuccess(String response);

    void onError(String err);
}
