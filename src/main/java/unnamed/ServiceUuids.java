package unnamed;

import android.os.ParcelUuid;

/**
 * Two ParcelUuid constants parsed once at class load from fixed UUID strings.
 */
public final class ServiceUuids {
    public static final ParcelUuid fastPairUuid = ParcelUuid.fromString("0000fe2c-0000-1000-8000-00805f9b34fb");
    public static final ParcelUuid eddystoneUuid = ParcelUuid.fromString("0000FEAA-0000-1000-8000-00805F9B34FB");
}
