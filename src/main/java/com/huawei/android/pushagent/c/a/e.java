/*
 * Passes the push agent's info and error lines on to android.util.Log.
 */
package com.huawei.android.pushagent.c.a;

import android.util.Log;

/** The push agent's log. */
public class e {
    public static void b(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void c(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
