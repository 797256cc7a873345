// Stand-in for the Play services Nearby IDeviceResultListener binder stub (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.presence.PresenceDevice;

/**
 * Receives the Status and the device of a device-service call (transaction 1) and ends the task:
 * success with the device, failure with a StatusException.
 */
public final class DeviceResultStub extends BinderStub {
    private final Animator2 source;

    public DeviceResultStub(Animator2 source) {
        super("com.google.android.gms.nearby.internal.connection.IDeviceResultListener");
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        Status status = (Status) ParcelCodecs.readTypedObject(data, Status.CREATOR);
        PresenceDevice device = (PresenceDevice) ParcelCodecs.readTypedObject(data, PresenceDevice.CREATOR);
        ParcelCodecs.checkFullyRead(data);
        if (status.isSuccess()) {
            this.source.trySetResult(device);
        } else {
            this.source.trySetException(new StatusException(status));
        }
        return true;
    }
}
