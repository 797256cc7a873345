/*
 * Listens for message-stream Bundles, and kind, fixed at construction, decides which event it
 * reacts to and how task and result are cast. Kinds 0 and 2 store a session nonce on a
 * HearableAncDisableTask or an AncVerificationTask and count down a CountDownLatch. Kind 1 parses
 * battery levels into an AtomicReference and flags decreases on a
 * BatteryLevelUpdateVerificationTask. Any other kind turns a six-byte BLE address into text,
 * stores it and releases the task's addressReceived latch. Events of other types are ignored.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.Objects;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class MessageStreamCallback implements BundleResultListener {

    // Selects which task and message stream event this listener handles.
    private final int kind;
    public final BaseTask task;
    /**
     * Holds a CountDownLatch for kinds 0 and 2 and an AtomicReference for the others. A wrong
     * pairing of kind and result fails with ClassCastException in onResult.
     */
    public final Object result;

    public MessageStreamCallback(BaseTask task, Object result, int i) {
        this.kind = i;
        this.task = task;
        this.result = result;
    }

    @Override
    public final void onResult(Bundle bundle) {
        String address;
        byte[] byteArray;
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    if (Objects.equals(BundleUtils2.getEventType(bundle), "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_SESSION_NONCE")) {
                        AncVerificationTask ancVerificationTask = (AncVerificationTask) this.task;
                        ancVerificationTask.sessionNonce = BundleUtils2.getNonce(bundle);
                        ((CountDownLatch) this.result).countDown();
                    }
                } else if (Objects.equals(BundleUtils2.getEventType(bundle), "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_DEVICE_INFORMATION_BLE_ADDRESS")) {
                    byte[] addressBytes = bundle.getByteArray("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_MESSAGE_STREAM_BLE_ADDRESS");
                    // A missing or empty address only logs a warning. No failure is reported and
                    // the latch is not released.
                    if (addressBytes == null || addressBytes.length == 0) {
                        Log.w("PublicKeyBasedPairingRequestAfterDeviceBondedTask", "additional data is empty.");
                    } else {
                        // Only six bytes form an address, written as uppercase hex pairs joined by
                        // colons. For example, {0x0A, 0x1B, 0x2C, 0x3D, 0x4E, 0x5F} becomes
                        // 0A:1B:2C:3D:4E:5F. Any other length gives null and a logged failure.
                        if (addressBytes.length == 6) {
                            StringBuilder sb = new StringBuilder();
                            for (int index = 0; index < addressBytes.length; index++) {
                                Object[] args = new Object[1];
                                args[0] = Byte.valueOf(addressBytes[index]);
                                sb.append(String.format("%02X", args));
                                int length = addressBytes.length;
                                if (index < length + -1) {
                                    sb.append(":");
                                }
                            }
                            address = sb.toString();
                        } else {
                            address = null;
                        }
                        if (address == null) {
                            ((BaseModuleTask) this.task).logFailure("Failed to parse BLE address.");
                        } else {
                            ((BaseModuleTask) this.task).logInfo(
                                    String.format(Locale.ENGLISH, "Received BLE address from message stream: %s", BluetoothAddressUtils.formatDeviceAddress(address)));
                            ((AtomicReference) this.result).set(address);
                            ((PairingAfterDeviceBondedTask) this.task).addressReceived.countDown();
                        }
                    }
                }
            } else {
                BaseModuleTask baseModuleTask = (BaseModuleTask) this.task;
                if (Objects.equals(BundleUtils2.getEventType(bundle), "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_DEVICE_INFORMATION_BATTERY_UPDATED")) {
                    // A null values array returns early and leaves the stored baseline untouched.
                    byteArray = bundle.getByteArray("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_MESSAGE_STREAM_BATTERY_VALUES");
                    if (byteArray == null) {
                        Log.w("BatteryLevelUpdateVerificationModule", "BatteryValues is null");
                        return;
                    }
                    DeviceId deviceId;
                    try {
                        deviceId = new DeviceId(byteArray);
                        StringBuilder levelInfo = new StringBuilder();
                        levelInfo.append("Battery level info:\n");
                        // Only component types 1 and 2 are read, and the first out-of-range level
                        // throws. The catch below turns any IllegalArgumentException into a
                        // warning and returns without storing the values.
                        for (int type : new int[]{1, 2}) {
                            int level = deviceId.getLevel(type);
                            if (ComponentGroupInfo.isValidLevel(level)) {
                                levelInfo.append(String.format(Locale.ENGLISH, "[%s: %d]\n", ApiUtils.indexTypeName(type), Integer.valueOf(deviceId.getLevel(type))));
                            } else {
                                throw new IllegalArgumentException(String.format(Locale.ENGLISH, "%s battery level value out of range: %d", ApiUtils.indexTypeName(type), Integer.valueOf(level)));
                            }
                        }
                        baseModuleTask.logInfo(levelInfo.toString());
                    } catch (IllegalArgumentException e) {
                        baseModuleTask.postWarning(String.format(Locale.ENGLISH, "Invalid battery data. %s", e));
                        return;
                    }
                    // The first valid reading becomes the baseline and is never replaced. Every
                    // later update is compared with that first reading, not with the previous one.
                    if (((AtomicReference) this.result).get() == null) {
                        ((AtomicReference) this.result).set(deviceId);
                        return;
                    }
                    DeviceId previousValues = (DeviceId) ((AtomicReference) this.result).get();
                    boolean z = false;
                    // A drop in any one type sets the flag. For example, baseline levels 80 and 70
                    // against new levels 80 and 65 give true, because 65 < 70.
                    for (int type : new int[]{1, 2}) {
                        if (deviceId.getLevel(type) < previousValues.getLevel(type)) {
                            z = true;
                            break;
                        }
                    }
                    ((BatteryLevelUpdateVerificationTask) baseModuleTask).batteryDecreased = z;
                    if (z && ((BatteryLevelUpdateVerificationTask) baseModuleTask).decreaseLatch != null) {
                        ((BatteryLevelUpdateVerificationTask) baseModuleTask).decreaseLatch.countDown();
                        return;
                    }
                    return;
                }
            }
        } else if (Objects.equals(BundleUtils2.getEventType(bundle), "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_SESSION_NONCE")) {
            HearableAncDisableTask hearableAncDisableTask = (HearableAncDisableTask) this.task;
            hearableAncDisableTask.sessionNonce = BundleUtils2.getNonce(bundle);
            ((CountDownLatch) this.result).countDown();
        }
    }
}
