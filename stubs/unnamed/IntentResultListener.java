// Stand-in for the Play services binder proxy of com.google.android.gms.nearby.sharing.internal.IIntentResultListener (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Remote side of the Nearby Share intent result listener. */
public final class IntentResultListener extends BinderProxy implements IInterface {
    public IntentResultListener(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.sharing.internal.IIntentResultListener");
    }
}
