/*
 * Wraps a remote IBinder as an IInterface, giving BinderProxy the binder plus the transfer-update
 * callback's descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class TransferUpdateCallbackProxy extends BinderProxy implements IInterface {
    public TransferUpdateCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.sharing.internal.ITransferUpdateCallback");
    }
}
