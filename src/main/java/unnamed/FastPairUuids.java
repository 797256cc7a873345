/*
 * Holds the Fast Pair GATT UUIDs as constants. Each alias is assigned the same UUID object, so
 * aliases compare equal with == as well as equals. Only static fields exist, and the private
 * constructor prevents instances.
 */
package unnamed;

import java.util.UUID;

/**
 * GATT UUIDs of the Fast Pair service (0xFE2C) and its key-based pairing characteristic (the
 * 128-bit UUID, and the legacy 16-bit 0x1234 form). The callers name the same values in several
 * ways.
 */
public final class FastPairUuids {
    public static final UUID SERVICE_UUID = UUID.fromString("0000fe2c-0000-1000-8000-00805f9b34fb");
    public static final UUID serviceUuid = SERVICE_UUID;
    public static final UUID SERVICE = SERVICE_UUID;
    public static final UUID FAST_PAIR_SERVICE_UUID = SERVICE_UUID;

    public static final UUID PRIMARY_UUID = UUID.fromString("fe2c1234-8366-4814-8eb0-01de32100bea");
    /**
     * The 16-bit value 0x1234 placed in the standard Bluetooth base UUID.
     */
    public static final UUID SECONDARY_UUID = UUID.fromString("00001234-0000-1000-8000-00805f9b34fb");
    public static final UUID characteristicUuid = PRIMARY_UUID;
    public static final UUID KEY_BASED_PAIRING = PRIMARY_UUID;
    public static final UUID KEY_BASED_PAIRING_UUID = PRIMARY_UUID;

    private FastPairUuids() {
    }
}
