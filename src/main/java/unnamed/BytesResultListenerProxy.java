/*
 * Wraps an IBinder as a binder proxy tagged with the Nearby IBytesResultListener interface
 * descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BytesResultListenerProxy extends BinderProxy implements IInterface {
    public BytesResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IBytesResultListener");
    }
}
