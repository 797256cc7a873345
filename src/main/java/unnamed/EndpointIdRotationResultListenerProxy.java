/*
 * Wraps an IBinder as a binder proxy tagged with the Nearby IEndpointIdRotationResultListener
 * interface descriptor, typed as IInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class EndpointIdRotationResultListenerProxy extends BinderProxy implements IInterface {
    public EndpointIdRotationResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IEndpointIdRotationResultListener");
    }
}
