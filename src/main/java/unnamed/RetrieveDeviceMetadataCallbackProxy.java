/*
 * Wraps a binder for the retrieve-device-metadata callback interface, passing BinderProxy the
 * binder and that interface's descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RetrieveDeviceMetadataCallbackProxy extends BinderProxy implements IInterface {
    public RetrieveDeviceMetadataCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.presence.internal.IRetrieveDeviceMetadataCallback");
    }
}
