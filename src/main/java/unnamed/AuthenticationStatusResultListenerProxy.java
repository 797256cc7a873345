/*
 * Wraps an IBinder as a binder proxy tagged with the Nearby IAuthenticationStatusResultListener
 * interface descriptor, typed as IInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AuthenticationStatusResultListenerProxy extends BinderProxy implements IInterface {
    public AuthenticationStatusResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IAuthenticationStatusResultListener");
    }
}
