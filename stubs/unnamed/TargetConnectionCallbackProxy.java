// Stand-in for the Play services binder proxy of com.google.android.gms.nearby.setup.internal.ITargetConnectionCallback (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;

/** Remote side of the Nearby setup callback ITargetConnectionCallback. */
public final class TargetConnectionCallbackProxy extends BinderProxy implements ITargetConnectionCallback {
    public TargetConnectionCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.setup.internal.ITargetConnectionCallback");
    }
}
