/*
 * Runs authenticated beacon-action requests over a connected tag's GATT characteristic. Each
 * public action supplies a function that builds its data from the nonce. request turns
 * notifications on once, reads the version and nonce, writes the data id, length, authentication
 * and data, and then waits for the next notification placed in pendingResponse. lock guards
 * notificationsOn and pendingResponse. Since there is one pending slot, requests must run one at a
 * time, because a second request replaces the first one's slot. Write statuses 0x80 and 0x81 map
 * to their own exceptions, and an answer's authentication is checked before its data is returned
 * as EddystoneParams.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.UUID;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The tag library's Eddystone configuration client: the owner's tracking client over a tag's
 * beacon actions characteristic. Every request reads the
 * tag's nonce, is written with a one-time authentication key (the first 8 bytes of an HMAC-SHA256,
 * keyed with the account key or a key derived from the EIK, over version, nonce, data id, length
 * and data) and completes with the data of the tag's notification after its authentication is
 * checked the same way (with 0x01 appended).
 */
public final class FastPairConstantsB implements TrackingClient {
    static final ConnectionLogger LOGGER = ConnectionLogger.forName(
        "com/google/android/libraries/spot/ble/FastPairEddystoneConfigurationClientImpl");
    /**
     * The same object as LOGGER, under a second name.
     */
    static final ConnectionLogger logger = LOGGER;

    /**
     * Service and characteristic that carry the beacon actions; when the tag lacks them, requests
     * fail with UnsupportedException.
     */
    static final UUID SERVICE = UUID.fromString("0000fe2c-0000-1000-8000-00805f9b34fb");
    static final UUID BEACON_ACTIONS = UUID.fromString("fe2c1238-8366-4814-8eb0-01de32100bea");
    /**
     * Standard Device Information service and its Firmware Revision String characteristic.
     */
    static final UUID DEVICE_INFORMATION = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    static final UUID FIRMWARE_REVISION = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");

    /**
     * Data ids are written as the first byte of each request; the answer's first byte becomes the
     * result's data id.
     */
    static final int READ_BEACON_PARAMETERS = 0x00;
    static final int READ_PROVISIONING_STATE = 0x01;
    static final int SET_EIK = 0x02;
    static final int CLEAR_EIK = 0x03;
    static final int ACTIVATE_UTP = 0x07;
    static final int DEACTIVATE_UTP = 0x08;
    /** The status a tag answers a beacon action's write with when its authentication fails. */
    static final int UNAUTHENTICATED = 0x80;
    /** The status a tag answers an authenticated write with when it rejects the request. */
    static final int INVALID_VALUE = 0x81;

    private final RingingDevice device;
    private final ScheduledExecutor executor;
    /**
     * Guards notificationsOn and pendingResponse, which both the executor and the GATT
     * notification callback touch.
     */
    private final Object lock = new Object();
    /**
     * Future of the single notification subscription, shared by every request after the first.
     */
    private ListenableFuture notificationsOn;
    /**
     * The one request waiting for its answer; the notification callback takes it and clears it.
     */
    private CancellableFuture pendingResponse;
    /** Told of the notifications that answer no request (a tag that stopped ringing by itself). */
    CharacteristicCallback unsolicited;

    FastPairConstantsB(RingingDevice device, ScheduledExecutor executor) {
        this.device = device;
        this.executor = executor;
    }

    /**
     * Null when either the service or the characteristic is absent; callers turn that into false
     * or an UnsupportedException.
     */
    final BluetoothGattCharacteristic characteristic(UUID service, UUID uuid) {
        OptionalValue found = device.getService(service);
        return found.isPresent() ? ((BluetoothGattService) found.get()).getCharacteristic(uuid) : null;
    }

    @Override
    public boolean hasFirmwareVersion() {
        return characteristic(DEVICE_INFORMATION, FIRMWARE_REVISION) != null;
    }

