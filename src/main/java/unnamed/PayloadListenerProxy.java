/*
 * Wraps an IBinder as a binder proxy tagged with the IPayloadListener descriptor, typed as
 * PayloadListener.
 */
package unnamed;

import android.os.IBinder;

public final class PayloadListenerProxy extends BinderProxy implements PayloadListener {
    public PayloadListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IPayloadListener");
    }
}
