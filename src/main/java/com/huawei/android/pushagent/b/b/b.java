package com.huawei.android.pushagent.b.b;

import com.huawei.android.pushagent.a.e;
import com.huawei.android.pushagent.c.c.f;

class b extends Thread {
    final a a_4;

    b(a queryService, String name) {
        super(name);
        this.a_4 = queryService;
    }

    @Override
    public void run() {
        try {
            e response = f.a(this.a_4.d, this.a_4.b());
            if (response == null) {
                // A null result is replaced by an e built from the same d, so V() is never called
                // on null.
                response = new e(this.a_4.d);
            }
            if (response.V()) {
                a.access$9600(this.a_4, response);
            } else {
                com.huawei.android.pushagent.c.a.e.b("PushLogSC2705", "query trs error:" + this.a_4.a());
            }
        } catch (Exception e) {
            // Failures are only logged, so the thread ends without throwing.
            com.huawei.android.pushagent.c.a.e.c("PushLogSC2705", e.toString(), e);
        }
    }
}
