/*
 * Keeps the two passkey characteristic UUIDs as shared constants, plus two more names that refer
 * to the same two objects; the private constructor means the class is never instantiated.
 */
package unnamed;

import java.util.UUID;

/**
 * UUIDs of the Fast Pair passkey characteristic: the 128-bit UUID and the legacy 16-bit 0x1235
 * form, tried in that order. The callers name the pair PRIMARY_UUID/SECONDARY_UUID or
 * serviceUuid/characteristicUuid.
 */
public final class PasskeyUuids {
    public static final UUID PRIMARY_UUID = UUID.fromString("fe2c1235-8366-4814-8eb0-01de32100bea");
    public static final UUID SECONDARY_UUID = UUID.fromString("00001235-0000-1000-8000-00805f9b34fb");
    public static final UUID serviceUuid = PRIMARY_UUID;
    public static final UUID characteristicUuid = SECONDARY_UUID;

    private PasskeyUuids() {
    }
}
