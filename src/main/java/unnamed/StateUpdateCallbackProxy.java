/*
 * Wraps a remote IBinder as an IInterface, giving BinderProxy the binder plus the state-update
 * callback's descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class StateUpdateCallbackProxy extends BinderProxy implements IInterface {
    public StateUpdateCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.sharing.internal.IStateUpdateCallback");
    }
}
