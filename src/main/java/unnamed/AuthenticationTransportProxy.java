/*
 * Wraps an IBinder as a binder proxy tagged with the Nearby IAuthenticationTransport interface
 * descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AuthenticationTransportProxy extends BinderProxy implements IInterface {
    public AuthenticationTransportProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IAuthenticationTransport");
    }
}
