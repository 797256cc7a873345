/*
 * Sends two-byte command codes to one GATT characteristic of an accessory and returns each reply
 * as a future. Every public query goes through writeCommand. Under the lock, writeCommand records
 * the second code as the pending operation and lazily creates one shared connection future. It
 * then chains validation, a timeout check and the exchange onto that future, all on the executor.
 * Most queries then hand the raw reply bytes to a ResponseParser case that checks the size and
 * decodes it. A call made while pendingOperation is still present fails writeCommand's state
 * check.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public final class AccessoryNonOwnerClient implements AccessoryInfo {
    /**
     * Holds the same two codes that getBatteryType and getBatteryLevel pass as writeCommand's
     * second argument.
     */
    public static final ComponentSet COMPANY_ID_VENDOR_SPECIFIC_TYPE = ComponentSet.of((short) 2059, (short) 2060);
    public static final ConnectionLogger LOGGER = ConnectionLogger.forName("com/google/android/libraries/spot/ble/AccessoryNonOwnerClientImpl");
    public final RingingDevice gattClient;
    public final BluetoothGattCharacteristic characteristic;
    public final ScheduledExecutor executor;
    /**
     * Guards pendingOperation, pendingRequest and connectionFuture, which writeCommand reads and
     * replaces from whatever thread calls it.
     */
    public final Object lock = new Object();
    public Request stateCallback;
    public ListenableFuture pendingRequest;
    /**
     * Starts absent, and the shown code sets it only while it is absent, so every later command
     * reuses the same connection future instead of connecting again.
     */
    public OptionalValue connectionFuture;
    public OptionalValue pendingOperation = AbsentValue.ABSENT;
    private final BleConfig timeSource;

    /**
     * Construction fails with IllegalStateException if the accessory has no service with the fixed
     * UUID, so a built client always has its characteristic.
     */
    public AccessoryNonOwnerClient(RingingDevice gattClient2, BleConfig timeSource2, ScheduledExecutor executor2) {
        OptionalValue optionalValue = AbsentValue.ABSENT;
        this.connectionFuture = optionalValue;
        this.gattClient = gattClient2;
        this.timeSource = timeSource2;
        this.executor = executor2;
        OptionalValue service = gattClient2.getService(UUID.fromString("15190001-12f4-c226-88ed-2ac5579f2a85"));
        Preconditions.checkState(service.isPresent());
        this.characteristic = GattUtils.findCharacteristic((BluetoothGattService) service.get(), "8e0c0001-1d68-fb92-bf61-48377421680e");
    }

    /**
     * s is sent as two little-endian bytes, so s = 768 (0x0300) goes out as 00 03. s2 is only
     * stored as the pending operation.
     */
    public final ListenableFuture writeCommand(short s, short s2) {
        synchronized (this.lock) {
            // Only one operation may be pending; a second call before pendingOperation is cleared
            // throws here, before anything is sent.
            Preconditions.checkState(!this.pendingOperation.isPresent());
            this.pendingOperation = OptionalValue.of(Short.valueOf(s2));
            // Set in the same locked block as pendingOperation, so other threads holding the lock
            // see both change together.
            this.pendingRequest = FutureAdapter.toFuture(new ConnectAction(this, 1));
        }
        int i = ByteStrings.ZERO;
        ByteBuffer order = ByteBuffer.allocateDirect(2).order(ByteOrder.LITTLE_ENDIAN);
        order.putShort(s);
        ((Buffer) order).rewind();
        ByteString fromBuffer = ByteString.fromBuffer(order);
        // Codes 768 and 769 use the ringing timeout, and every other code uses the notification
        // timeout; startRinging's 768 therefore gets the ringing limit.
        long accessoryRingingTimeoutMillis = (s == 768 || s == 769) ? this.timeSource.getAccessoryRingingTimeoutMillis() : this.timeSource.getNotificationTimeoutMillis();
        Object connection;
        synchronized (this.lock) {
            // The connect result passes through ContextMapper 6, and any Throwable is routed to
            // ContextMapper 7. The result is stored so concurrent and later commands share one
            // attempt.
            if (!this.connectionFuture.isPresent()) {
                FluentFuture from = FluentFuture.from(this.gattClient.connect());
                ContextMapper contextMapper = new ContextMapper(this, 6);
                ScheduledExecutor scheduledExecutor = this.executor;
                FluentFuture transform = from.transform(contextMapper, scheduledExecutor);
                this.connectionFuture = OptionalValue.of(transform.catching(Throwable.class, new ContextMapper(this, 7), scheduledExecutor));
            }
            connection = this.connectionFuture.get();
        }
        // Each stage runs only after the previous one succeeds. ValidatorCallback gets the encoded
        // command, RingTimingCheck gets the chosen timeout, and AccessoryFunction 11 runs last.
        FluentFuture from2 = FluentFuture.from((ListenableFuture) connection);
        ValidatorCallback validatorCallback = new ValidatorCallback(this, fromBuffer, 5);
        ScheduledExecutor scheduledExecutor2 = this.executor;
        FluentFuture transform2 = from2.transform(validatorCallback, scheduledExecutor2).transform(new RingTimingCheck(this, accessoryRingingTimeoutMillis, 1), scheduledExecutor2).transformAsync(new AccessoryFunction(this, 11), scheduledExecutor2);
        // Any Throwable from the connection or any stage is handed to ContextMapper 5 rather than
        // failing the returned future directly.
        return transform2.catching(Throwable.class, new ContextMapper(this, 5), scheduledExecutor2);
    }

    @Override
    public final ListenableFuture getAccessoryCapabilities() {
        // Each getter pairs a command code with one ResponseParser case; case 10 here accepts only
        // a 4-byte reply and decodes it as a little-endian int.
        return FluentFuture.from(writeCommand((short) 8, (short) 2056)).transform(new ResponseParser(10), DirectExecutor.INSTANCE);
    }

    @Override
    public final ListenableFuture getAccessoryCategory() {
        return FluentFuture.from(writeCommand((short) 6, (short) 2054)).transform(new ResponseParser(6), DirectExecutor.INSTANCE);
    }

    @Override
    public final ListenableFuture getBatteryLevel() {
        return FluentFuture.from(writeCommand((short) 12, (short) 2060)).transform(new ResponseParser(3), DirectExecutor.INSTANCE);
    }

    @Override
    public final ListenableFuture getBatteryType() {
        return FluentFuture.from(writeCommand((short) 11, (short) 2059)).transform(new ResponseParser(9), DirectExecutor.INSTANCE);
    }

    @Override
    public final ListenableFuture getFirmwareVersion() {
        return FluentFuture.from(writeCommand((short) 10, (short) 2058)).transform(new ResponseParser(2), DirectExecutor.INSTANCE);
    }

    @Override
    public final ListenableFuture getNetworkId() {
        return FluentFuture.from(writeCommand((short) 9, (short) 2057)).transform(new ResponseParser(8), DirectExecutor.INSTANCE);
    }

    @Override
    public final ListenableFuture getProductData() {
        return FluentFuture.from(writeCommand((short) 3, (short) 2051)).transform(new ResponseParser(0), DirectExecutor.INSTANCE);
    }

    @Override
    public final ListenableFuture getProtocolImplementation() {
        return FluentFuture.from(writeCommand((short) 7, (short) 2055)).transform(new ResponseParser(4), DirectExecutor.INSTANCE);
    }

    @Override
    public final ListenableFuture requestProtocolVersion() {
        // The reply is returned without any ResponseParser size check or decoding.
        return writeCommand((short) 4, (short) 2052);
    }

    @Override
    public final ListenableFuture sendCommand() {
        return writeCommand((short) 1028, (short) 1029);
    }

    @Override
    public final ListenableFuture startRinging() {
        // Case 7 accepts the reply only if it is 4 bytes and starts with the 768 sent here, and
        // returns the trailing two bytes.
        return FluentFuture.from(writeCommand((short) 768, (short) 770)).transform(new ResponseParser(7), DirectExecutor.INSTANCE);
    }

    @Override
    public final ListenableFuture stopRinging() {
        // The reply is returned as received, with no parsing.
        return writeCommand((short) 5, (short) 2053);
    }
}
