/*
 * Tests the push route query under Robolectric. A MockWebServer plays the route server and trsUrl
 * is pointed at it; thread b is run to its end before the kept preferences and the PushLogSC2705
 * log are checked. The cases cover a valid answer, an answer with no server, an unreachable server
 * and an exception inside the thread.
 */
package com.huawei.android.pushagent.b.b;

import com.huawei.android.pushagent.a.e;
import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RouteQueryTest {
    private final MockWebServer server = new MockWebServer();

    /** Runs one query against a route server that gives every caller (the app's own start too) this answer. */
    private a query(final String answer) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(answer);
            }
        });
        server.start();
        // This has to follow server.start(), since url() needs the port the server is bound to.
        a.trsUrl = server.url("/trs").toString();
        a queryService = new a(RuntimeEnvironment.getApplication());
        b thread = new b(queryService, "PushTRSQuery");
        thread.start();
        // join makes the thread's preference write and log line visible before the asserts run.
        thread.join();
        return queryService;
    }

    private boolean logged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PushLogSC2705")) {
            // A null msg matches any entry that carries a throwable, for the case whose message
            // text is not known.
            if (item.msg.equals(msg) || (msg == null && item.throwable != null)) {
                return true;
            }
        }
        return false;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void validAnswerIsKeptForLaterReaders() throws Exception {
        query("{\"host\":\"127.0.0.1\",\"port\":5223}");
        assertTrue(new e(RuntimeEnvironment.getApplication()).V());
        assertEquals("/trs?pkg=com.lanteria.hebi", server.takeRequest().getPath());
    }

    @Test
    public void answerWithoutServerKeepsNothingAndLogsTheQuery() throws Exception {
        a queryService = query("{}");
        // With {} no host or port is parsed, so V is false and nothing valid was kept.
        assertFalse(new e(RuntimeEnvironment.getApplication()).V());
        assertTrue(logged("query trs error:" + queryService.a()));
    }

    @Test
    public void missingRouteServerKeepsNothingAndLogsTheQuery() throws Exception {
        // Starting and then shutting down gives a URL on a port where nothing listens, so the
        // request fails to connect.
        server.start();
        server.shutdown();
        a.trsUrl = server.url("/trs").toString();
        // run() executes on the test thread rather than start(), so the asserts follow it with no
        // join.
        new b(new a(RuntimeEnvironment.getApplication()), "PushTRSQuery").run();
        assertFalse(new e(RuntimeEnvironment.getApplication()).V());
        assertTrue(logged("query trs error:" + a.trsUrl));
    }

    @Test
    public void exceptionIsLoggedAndEndsTheThread() {
        // A null context makes b() throw when it asks for the package name inside the thread; the
        // test expects this to be logged with its throwable rather than to escape.
        new b(new a(null), "PushTRSQuery").run();
        assertTrue(logged(null));
    }
}
