/*
 * Runs the route query off the caller's thread: c starts a b thread with this service, which uses
 * b() as the request URL and a() as the text of its log line, and keepAnswer writes an answer into
 * this context's preferences.
 */
package com.huawei.android.pushagent.b.b;

import android.content.Context;

import com.huawei.android.pushagent.a.e;

/** The route query service: asks the route server (TRS) where the push server is. */
public class a {
    /** The route server: the setting hebi.trs, this machine's stand-in server unless it is set. */
    public static String trsUrl = System.getProperty("hebi.trs", "http://127.0.0.1:8080/trs");
    final Context d;

    public a(Context context) {
        this.d = context;
    }

    /** Starts the query on a thread of its own. */
    public void c() {
        new b(this, "PushTRSQuery").start();
    }

    /** Describes the query for the log: the route server's address. */
    String a() {
        return trsUrl;
    }

    /** The query: this app's package, asked of the route server. */
    String b() {
        // For example, with package com.lanteria.hebi this gives trsUrl followed by
        // ?pkg=com.lanteria.hebi.
        return trsUrl + "?pkg=" + d.getPackageName();
    }

    /** Keeps a valid answer in the app's preferences. */
    static void keepAnswer(a queryService, e answer) {
        answer.a(queryService.d);
    }
}
