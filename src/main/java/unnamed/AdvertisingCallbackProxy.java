/*
 * Wraps an IBinder as a binder proxy tagged with the Nearby IAdvertisingCallback interface
 * descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AdvertisingCallbackProxy extends BinderProxy implements IInterface {
    public AdvertisingCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IAdvertisingCallback");
    }
}
