/*
 * The app's Application: starting the process triggers the push route query without blocking
 * onCreate.
 */
package com.lanteria.hebi;

import android.app.Application;

import com.huawei.android.pushagent.b.b.a;

public class HebiApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Asks the push route server where to connect, on a thread of its own.
        new a(this).c();
    }
}
