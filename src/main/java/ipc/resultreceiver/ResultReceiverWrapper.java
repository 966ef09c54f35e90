/*
 * Parcelable result callback with two roles. An instance built with a Handler is the owner: send
 * runs onReceiveResult on that handler, or directly when the handler is null. Writing an owner to
 * a Parcel sends a binder that routes remote results back the same way. An instance read from a
 * Parcel holds only that binder, so its send makes a binder call back to the owner's process.
 * Subclasses override onReceiveResult to receive results.
 */
package ipc.resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.annotation.RestrictTo;

@SuppressLint("BanParcelableUsage")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ResultReceiverWrapper implements Parcelable {
    final boolean asyncDelivery;
    final Handler handler;
    IResultReceiver receiver;

    public int describeContents() {
        return 0;
    }

    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public void send(int resultCode, Bundle resultData) {
        // True only for the Handler constructor. The Parcel constructor sets it false and keeps a
        // null handler.
        if (this.asyncDelivery) {
            if (this.handler != null) {
                this.handler.post(new DeliverResultTask(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
        } else {
            // Copied to a local before use. A null receiver or a RemoteException drops the result
            // without notice.
            IResultReceiver iResultReceiver = this.receiver;
            if (iResultReceiver != null) {
                try {
                    iResultReceiver.onResult(resultCode, resultData);
                } catch (RemoteException unused) {
                }
            }
        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The lock makes two threads writing the same instance create only one
        // LocalResultReceiver, and later parcels reuse that binder.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new LocalResultReceiver();
            }
            dest.writeStrongBinder(this.receiver.asBinder());
        }
    }

    public ResultReceiverWrapper(Handler handler) {
        this.asyncDelivery = true;
        this.handler = handler;
    }

    ResultReceiverWrapper(Parcel in) {
        this.asyncDelivery = false;
        this.handler = null;
        // asInterface returns the owner's LocalResultReceiver itself when the parcel is read in
        // the same process, and a proxy otherwise.
        this.receiver = IResultReceiver.ResultReceiverStub.asInterface(in.readStrongBinder());
    }

    public static final Parcelable.Creator<ResultReceiverWrapper> CREATOR = new Parcelable.Creator<ResultReceiverWrapper>() {
        public ResultReceiverWrapper createFromParcel(Parcel in) {
            return new ResultReceiverWrapper(in);
        }

        public ResultReceiverWrapper[] newArray(int size) {
            return new ResultReceiverWrapper[size];
        }
    };

    /**
     * Carries one result onto the handler's thread and runs onReceiveResult there.
     */
    class DeliverResultTask implements Runnable {
        final int resultCode;
        final Bundle resultData;

        DeliverResultTask(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        public void run() {
            ResultReceiverWrapper.this.onReceiveResult(this.resultCode, this.resultData);
        }
    }

    class LocalResultReceiver extends IResultReceiver.ResultReceiverStub {
        LocalResultReceiver() {
        }

        /**
         * Called through the binder from the reading side. Delivery follows the owner's handler
         * rule, the same as send in async mode.
         */
        public void onResult(int resultCode, Bundle resultData) {
            if (ResultReceiverWrapper.this.handler != null) {
                ResultReceiverWrapper.this.handler.post(new DeliverResultTask(resultCode, resultData));
            } else {
                ResultReceiverWrapper.this.onReceiveResult(resultCode, resultData);
            }
        }
    }
}
