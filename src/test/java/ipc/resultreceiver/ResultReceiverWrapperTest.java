/*
 * Checks that a ResultReceiverWrapper still delivers a result after being written to a Parcel and
 * read back. With a Handler, delivery happens on the handler's thread; with none, it happens on
 * the sending thread.
 */
package ipc.resultreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcel;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverWrapperTest {

    /**
     * Records the code, data and thread of the single result it gets. It then counts down a latch
     * so the test can wait for a delivery made on another thread.
     */
    static class Receiver extends ResultReceiverWrapper {
        final CountDownLatch received = new CountDownLatch(1);
        int code;
        Bundle data;
        Thread thread;

        Receiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            code = resultCode;
            data = resultData;
            thread = Thread.currentThread();
            received.countDown();
        }
    }

    static void sendThroughParcel(ResultReceiverWrapper receiver, int code, Bundle data) {
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        // Writing leaves the position at the end; rewinding to 0 lets createFromParcel read what
        // was just written, and send goes through that copy.
        parcel.setDataPosition(0);
        ResultReceiverWrapper.CREATOR.createFromParcel(parcel).send(code, data);
    }

    @Test
    public void resultReachesTheReceiver() throws Exception {
        HandlerThread handlerThread = new HandlerThread("receiver");
        handlerThread.start();
        Bundle data = new Bundle();
        data.putString("key", "value");

        Receiver onHandler = new Receiver(new Handler(handlerThread.getLooper()));
        sendThroughParcel(onHandler, 7, data);
        assertTrue(onHandler.received.await(5, TimeUnit.SECONDS));
        assertEquals(7, onHandler.code);
        assertEquals("value", onHandler.data.getString("key"));
        assertSame(handlerThread, onHandler.thread);

        Receiver direct = new Receiver(null);
        sendThroughParcel(direct, 3, data);
        // With no handler, delivery has already happened by the time send returns, so no waiting
        // is needed.
        assertEquals(0, direct.received.getCount());
        assertEquals(3, direct.code);
        assertSame(Thread.currentThread(), direct.thread);
        handlerThread.quit();
    }
}
