/*
 * Checks a Bluetooth device's key-based pairing extension response, and the connection and UUID
 * events that follow, against the device profile fixed at construction.
 * processKeyBasedPairingResponse stores the raw response, extracts the primary and possibly a
 * secondary address, and records whether the response is valid. handleConnectedEvent and
 * handleUuidEvent then compare incoming addresses with those and set flags in the shared
 * LeSpecTestState, which the completion and describe methods read. Dual mode (isLeDualMode)
 * decides whether a second address is expected. reset swaps in a fresh state and drops the
 * response, so each pairing starts with empty flags and logs.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.Arrays;
import java.util.Locale;

public final class LeSpecTestManager {
    /**
     * Whether the LE spec checks apply: it makes 0x02 the expected response type instead of 0x01
     * and is one of the four conditions of dual mode.
     */
    public final boolean leEnabled;
    /**
     * Whether the device is tested over LE audio; it picks the accepted connection action and UUID
     * check and, together with dual mode, whether a secondary address must connect. Unlike the
     * other flags it is not final.
     */
    public boolean leAudio;
    /**
     * Expected value of the response flag's prefers-LE-bonding bit, but only when
     * isLeAudioSupported() is also true; also a dual-mode condition.
     */
    public final boolean prefersLeBonding;
    public final boolean supportsSecondary;
    /**
     * HID-over-GATT device: only input-profile connections and the HOGP UUID check are accepted,
     * and a type 0x01 answer from an LE-enabled device is not excused.
     */
    public final boolean hogp;
    public final int variant;
    /**
     * Raw response from the last processKeyBasedPairingResponse: byte 0 is its type, byte 1 the
     * flag, byte 2 the address count. It is null after reset, and the readers below then throw
     * NullPointerException.
     */
    private byte[] response;
    /**
     * Mutable results of the current pairing; reset replaces the instance rather than clearing its
     * fields.
     */
    public LeSpecTestState state = new LeSpecTestState();

    public LeSpecTestManager(boolean leEnabled, boolean leAudio, boolean supportsSecondary, boolean hogp, boolean prefersLeBonding, int variant) {
        this.leEnabled = leEnabled;
        this.leAudio = leAudio;
        this.prefersLeBonding = prefersLeBonding;
        this.supportsSecondary = supportsSecondary;
        this.hogp = hogp;
        this.variant = variant;
    }

    private byte responseType() {
        return this.response[0]; // Get the first byte of the response
    }

    public byte getResponseFlag() {
        return this.response[1];
    }

    /**
     * A recorded connection error takes priority over the flags; otherwise both flags are reported
     * only when a secondary address is expected.
     */
    public String describeConnection() {
        if (state.connectionError != null) {
            return state.connectionError;
        }
        return hasSecondaryAddress() ? String.format(Locale.ENGLISH, "Is primary address connected: %b, is secondary address connected: %b",
                state.primaryConnected, state.secondaryConnected) : String.format(Locale.ENGLISH, "Is connected: %b", state.primaryConnected);
    }

    public String getError() {
        return state.error;
    }

    public String getPrimaryAddress() {
        return Preconditions.nullToEmpty(state.primaryAddress);
    }

    /**
     * Type 0x01 puts the six address bytes right after the type (bytes 1 to 6); other types have
     * type, flag and length first, so the address spans bytes 3 to 8.
     */
    public String extractAddress() {
        if (responseType() == 0x01) {
            return BluetoothAddressUtils.toHex(Arrays.copyOfRange(this.response, 1, 7));
        }
        return BluetoothAddressUtils.toHex(Arrays.copyOfRange(this.response, 3, 9));
    }

    public String getSecondaryAddress() {
        return Preconditions.nullToEmpty(state.secondaryAddress);
    }

    /**
     * With no recorded error, differing primary and secondary flags mean one address matched, and
     * equal flags give "Not receive UUID".
     */
    public String getUuidStatus() {
        if (state.uuidError == null) {
            return state.primaryUuidReceived != state.secondaryUuidReceived ? "Only receive correct UUID from 1 address" : "Not receive UUID";
        }
        return state.uuidError;
    }

    /**
     * An address matching neither stored address changes nothing; the primary is compared first,
     * so an address equal to both only marks the primary.
     */
    private void markUuidMatch(String address) {
        if (address.equals(getPrimaryAddress())) {
            state.primaryUuidReceived = true;
        } else if (address.equals(getSecondaryAddress())) {
            state.secondaryUuidReceived = true;
        }
    }

    /**
     * The supplier's Boolean result decides: true marks the address, false overwrites any earlier
     * UUID error with errorMessage.
     */
    private boolean checkUuid(String address, ValueSupplier predicate, String errorMessage) {
        if ((Boolean) predicate.get()) {
            markUuidMatch(address);
            return true;
        }
        state.uuidError = errorMessage;
        return false;
    }

    public void addLog(String message) {
        state.logs.add(message);
    }

    public void reset() {
        this.state = new LeSpecTestState();
        this.response = null;
    }

    public void processKeyBasedPairingResponse(byte[] response, String primaryAddress) {
        this.response = response;
        Log.i("LeSpecTestManager", "process PairingResponse");

        // The address is read before the type check, so even a rejected response leaves its
        // address in the state.
        state.primaryAddress = extractAddress();
        addLog("KeyBasedPairingExtensionResponse address: " + getPrimaryAddress());

        // LE-enabled devices are expected to answer with type 0x02 and all others with 0x01.
        int expectedType = 0x02;
        if (!leEnabled) {
            expectedType = 0x01;
        }

        if (responseType() == expectedType) {
            Log.i("LeSpecTestManager", "PairingResponse type Correct");
            addLog(CommonUtils.withPrefix(responseType(), "PairingResponse type: "));
        } else if (!hogp && !leAudio && leEnabled && responseType() == 0x01) {
            Log.i("LeSpecTestManager", "PairingResponse type Correct. Acceptable " + "receiving key based response type 01 for BR/EDR device");
            addLog(String.format(Locale.ENGLISH, "PairingResponse type: %d, acceptable for BR/EDR device.", (byte) 0x01));
            addLog("PairingResponse flag: " + String.format("%8s", Integer.toBinaryString(0x01 & 255)).replace(' ', '0'));
        } else {
            // A wrong type records the error and returns before responseValid is assigned, so it
            // keeps the value held by the current state.
            state.error = CommonUtils.mismatch(expectedType, responseType(), "Wrong keyBasedPairingResponse type: ", " expected: ");
            Log.i("LeSpecTestManager", state.error);
            return;
        }

        boolean checkFlag = true;
        boolean checkLength = true;
        // Type 0x01 carries no flag or length byte, so it skips these checks and is valid once its
        // type was accepted.
        if (responseType() != 0x01) {
            byte flag = getResponseFlag();
            Log.i("LeSpecTestManager", CommonUtils.withPrefix(flag, "KeyBasedPairingExtensionResponse flag: "));
            boolean leOnly = PairingResponse.isLeOnly(flag);
            addLog("KeyBasedPairingExtensionResponse flag LE only device: " + leOnly);
            // An LE-only flag is accepted without comparing the prefers-LE-bonding bit.
            if (leOnly) {
                Log.i("LeSpecTestManager", "KeyBasedPairingExtensionResponse flag is LE only so assume that Bit 1 is set to 1");
                checkFlag = true;
            } else if ((FastPairUtils.isLeAudioSupported() && prefersLeBonding) != PairingResponse.prefersLeBonding(flag)) {
                Log.i("LeSpecTestManager", "Wrong keyBasedPairingResponse flag");
                state.error = "KeyBasedPairingExtensionResponse wrong flag of prefers LE bonding: " + PairingResponse.prefersLeBonding(flag) + ", expected: " + (FastPairUtils.isLeAudioSupported() && prefersLeBonding);
                checkFlag = false;
            } else {
                addLog("KeyBasedPairingExtensionResponse flag prefers BLE bonding: " + PairingResponse.prefersLeBonding(flag));
                checkFlag = true;
            }

            byte b = getResponseFlag();
            // When the device is LE only or prefers LE bonding, the address from the response is
            // replaced by the caller's primaryAddress, so later events are matched against that
            // address.
            if (PairingResponse.isLeOnly(b) || PairingResponse.prefersLeBonding(b)) {
                Log.d("LeSpecTestManager", "KeyBasedPairingExtensionResponse is prefer LE bonding and reset BLE Address as primary address");
                state.primaryAddress = primaryAddress;
            }

            // Byte 2 counts addresses: 2 is expected in dual mode and 1 otherwise. A count of 2
            // reads the secondary address from bytes 9 to 14, even outside dual mode.
            byte length = this.response[2];
            int expectedLength = isLeDualMode() ? 0x02 : 0x01;
            Log.i("LeSpecTestManager", CommonUtils.withPrefix(length, "KeyBasedPairingExtensionResponse length: "));
            if (length == 0x02) {
                state.secondaryAddress = BluetoothAddressUtils.toHex(Arrays.copyOfRange(this.response, 9, 9 + 6));
                addLog("KeyBasedPairingExtensionResponse secondary address: " + state.secondaryAddress);
                // Identical primary and secondary addresses fail with their own error message.
                if (state.primaryAddress.equals(state.secondaryAddress)) {
                    state.error = String.format(Locale.ENGLISH, "KeyBasedPairingExtensionResponse primary(%s) and " + "secondary(%s) address should not be the same.", state.primaryAddress, state.secondaryAddress);
                    checkLength = false;
                }
            }
            // The length is only checked when both addresses differ
            if (checkLength && length != expectedLength) {
                // For example, a count of 2 outside dual mode, or 1 in dual mode, fails here.
                state.error = CommonUtils.withPrefix(length, "KeyBasedPairingExtensionResponse wrong address length: ");
                checkLength = false;
            }
        }
        // A flag error and a length error can both occur; the length message then replaces the
        // flag message in state.error.
        state.responseValid = checkFlag && checkLength;
    }

    public boolean isResponseValid() {
        return state.responseValid;
    }

    /**
     * Falls back to the device's cached UUIDs when the response was not valid. It returns quietly
     * for a null address and logs a warning when the Bluetooth service, the adapter or the UUIDs
     * are missing.
     */
    public void recheckUuids(Context context, String primaryAddress, boolean validResponse, String tag) {
        if (validResponse) {
            return;
        }
        if (primaryAddress == null) {
            return;
        }

        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService("bluetooth");
        if (bluetoothManager == null) {
            Log.w("LeSpecTestManager", "BluetoothManager is null, cannot recheck UUIDs.");
            return;
        }

        // Proceed only if bluetoothAdapter is not null
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            Log.w("LeSpecTestManager", "BluetoothAdapter is null, Bluetooth may be off, cannot recheck UUIDs.");
            return;
        }

        android.bluetooth.BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(primaryAddress);
        ParcelUuid[] parcels = bluetoothDevice
                .getUuids();
        if (parcels == null || parcels.length == 0) {
            Log.w("LeSpecTestManager",
                    String.format(Locale.ENGLISH, "UUID recheck for %s address(%s): " + "getUuids() returned null or empty.", tag, BluetoothAddressUtils.formatDeviceAddress(primaryAddress)));
            return;
        }

        // handleUuidEvent returns false without checking when the address is not an expected one
        // or has already matched.
        boolean uuidResult = handleUuidEvent(primaryAddress, Arrays.asList(parcels));
        Log.i("LeSpecTestManager", String.format(Locale.ENGLISH, "UUID recheck for %s address(%s) result: %b", tag, BluetoothAddressUtils.formatDeviceAddress(primaryAddress), uuidResult));

        if (uuidResult) {
            markUuidMatch(primaryAddress);
        }
    }

    // Returns true when an expected address is marked connected for the first time
    public boolean handleConnectedEvent(String address, String intentAction) {
        Log.i("LeSpecTestManager", "handleConnectedEvent:" + String.valueOf(BluetoothAddressUtils.formatDeviceAddress(address)));
        boolean isValidProfile;

        // The accepted broadcast action follows the device type: HID input for HOGP, LE audio for
        // LE audio (HOGP wins if both are set), and A2DP or headset for every other device.
        if (hogp) {
            isValidProfile = "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED".equals(intentAction);
        } else if (leAudio) {
            isValidProfile = "android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED".equals(intentAction);
        } else {
            isValidProfile = "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED".equals(intentAction) || "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(intentAction);
        }

        if (!isValidProfile) {
            String unexpectedMessage = String.format(Locale.ENGLISH, "Receive unexpected profile connection %s from %s", intentAction, address);
            Log.i("LeSpecTestManager", unexpectedMessage);

            LeSpecTestState currentState = state;
            String oldError = currentState.connectionError;
            // Unexpected profiles accumulate in connectionError, one per line, and
            // describeConnection then reports them instead of the flags.
            state.connectionError = oldError != null ? oldError + "\n" + unexpectedMessage : unexpectedMessage;
            return false;
        }

        // A repeated event for an already connected primary falls through to the secondary check
        // and returns false unless it also equals the secondary address.
        if (address.equals(getPrimaryAddress())) {
            if (!state.primaryConnected) {
                state.primaryConnected = true;
                return true;
            }
        }

        // Only mark connected if address is the 2nd one
        if (hasSecondaryAddress()) {
            if (address.equals(getSecondaryAddress())) {
                if (!state.secondaryConnected) {
                    state.secondaryConnected = true;
                    return true;
                }
            }
        }
        return false;
    }

    public boolean handleUuidEvent(String address, Iterable uuids) {
        // Only the first event from each expected address is checked. The secondary address counts
        // in dual mode even when leAudio is false, whereas handleConnectedEvent also requires
        // leAudio for it.
        if (address.equals(getPrimaryAddress()) && !state.primaryUuidReceived) {
            Log.i("LeSpecTestManager", "FastPair: Received UUID event from primary address.");
        } else if (isLeDualMode() && address.equals(getSecondaryAddress()) && !state.secondaryUuidReceived) {
            Log.i("LeSpecTestManager", "FastPair: Received UUID event from secondary address.");
        } else {
            return false;
        }

        boolean matched;
        // The ValidatorCommand number selects the rule: 2 for LE audio, 3 for HOGP, and for other
        // devices 4 on the secondary address and 5 on the primary.
        if (leAudio) {
            matched = checkUuid(address, new ValidatorCommand(uuids, 2), "Not receive expected UUID: LE audio");
        } else if (hogp) {
            matched = checkUuid(address, new ValidatorCommand(uuids, 3), "Not receive expected UUID: HOGP");
        } else {
            matched = getSecondaryAddress().equals(address) ? checkUuid(address, new ValidatorCommand(uuids, 4), "UUID is empty") : checkUuid(address, new ValidatorCommand(uuids, 5), "Not receive expected UUID: A2DP or HSP or HFP");
        }

        // Each match appends a line to uuidLog; the first match sets it directly so that the log
        // does not begin with a newline.
        if (matched) {
            String log = String.format(Locale.ENGLISH, "[%s UUID] %s", address, uuids);
            if (state.uuidLog == null) {
                state.uuidLog = log;
            } else {
                state.uuidLog = state.uuidLog.concat("\n");
                state.uuidLog = String.valueOf(state.uuidLog).concat(String.valueOf(log));
            }
            return true;
        }
        return false;
    }

    public boolean isUuidComplete() {
        // Dual mode needs UUIDs from both addresses, while isConnectionComplete needs both only
        // when leAudio is also set.
        return isLeDualMode() ? state.primaryUuidReceived && state.secondaryUuidReceived : state.primaryUuidReceived;
    }

    public boolean isConnectionComplete() {
        return hasSecondaryAddress() ? state.primaryConnected && state.secondaryConnected : state.primaryConnected;
    }

    public boolean isPrimaryConnected() {
        return state.primaryConnected;
    }

    public boolean isLeDualMode() {
        // All four must hold; for example, an LE device that prefers LE bonding and supports a
        // secondary address is still single mode when isLeAudioSupported() is false.
        return leEnabled && FastPairUtils.isLeAudioSupported() && prefersLeBonding && supportsSecondary;
    }

    public boolean hasSecondaryAddress() {
        return isLeDualMode() && leAudio;
    }

    /** True when the test runs with the LE spec checks; the same as {@link #leEnabled}. */
    public boolean supportsLeSpec() {
        return leEnabled;
    }

    /** Clears the state of the previous pairing before the next one; the same as {@link #reset}. */
    public void prepare() {
        reset();
    }

    /** Same as {@link #supportsLeSpec}: picks the pairing time threshold. */
    public boolean getDeviceType() {
        return leEnabled;
    }

    /** Starts the LE spec checks of the next pairing from a clean state. */
    public void enableLeSpecVerification() {
        reset();
    }

    /** Same as {@link #hasSecondaryAddress}. */
    public boolean hasSecondaryComponent() {
        return hasSecondaryAddress();
    }

    /** True when UUIDs are expected from a second address too (dual mode). */
    public boolean hasSecondaryDevice() {
        return isLeDualMode();
    }

    /** True when the second address is also expected to connect over LE audio. */
    public boolean hasSecondaryLeAudio() {
        return hasSecondaryAddress();
    }

    /** Same as {@link #getUuidStatus}: why the UUID check is not complete. */
    public String describeUuids() {
        return getUuidStatus();
    }

    /** Same as {@link #recheckUuids}: checks the cached UUIDs of an address not yet matched. */
    public void checkUuids(Context context, String address, boolean received, String tag) {
        recheckUuids(context, address, received, tag);
    }
}
