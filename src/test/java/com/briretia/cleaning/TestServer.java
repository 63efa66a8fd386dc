package com.briretia.cleaning;

import android.os.Looper;
import android.view.View;

import com.briretia.cleaning.server.StubServer;
import com.lzy.okgo.OkGo;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-in in-process (a fresh store for each test class) and points the app at it. */
public final class TestServer {

    private static StubServer server;
    private static int port;

    private TestServer() {
    }

    public static StubServer start() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(port);
        port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
        System.setProperty("cleaning.host", server.url());
        return server;
    }

    /** Runs the main looper until the condition holds: answers come back from the server's threads. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out waiting", condition.call());
    }

    /**
     * Waits for the requests still under way and runs their answers while this test's application
     * lives, so that none reaches the next test's set-up.
     */
    public static void settle() throws Exception {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        idleUntil(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** A click, then the looper idled, so ButterKnife's click debouncing is reset for the next one. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
