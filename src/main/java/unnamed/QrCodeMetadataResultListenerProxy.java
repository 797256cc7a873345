/*
 * Wraps a remote IBinder as an IInterface, giving BinderProxy the binder plus the QR-code-metadata
 * result listener's descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class QrCodeMetadataResultListenerProxy extends BinderProxy implements IInterface {
    public QrCodeMetadataResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.sharing.internal.IQrCodeMetadataResultListener");
    }
}
