/*
 * Holds the route server's answer, a push server host and port, which Gson fills from JSON or the
 * constructor reads back from the "push_trs" preferences; V checks it and a writes it to that same
 * file, so an e built later from a Context sees what was written.
 */
package com.huawei.android.pushagent.a;

import android.content.Context;
import android.content.SharedPreferences;

/** The route server's answer: the push server's host and port, kept in the app's preferences. */
public class e {
    private static final String PREFS = "push_trs";
    private String host;
    private int port;

    /** Reads the kept answer back; empty when none is kept. */
    public e(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        host = prefs.getString("host", "");
        port = prefs.getInt("port", 0);
    }

    /** True when the answer holds a usable host and port. */
    public boolean V() {
        // A Gson parse of {} leaves host null and port 0, and both fail here.
        return host != null && !host.isEmpty() && port > 0 && port <= 65535;
    }

    /** Keeps this answer in the app's preferences. */
    public void a(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("host", host).putInt("port", port).commit();
    }
}
