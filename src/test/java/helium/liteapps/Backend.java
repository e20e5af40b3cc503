/*
 * Keeps one BackendServer per test JVM, started lazily on first use. It also offers a polling wait
 * that pumps the main looper between checks, so callbacks posted there can run.
 */
package helium.liteapps;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Callable;

import server.BackendServer;

/** The backend stand-in shared by the tests, and a wait that lets the main looper run meanwhile. */
public final class Backend {
    private static BackendServer server;

    /**
     * The method is synchronized, so concurrent first calls start only one server. A startup
     * IOException is rethrown as an unchecked IllegalStateException.
     */
    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = BackendServer.startForApp();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * Polls about every 20 ms for up to 10 s. An exception from the condition, or an interrupted
     * sleep, fails as an AssertionError, and running out of time fails with a message.
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }
}
