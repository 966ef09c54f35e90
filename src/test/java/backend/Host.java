package backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests and the launcher share: the backend stand-in, and the main looper run as Android would. */
public final class Host {
    private Host() {
    }

    /** Starts the backend stand-in where backend.url points, once for the whole run. */
    public static void backend() throws IOException {
        try {
            Backend.start(URI.create(System.getProperty("backend.url")).getPort(), System.getProperty("backend.mode"));
        } catch (BindException alreadyRunning) {
            // an earlier test of this run started it
        }
    }

    /** Runs the main looper, as time passes, until done holds. */
    public static void runUntil(BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