    @Override
    public ListenableFuture readFirmwareVersion() {
        // A missing characteristic gives a failed future rather than an exception.
        BluetoothGattCharacteristic revision = characteristic(DEVICE_INFORMATION, FIRMWARE_REVISION);
        if (revision == null) {
            return new FailedFuture(new UnsupportedException("The device has no firmware revision."));
        }
        // The revision is decoded as UTF-8 text; e.g. bytes 31 2E 30 give 1.0.
        return FluentFuture.from(device.readCharacteristic(revision))
            .e(value -> new String((byte[]) value, StandardCharsets.UTF_8), DirectExecutor.INSTANCE);
    }

    /** The tag's parameters block, decrypted with the account key and parsed (EddystoneParamsImpl). */
    @Override
    public ListenableFuture readBeaconParameters(ByteString accountKey) {
        // Sends no data, decrypts the answer's data with AES/ECB under the account key and passes
        // the rebuilt EddystoneParams to MultiFunction kind 16, keeping the data id and version.
        // Data whose length is not a multiple of 16 makes the decrypt throw IllegalStateException.
        return FluentFuture.from(request(READ_BEACON_PARAMETERS, accountKey, nonce -> new byte[0]))
            .e(answer -> new MultiFunction(16).apply(new EddystoneParams(new ProtocolResult(
                    ((EddystoneParams) answer).result.dataId,
                    ByteString.copyOf(aes(Cipher.DECRYPT_MODE, accountKey, data(answer)))),
                    ((EddystoneParams) answer).protocolMajorVersion)),
                DirectExecutor.INSTANCE);
    }

    @Override
    public ListenableFuture readProvisioningState(ByteString accountKey) {
        return FluentFuture.from(request(READ_PROVISIONING_STATE, accountKey, nonce -> new byte[0]))
            .e(answer -> {
                byte[] data = data(answer);
                // Empty data counts as no flags; bits 1 and 2 become the two status values, e.g.
                // 0x02 gives false then true.
                int flags = data.length == 0 ? 0 : data[0];
                return new ProvisioningStatus((flags & 1) != 0, (flags & 2) != 0);
            }, DirectExecutor.INSTANCE);
    }

    @Override
    public ListenableFuture readState(ByteString accountKey) {
        return readProvisioningState(accountKey);
    }

    @Override
    public ListenableFuture setEik(ByteString accountKey, ByteString eik) {
        // The EIK is encrypted under the account key, which also keys the authentication.
        return acknowledged(request(SET_EIK, accountKey, nonce -> aes(Cipher.ENCRYPT_MODE, accountKey, eik.toByteArray())));
    }

    @Override
    public ListenableFuture setEikForNonOwner(ByteString ownerKey, ByteString nonOwnerKey, ByteString eik) {
        // The request is authenticated with the non-owner key, while the EIK is encrypted under
        // the owner key.
        return acknowledged(request(SET_EIK, nonOwnerKey, nonce -> aes(Cipher.ENCRYPT_MODE, ownerKey, eik.toByteArray())));
    }

    /** Sets the new EIK, proving the current one with its hash over the nonce. */
    @Override
    public ListenableFuture rotateEik(ByteString accountKey, ByteString currentEik, ByteString newEik) {
        // The data is the encrypted new EIK followed by the 8-byte hash; e.g. a 32-byte EIK makes
        // 40 bytes and a length byte of 48.
        return acknowledged(request(SET_EIK, accountKey, nonce -> concat(
            aes(Cipher.ENCRYPT_MODE, accountKey, newEik.toByteArray()), eikHash(currentEik, nonce))));
    }

    @Override
    public ListenableFuture clearEik(ByteString accountKey, ByteString eik) {
        // The data is only the 8-byte hash of the EIK and nonce, so the length byte is 16.
        return acknowledged(request(CLEAR_EIK, accountKey, nonce -> eikHash(eik, nonce)));
    }

    @Override
    public ListenableFuture activateUtp(ByteString utpKey, boolean skipRingingAuth) {
        // One data byte, 1 to skip ringing authentication and 0 otherwise, so the length byte is
        // 9.
        return acknowledged(request(ACTIVATE_UTP, utpKey, nonce -> new byte[] {(byte) (skipRingingAuth ? 1 : 0)}));
    }

