/*
 * Wraps a validator response bundle for a connection-state check and, on success, decodes the
 * advertised connection-state bytes into a DeviceStatus. Its fields are filled in list order from
 * a moving bit cursor. All decoding happens once in the constructor. The getters read either that
 * decoded object or the raw key-state byte in the bundle, falling back to UNKNOWN, 0 or 256 when
 * the response failed or nothing was decoded.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class ConnectionStateResult extends ValidatorResponse {

    /**
     * Stays null unless the response succeeded and carried at least two bytes of connection-state
     * data.
     */
    private DeviceStatus connectionStateData;

    public ConnectionStateResult(Bundle result) {
        super(result);
        if (isSuccess()) {
            byte[] advData = result.getByteArray("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_ADV_SASS_CONNECTION_STATE");
            if (advData != null && advData.length >= 2) {
                DeviceStatus stateData = new DeviceStatus();
                // The input must be at least the fixed length. Any surplus is assigned as the
                // CONNECTED_DEVICES field's byteSize, and the length must then equal
                // getByteLength() exactly.
                Preconditions.checkArgument(advData.length >= stateData.getByteLength(),
                    "ConnectionStateDataHelper: The length of input bytes for fromBytes is incorrect! Length=%s",
                    advData.length);
                FieldEntry customDataField = stateData.getField(FieldKey.CONNECTED_DEVICES.name());
                Preconditions.checkNotNull(customDataField);
                customDataField.byteSize = advData.length - stateData.getByteLength();
                Preconditions.checkArgument(advData.length == stateData.getByteLength(),
                    "EventStreamDataHelperBase: The length of input bytes for fromByteArray is incorrect! request length=%s, input length=%s",
                    stateData.getByteLength(), advData.length);
                // Bit cursor into advData, counting from the most significant bit of each byte.
                int bitOffset = 0;
                List fields = stateData.fields;
                int fieldCount = fields.size();
                for (int k = 0; k < fieldCount; k++) {
                    FieldEntry field = (FieldEntry) fields.get(k);
                    // Types 2 and 5 are bit fields of type - 1 bits (1 or 4), read most
                    // significant bit first with no byte alignment. For example, type 5 at cursor
                    // 0 over a first byte 0xA3 reads 1, 0, 1, 0 and gives value 10.
                    if (field.type == 2 || field.type == 5) {
                        field.value = 0;
                        for (int j = 0; j < field.type - 1; ++j) {
                            boolean bit = (advData[bitOffset / 8] & (1 << (7 - bitOffset % 8))) != 0;
                            field.value = bit ? (field.value + field.value + 1) : (field.value + field.value);
                            bitOffset++;
                        }
                    } else {
                        // Every other type starts on a byte boundary, so a cursor of 5 is rounded
                        // up to 8.
                        if (bitOffset % 8 != 0) {
                            bitOffset = (bitOffset / 8 + 1) * 8;
                        }
                        int byteIndex = bitOffset / 8;
                        // Type 1 copies byteSize raw bytes into data and type 9 stores one signed
                        // byte as value. Other types store nothing but still advance the cursor.
                        switch (field.type - 1) {
                            case 0:
                                field.data = new byte[field.byteSize];
                                System.arraycopy(advData, byteIndex, field.data, 0, field.data.length);
                                break;
                            case 8:
                                field.value = advData[byteIndex];
                                break;
                        }
                        // The cursor moves by type - 1 bits, except type 1, which moves by
                        // byteSize * 8. Type 0 gives -1, and the constructor then throws
                        // NullPointerException.
                        int bitLength = field.type - 1;
                        if (bitLength == -1) {
                            throw null;
                        }
                        if (bitLength == 0) {
                            bitLength = field.byteSize * 8;
                        }
                        bitOffset += bitLength;
                    }
                }
                connectionStateData = stateData;
            }
        }
    }

    public ConnectionState getKeyState() {
        if (isSuccess()) {
            // The byte defaults to 0 when absent and must equal some constant's value, or UNKNOWN
            // is returned.
            byte keyState = result.getByte("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_ADV_SASS_KEY_STATE", (byte)0);
            for (ConnectionState state : ConnectionState.values()) {
                if (state.value == keyState) {
                    return state;
                }
            }
            return ConnectionState.UNKNOWN;
        }
        return ConnectionState.UNKNOWN;
    }

    public byte getCustomData() {
        return connectionStateData == null ? (byte)0 : connectionStateData.getCustomData();
    }

    public int getTxPowerLevel() {
        if (connectionStateData == null) {
            return 256;
        }
        // The decoded state's value is matched against level - 1, so 10 gives 11 and 15 gives 16.
        // A value with no match, such as 12, falls through to 256, the same result as when nothing
        // was decoded.
        byte measuredPower = connectionStateData.getConnectionState().value;
        int[] powerLevels = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 16, 256};
        for (int level : powerLevels) {
            int index = level - 1;
            if (level == 0) {
                throw null;
            }
            if (index == measuredPower) {
                return level;
            }
        }
        return 256;
    }

    /** The account key state of the advertisement (connected or not), UNKNOWN when unreadable. */
    public ConnectionState2 getConnectionState() {
        if (isSuccess()) {
            byte keyState = result.getByte("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_ADV_SASS_KEY_STATE", (byte)0);
            for (ConnectionState2 state : ConnectionState2.values()) {
                if (state.value == keyState) {
                    return state;
                }
            }
        }
        return ConnectionState2.UNKNOWN;
    }

    /**
     * The advertised SASS connection state as its position in ConnectionState (A2DP 5 and 6, HFP
     * 7); 0, UNKNOWN, when nothing was decoded.
     */
    public int getCode() {
        return connectionStateData == null ? 0 : connectionStateData.getConnectionState().ordinal();
    }
}
