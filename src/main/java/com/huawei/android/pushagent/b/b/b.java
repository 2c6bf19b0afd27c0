/*
 * Runs one query on a named background thread: it fetches a response using the owning service's
 * state, then either hands the response to keepAnswer or logs an error. Any failure is logged and
 * the thread ends.
 */
package com.huawei.android.pushagent.b.b;

import com.huawei.android.pushagent.a.e;
import com.huawei.android.pushagent.c.c.f;

class b extends Thread {
    final a queryService;

    b(a queryService, String name) {
        super(name);
        this.queryService = queryService;
    }

    @Override
    public void run() {
        try {
            e response = f.a(this.queryService.d, this.queryService.b());
            // A null response is replaced by one built from the same field d, so the V() check
            // below never runs on null.
            if (response == null) {
                response = new e(this.queryService.d);
            }
            if (response.V()) {
                a.keepAnswer(this.queryService, response);
            } else {
                com.huawei.android.pushagent.c.a.e.b("PushLogSC2705", "query trs error:" + this.queryService.a());
            }
        } catch (Exception e) {
            com.huawei.android.pushagent.c.a.e.c("PushLogSC2705", e.toString(), e);
        }
    }
}
