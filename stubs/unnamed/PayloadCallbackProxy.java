// Stand-in for the Play services binder proxy of com.google.android.gms.nearby.setup.internal.IPayloadCallback (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;

/** Remote side of the Nearby setup callback IPayloadCallback. */
public final class PayloadCallbackProxy extends BinderProxy implements IPayloadCallback {
    public PayloadCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.setup.internal.IPayloadCallback");
    }
}