    @Override
    public ListenableFuture deactivateUtp(ByteString utpKey, ByteString eik) {
        // The same proof as clearEik, but authenticated with the UTP key.
        return acknowledged(request(DEACTIVATE_UTP, utpKey, nonce -> eikHash(eik, nonce)));
    }

    @Override
    public ListenableFuture setUnwantedTrackingMode(ByteString utpKey, boolean skipRingingAuth) {
        return activateUtp(utpKey, skipRingingAuth);
    }

    /** An action that answers no data: the step after it takes no value. */
    private static ListenableFuture acknowledged(ListenableFuture answered) {
        // Drops the answer, so the future completes with null only after the tag has answered and
        // the answer was verified.
        return FluentFuture.from(answered).e(answer -> null, DirectExecutor.INSTANCE);
    }

    private static byte[] data(Object answer) {
        // request always completes with an EddystoneParams, so this cast holds for any answer
        // passed on.
        return ((EddystoneParams) answer).data.toByteArray();
    }

    /**
     * Reads the nonce, writes the authenticated request with the data made from that nonce and
     * completes with the tag's verified answer (an EddystoneParams).
     */
    final ListenableFuture request(int dataId, ByteString key, Function<byte[], byte[]> dataForNonce) {
        return request(dataId, key, dataForNonce, true);
    }

    /** A request whose answer's authentication is checked only when checkAnswer is set. */
    final ListenableFuture request(int dataId, ByteString key, Function<byte[], byte[]> dataForNonce,
            boolean checkAnswer) {
        // Looked up on each call, so a missing characteristic fails before any GATT traffic.
        BluetoothGattCharacteristic actions = characteristic(SERVICE, BEACON_ACTIONS);
        if (actions == null) {
            return new FailedFuture(new UnsupportedException("The device has no beacon actions characteristic."));
        }
        // Notifications are enabled before the write, so the answer's notification has a listener
        // when it arrives.
        return FluentFuture.from(enableNotifications(actions))
            .transformAsync(unused -> device.readCharacteristic(actions), executor)
            .transformAsync(read -> {
                byte[] versionAndNonce = (byte[]) read;
                // The read value is one version byte followed by an 8-byte nonce.
                byte version = versionAndNonce[0];
                byte[] nonce = Arrays.copyOfRange(versionAndNonce, 1, 9);
                byte[] data = dataForNonce.apply(nonce);
                // Length counts the 8 authentication bytes plus the data; e.g. 16 bytes of
                // encrypted EIK give 24.
                byte length = (byte) (8 + data.length);
                // The version and nonce are authenticated but left out of the written value, since
                // both came from the tag's read.
                byte[] auth = authKey(key, concat(new byte[] {version}, nonce,
                    new byte[] {(byte) dataId, length}, data));
                CancellableFuture response = new CancellableFuture();
                // Published before the write, so a notification that arrives quickly finds the
                // slot filled.
                synchronized (lock) {
                    pendingResponse = response;
                }
                ListenableFuture written = device.writeCharacteristic(actions,
                    ByteString.copyOf(concat(new byte[] {(byte) dataId, length}, auth, data)));
                // A refused write becomes a specific exception; otherwise the chain waits for the
                // notification and then checks its authentication.
                return FluentFuture.from(written)
                    .catchingAsync(GattException.class, FastPairConstantsB::refused, DirectExecutor.INSTANCE)
                    .transformAsync(unused -> response, DirectExecutor.INSTANCE)
                    .transformAsync(answer -> verified(key, version, nonce, (byte[]) answer, checkAnswer),
                        DirectExecutor.INSTANCE);
            }, executor);
    }

    /** Turns on the notifications of the beacon actions characteristic. */
    final ListenableFuture enableNotifications() {
        BluetoothGattCharacteristic actions = characteristic(SERVICE, BEACON_ACTIONS);
        if (actions == null) {
            return new FailedFuture(new UnsupportedException("The device has no beacon actions characteristic."));
        }
        return enableNotifications(actions);
    }

