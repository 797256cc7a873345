// Stand-in for the AIDL base proxy of Play services interfaces (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of a binder interface: writes the interface token and sends calls to the remote binder. */
public class BinderProxy implements IInterface {
    public final IBinder binder;
    private final String descriptor;

    public BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /** Returns a parcel holding the interface token, ready for the call's arguments. */
    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel obtainRequest() {
        return obtainParcel();
    }

    /** Sends a call and returns its reply after checking it for a remote exception. */
    public final Parcel transactAndReadReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** Sends a call and waits for it; a remote failure is thrown as the RemoteException it is. */
    public final void transact(int code, Parcel data) {
        try {
            transactAndReadReply(code, data).recycle();
        } catch (RemoteException e) {
            throw BinderProxy.<RuntimeException>rethrow(e);
        }
    }

    /** Sends a call without waiting for the remote side. */
    public final void transactOneway(int code, Parcel data) {
        try {
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw BinderProxy.<RuntimeException>rethrow(e);
        } finally {
            data.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
