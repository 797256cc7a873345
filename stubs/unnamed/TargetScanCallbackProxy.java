// Stand-in for the Play services binder proxy of com.google.android.gms.nearby.setup.internal.ITargetScanCallback (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;

/** Remote side of the Nearby setup callback ITargetScanCallback. */
public final class TargetScanCallbackProxy extends BinderProxy implements ITargetScanCallback {
    public TargetScanCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.setup.internal.ITargetScanCallback");
    }
}
