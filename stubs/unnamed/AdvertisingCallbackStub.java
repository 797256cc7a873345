// Stand-in for the Play services Nearby IAdvertisingCallback binder stub (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;

import com.google.android.gms.nearby.internal.connection.OnStartAdvertisingResultParams;
import com.google.android.gms.nearby.internal.connection.OnStoppedAdvertisingParams;

/**
 * Receives the advertising results: the start result (transaction 2) ends the status callback,
 * completing it for status 0 and failing it with the Nearby status otherwise; the stop notice
 * (transaction 3) carries nothing the callback needs.
 */
public final class AdvertisingCallbackStub extends BinderStub {
    private final StatusCallback callback;

    public AdvertisingCallbackStub(StatusCallback callback) {
        super("com.google.android.gms.nearby.internal.connection.IAdvertisingCallback");
        this.callback = callback;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code == 2) {
            OnStartAdvertisingResultParams params = (OnStartAdvertisingResultParams) ParcelCodecs.readTypedObject(data, OnStartAdvertisingResultParams.CREATOR);
            ParcelCodecs.checkFullyRead(data);
            if (params.status == 0) {
                this.callback.onComplete();
            } else {
                this.callback.onStatus(ResourceStrings.toStatus(params.status));
            }
            return true;
        }
        if (code == 3) {
            ParcelCodecs.readTypedObject(data, OnStoppedAdvertisingParams.CREATOR);
            ParcelCodecs.checkFullyRead(data);
            return true;
        }
        return false;
    }
}
