// Stands in for Play services' base binder proxy (play-services-basement's BaseProxy, not on Maven
// Central), under the name the decompiled code gives it: app.analytics.MeasurementServiceProxy's
// request parcels (headed by the interface descriptor), and its two-way and one-way transactions.
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ProxyBase {
    public final IBinder remote;
    public final String descriptor;
    /** The constructor's third argument; nothing reads it. */
    public final int flags;

    public ProxyBase(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** Sends the request and returns the reply (the caller recycles it); a remote failure throws. */
    public final Parcel transactWithReply(Parcel request, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        } finally {
            request.recycle();
        }
    }

    /** Sends the request without reading a reply's contents. */
    public final void transact(Parcel request, int code) {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes this a two-way call; Play services' one-way call passes FLAG_ONEWAY and
            // no reply parcel.
            remote.transact(code, request, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            request.recycle();
            reply.recycle();
        }
    }
}
