/*
 * Wraps a remote IBinder in a BinderProxy for the UWB IBooleanResultListener interface, passing
 * that interface's descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BooleanResultListenerProxy2 extends BinderProxy implements IInterface {
    public BooleanResultListenerProxy2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.uwb.internal.IBooleanResultListener");
    }
}
