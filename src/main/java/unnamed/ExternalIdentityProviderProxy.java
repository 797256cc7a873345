/*
 * Wraps a binder for the external identity provider interface, passing BinderProxy the binder and
 * that interface's descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ExternalIdentityProviderProxy extends BinderProxy implements IInterface {
    public ExternalIdentityProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.presence.internal.IExternalIdentityProvider");
    }
}
