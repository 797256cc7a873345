/*
 * Wraps a remote IBinder in a BinderProxy for the UWB IUwbAvailabilityObserver interface, passing
 * that interface's descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class UwbAvailabilityObserverProxy extends BinderProxy implements IInterface {
    public UwbAvailabilityObserverProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.uwb.internal.IUwbAvailabilityObserver");
    }
}
