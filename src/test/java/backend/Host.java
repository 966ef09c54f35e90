package backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorverel.newstartgroups.api.RetrofitClient;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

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

    /**
     * Points the app at a server on this machine that counts the requests, answers the first with
     * an error status and drops the others, as when the backend fails and then can't be reached.
     * Closing it points the app back at the backend stand-in.
     */
    public static AutoCloseable outage(AtomicInteger requests) throws Exception {
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", ex -> {
            if (requests.incrementAndGet() > 1) {
                throw new IOException("dropped");
            }
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        down.start();
        Field shared = RetrofitClient.class.getDeclaredField("retrofit");
        shared.setAccessible(true);
        Retrofit backend = RetrofitClient.getRetrofit();
        shared.set(null, new Retrofit.Builder().baseUrl("http://127.0.0.1:" + down.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create()).build());
        return () -> {
            shared.set(null, backend);
            down.stop(0);
        };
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
