/*
 * Binder interface for delivering one result code and an optional Bundle across processes.
 * ResultReceiverStub is the receiving side: it unpacks incoming onResult transactions and calls
 * the subclass's onResult. ResultReceiverProxy is the sending side: it writes the same fields into
 * a Parcel and sends a one-way transaction to the remote binder. asInterface returns the local
 * object when the binder lives in this process and a proxy otherwise. Both sides must use the same
 * descriptor and field order: interface token, int code, an int flag, then the Bundle only when
 * the flag is nonzero.
 */
package ipc.resultreceiver;

public interface IResultReceiver extends android.os.IInterface
{


    void onResult(int resultCode, android.os.Bundle resultData) throws android.os.RemoteException;
    /** Local-side IPC implementation stub class. */
    public static abstract class ResultReceiverStub extends android.os.Binder implements ipc.resultreceiver.IResultReceiver
    {
        /**
         * Interface token checked on every incoming onResult. enforceInterface rejects a parcel
         * that carries any other token.
         */
        private static final java.lang.String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
        /**
         * First user-defined transaction code. The proxy sends it, and onTransact dispatches on
         * it.
         */
        static final int TRANSACTION_onResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        public ResultReceiverStub()
        {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on the same binder
            // returns it and asInterface skips the proxy.
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an IResultReceiver interface,
         * generating a proxy if needed.
         */
        public static ipc.resultreceiver.IResultReceiver asInterface(android.os.IBinder obj)
        {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder lives in this process, so calls can go straight
            // to the object.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ipc.resultreceiver.IResultReceiver))) {
                return ((ipc.resultreceiver.IResultReceiver) iin);
            }
            return new ipc.resultreceiver.IResultReceiver.ResultReceiverStub.ResultReceiverProxy(obj);
        }
        public static ipc.resultreceiver.IResultReceiver getDefaultImpl() {
            // Returns the proxy's static fallback receiver, which starts as null.
            return ResultReceiverStub.ResultReceiverProxy.defaultImpl;
        }
        @Override public android.os.IBinder asBinder()
        {
            return this;
        }
        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
            // Lets a client ask which interface this binder implements.
            case INTERFACE_TRANSACTION: {
                reply.writeString(descriptor);
                return true;
            }
            case TRANSACTION_onResult: {
                data.enforceInterface(descriptor);
                int resultCode;
                resultCode = data.readInt();
                android.os.Bundle resultData;
                // The sender writes 1 before a Bundle and 0 for null, so a 0 here yields a null
                // resultData. For example, code 5 with no data arrives as onResult(5, null).
                if ((0 != data.readInt())) {
                    resultData = android.os.Bundle.CREATOR.createFromParcel(data);
                }
                else {
                    resultData = null;
                }
                this.onResult(resultCode, resultData);
                return true;
            }
            default: {
                // Unknown codes fall through to Binder, which handles the system transactions and
                // returns false for the rest.
                return super.onTransact(code, data, reply, flags);
            }
            }
        }

        private static class ResultReceiverProxy implements ipc.resultreceiver.IResultReceiver{
            /**
             * Binder of the receiving side; every onResult call is sent through it.
             */
            private android.os.IBinder remote;

            public static ipc.resultreceiver.IResultReceiver defaultImpl;
            ResultReceiverProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResult(int resultCode, android.os.Bundle resultData) throws android.os.RemoteException
            {
                // Parcels come from a pool, so the finally block recycles this one on every path,
                // including a thrown RemoteException.
                android.os.Parcel parcel = android.os.Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(ResultReceiverStub.DESCRIPTOR);
                    parcel.writeInt(resultCode);
                    if ((resultData!=null)) {
                        parcel.writeInt(1);
                        resultData.writeToParcel(parcel, 0);
                    }
                    else {
                        parcel.writeInt(0);
                    }
                    // FLAG_ONEWAY makes transact return without waiting for the receiver, so no
                    // reply Parcel is passed and nothing is read back.
                    boolean status = remote.transact(ResultReceiverStub.TRANSACTION_onResult, parcel, null, android.os.IBinder.FLAG_ONEWAY);
                    // A false status sends the same result to the fallback receiver, if one is
                    // set.
                    if (!status && ResultReceiverStub.getDefaultImpl() != null) {
                        ResultReceiverStub.getDefaultImpl().onResult(resultCode, resultData);
                        return;
                    }
                }
                finally {
                    parcel.recycle();
                }
            }

        }
    }
}
