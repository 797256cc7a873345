/*
 * Predicate over GATT characteristics whose kind, fixed at construction, selects which of two Fast
 * Pair UUIDs to accept, in either full or short form.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Tests whether a Fast Pair service characteristic is of a given kind: 3 is the naming (additional
 * data) characteristic, 4 the device action characteristic. Both are matched by their 128-bit UUID
 * or its 16-bit short form.
 */
final class CharacteristicMatcher implements Predicate<BluetoothGattCharacteristic> {
    private static final UUID NAMING_UUID = UUID.fromString("fe2c1237-8366-4814-8eb0-01de32100bea");
    private static final UUID DEVICE_ACTION_UUID =
        UUID.fromString("fe2c1238-8366-4814-8eb0-01de32100bea");

    private final int kind;

    CharacteristicMatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(BluetoothGattCharacteristic characteristic) {
        UUID uuid = characteristic.getUuid();
        // An unsupported kind is not rejected when the matcher is built; it throws only once test
        // is called.
        switch (kind) {
            case 3:
                // The short form is expanded through UuidUtils, so a characteristic with either
                // spelling matches.
                return NAMING_UUID.equals(uuid) || UuidUtils.fromShortUuid((short) 0x1237).equals(uuid);
            case 4:
                return DEVICE_ACTION_UUID.equals(uuid)
                    || UuidUtils.fromShortUuid((short) 0x1238).equals(uuid);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
