// Stand-in for the Play services binder proxy of com.google.android.gms.nearby.setup.internal.IInitiatorConnectionCallback (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;

/** Remote side of the Nearby setup callback IInitiatorConnectionCallback. */
public final class InitiatorConnectionCallbackProxy extends BinderProxy implements IInitiatorConnectionCallback {
    public InitiatorConnectionCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.setup.internal.IInitiatorConnectionCallback");
    }
}
