// Stand-in for the Play services binder proxy of com.google.android.gms.nearby.internal.connection.IResultListener (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;

/** Remote side of a Nearby Connections result listener. */
public final class ResultListenerProxy extends BinderProxy implements ResultListener {
    public ResultListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.internal.connection.IResultListener");
    }
}
