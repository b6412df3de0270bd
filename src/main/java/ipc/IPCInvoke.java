/*
 * Binder interface with one blocking call: invoke sends a Bundle request and an optional Callback
 * binder and returns a Bundle reply. Stub.asInterface returns the local object when the binder
 * lives in the same process, otherwise a Proxy that marshals the arguments into a Parcel and sends
 * transaction code 1.
 */
package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCInvoke extends IInterface {
    Bundle invoke(Bundle request, Callback callback) throws RemoteException;

    public abstract static class Stub extends Binder implements IPCInvoke {

        public static IPCInvoke asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // The same descriptor string is written as the interface token in Proxy.invoke;
                // the two must match for the receiving side to accept the call.
                IInterface local = binder.queryLocalInterface("com.vivo.vms.IPCInvoke");
                return (IPCInvoke) ((local != null && local instanceof IPCInvoke) ? (IPCInvoke) local : new Proxy(binder));
            }
        }

        public static class Proxy implements IPCInvoke {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Bundle invoke(Bundle request, Callback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Bundle result;
                try {
                    data.writeInterfaceToken("com.vivo.vms.IPCInvoke");
                    // A leading int of 1 or 0 tells the reader whether a Bundle follows; the reply
                    // uses the same convention.
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flags 0 makes this a blocking two-way call; readException then rethrows any
                    // exception the remote side reported before the reply payload is read.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = (Bundle) Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    // Both parcels come from a pool and are returned to it even when transact or
                    // unmarshalling throws.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
