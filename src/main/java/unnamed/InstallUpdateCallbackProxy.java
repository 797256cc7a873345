/*
 * Wraps a remote IBinder as an IInterface, giving BinderProxy the binder plus the install-update
 * callback's descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class InstallUpdateCallbackProxy extends BinderProxy implements IInterface {
    public InstallUpdateCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.sharing.internal.IInstallUpdateCallback");
    }
}
