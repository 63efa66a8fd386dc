package com.briretia.cleaning;

import android.os.Looper;
import android.view.View;

import com.briretia.cleaning.server.StubServer;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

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
        boolean met;
        // checked once a round: another thread may change what it reads between two checks
        while (!(met = condition.call()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out waiting", met);
    }

    /**
     * Waits for the requests and image loads still under way and runs their answers while this
     * test's application lives: the next test's set-up idles the main looper before its own
     * application exists, and an answer run there lays out an old screen without one.
     */
    public static void settle() throws Exception {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        idleUntil(() -> imagesLoaded() && calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Glide keeps its decode pools to itself, so they are read through its fields. */
    private static boolean imagesLoaded() throws Exception {
        Object jobs = field(field(Glide.get(RuntimeEnvironment.getApplication()), "engine"), "engineJobFactory");
        for (String name : new String[]{"diskCacheExecutor", "sourceExecutor", "sourceUnlimitedExecutor", "animationExecutor"}) {
            ThreadPoolExecutor pool = (ThreadPoolExecutor) field(field(jobs, name), "delegate");
            if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private static Object field(Object from, String name) throws Exception {
        Field f = from.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(from);
    }

    /** A click, then the looper idled, so ButterKnife's click debouncing is reset for the next one. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
