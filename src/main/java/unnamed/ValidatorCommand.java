/*
 * Answers a yes-or-no question about a device's reported service UUIDs. get computes a Boolean on
 * every call from the collection held since construction.
 */
package unnamed;

import android.os.ParcelUuid;

import java.util.UUID;

/**
 * Checks the service UUIDs a device reported, by kind: 2 the LE audio stream control service, 3
 * the HID over GATT service, 4 any UUID at all, 5 an A2DP sink, headset or hands-free service.
 */
public final class ValidatorCommand implements ValueSupplier {
    private static final UUID LE_AUDIO = sigUuid(0x184E);
    private static final UUID HOGP = sigUuid(0x1812);
    private static final UUID A2DP_SINK = sigUuid(0x110B);
    private static final UUID HSP = sigUuid(0x1108);
    private static final UUID HFP = sigUuid(0x111E);

    private final Object uuids;
    private final int kind;

    public ValidatorCommand(Object uuids, int kind) {
        this.uuids = uuids;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 2:
                return contains(LE_AUDIO);
            case 3:
                return contains(HOGP);
            case 4:
                // Any element at all counts here, even one that is not a ParcelUuid; an empty
                // collection gives false.
                return ((Iterable) uuids).iterator().hasNext();
            default:
                // Any kind other than 2, 3 and 4 lands here and checks the three audio services in
                // turn.
                return contains(A2DP_SINK) || contains(HSP) || contains(HFP);
        }
    }

    private boolean contains(UUID wanted) {
        for (Object uuid : (Iterable) uuids) {
            // Elements that are not ParcelUuid never match.
            if (uuid instanceof ParcelUuid && ((ParcelUuid) uuid).getUuid().equals(wanted)) {
                return true;
            }
        }
        return false;
    }

    /** A 16-bit Bluetooth SIG number on the Bluetooth base UUID. */
    private static UUID sigUuid(int shortUuid) {
        // The 16-bit number lands in bits 32 to 47 of the high half. For example, 0x1812 gives a
        // high half of 0x0000181200001000, so the full UUID is
        // 00001812-0000-1000-8000-00805F9B34FB.
        return new UUID(0x0000000000001000L | ((long) shortUuid << 32), 0x800000805F9B34FBL);
    }
}
