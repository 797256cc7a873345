/*
 * Wraps a remote IBinder as an IInterface, giving BinderProxy the binder plus the
 * external-sharing-provider descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ExternalSharingProviderProxy extends BinderProxy implements IInterface {
    public ExternalSharingProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.sharing.internal.IExternalSharingProvider");
    }
}