    private ListenableFuture enableNotifications(BluetoothGattCharacteristic actions) {
        synchronized (lock) {
            if (notificationsOn == null) {
                // The callback is registered once for the client's lifetime; each notification
                // completes the waiting request or, when none waits, goes to unsolicited.
                notificationsOn = device.enableNotifications(actions, (characteristic, value) -> {
                    CancellableFuture response;
                    synchronized (lock) {
                        response = pendingResponse;
                        // Cleared under the lock, so one notification answers at most one request.
                        pendingResponse = null;
                    }
                    if (response != null) {
                        // Completed outside the lock, so its listeners, which may start the next
                        // request, run without holding lock.
                        response.set(value);
                    } else if (unsolicited != null) {
                        unsolicited.onCharacteristicChanged(characteristic, value);
                    }
                }, false);
            }
            return notificationsOn;
        }
    }

    /**
     * A write the tag refused: with the unauthenticated status (0x80) the request's authentication
     * failed, with the invalid value status (0x81) the tag rejected the request, any other status
     * is a GATT failure.
     */
    private static ListenableFuture refused(Object failure) {
        // Only a GattException reaches here, because catchingAsync filters on that class.
        GattException error = (GattException) failure;
        return new FailedFuture(error.status == UNAUTHENTICATED
            ? new ConnectionException("The tag refused the request's authentication.", error)
            : error.status == INVALID_VALUE ? new RejectedException("The tag rejected the request.", error)
            : error);
    }

    /** The data of the answer; fails when its authentication does not match. */
    private static ListenableFuture verified(ByteString key, byte version, byte[] nonce, byte[] answer,
            boolean checkAnswer) {
        // Answer layout: data id, length, 8 authentication bytes at indexes 2 to 9, then data from
        // index 10; e.g. a 14-byte answer has 4 data bytes.
        byte[] data = Arrays.copyOfRange(answer, 10, answer.length);
        // Mirrors the request's message, using the answer's id and length; the trailing 0x01 makes
        // the answer's authentication differ from the request's over the same bytes.
        byte[] expected = authKey(key, concat(new byte[] {version}, nonce,
            new byte[] {answer[0], answer[1]}, data, new byte[] {1}));
        // isEqual compares every byte whatever the first mismatch; with checkAnswer false, any
        // authentication is accepted.
        if (checkAnswer && !MessageDigest.isEqual(expected, Arrays.copyOfRange(answer, 2, 10))) {
            return new FailedFuture(new GattException("The tag's answer is not authenticated."));
        }
        return DeviceTypeValues.immediateFuture(new EddystoneParams(
            new ProtocolResult(answer[0], ByteString.copyOf(data)), new ProtocolVersion(version)));
    }

    private static byte[] authKey(ByteString key, byte[] message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.toByteArray(), "HmacSHA256"));
            // Keeps the first 8 of the 32 HMAC bytes.
            return Arrays.copyOf(mac.doFinal(message), 8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first 8 bytes of SHA-256 over the EIK and the nonce. */
    private static byte[] eikHash(ByteString eik, byte[] nonce) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(eik.toByteArray());
            // Hashes the EIK bytes then the nonce, and keeps the first 8 bytes.
            return Arrays.copyOf(digest.digest(nonce), 8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] aes(int mode, ByteString key, byte[] data) {
        try {
            // ECB without padding needs input in whole 16-byte blocks and a 16, 24 or 32 byte key;
            // otherwise the error becomes IllegalStateException.
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key.toByteArray(), "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] concat(byte[]... parts) {
        // Lengths are summed first so that a single array is allocated; e.g. parts of 1, 8 and 2
        // bytes give 11.
        int size = 0;
        for (byte[] part : parts) {
            size += part.length;
        }
        byte[] all = new byte[size];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, all, at, part.length);
            at += part.length;
        }
        return all;
    }

    /** Beacon data too short for its fields fails the read with the data in the message. */
    static ListenableFuture fallback(ByteString data) {
        // Returns a failed future rather than throwing, so callers chain it like any other read.
        return new FailedFuture(
            new DeviceException("Invalid response data: " + ByteStrings.toHexString(data)));
    }
}
