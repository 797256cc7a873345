/*
 * Sends ring, stop and read-state requests to a tag through a FastPairConstantsB transport and
 * turns the tag's answers into futures. Ring and stop both go through ringRequest, which stores a
 * RingCallback under lock before the request goes out. The direct answer and any later unsolicited
 * notification are both fed to CallbackWrapper.handleRingingNotification, which completes that
 * callback's future. Only one ring or stop is tracked at a time, because each call replaces the
 * stored callback. Notifications reach the stop callback only after scanForDevice has stored it
 * and turned notifications on.
 */
package unnamed;

/**
 * The tag library's Fast Pair Eddystone ringing client: rings a tag's components, stops the
 * ringing and reads its ringing state over the beacon actions characteristic, authenticated with
 * the ring key. The tag's ringing notifications go through CallbackWrapper.handleRingingNotification
 * to the callback of the running request and, when the tag stops by itself, to the stop callback.
 */
public final class FastPairConstantsC implements ScanFutureProvider {
    static final ConnectionLogger LOGGER = ConnectionLogger.forName(
        "com/google/android/libraries/spot/ble/FastPairEddystoneRingingClient");

    static final int RING = 0x05;
    static final int READ_RINGING_STATE = 0x06;
    /**
     * Used by ringKey whenever ringingConfig holds no key.
     */
    private static final ByteString NO_RING_KEY = ByteString.copyOf(new byte[8]);

    /**
     * Guards callback, stopCallback and legacyMode, which the requesting thread writes and the
     * notification path reads.
     */
    final Object lock = new Object();
    /** The RingCallback of the running ring or stop request. */
    OptionalValue callback = AbsentValue.ABSENT;
    /** The CallbackWrapper told when the tag stops ringing by itself. */
    OptionalValue stopCallback = AbsentValue.ABSENT;
    /** True while a ring request waits for its started status (0); false for a stop (status 4). */
    boolean legacyMode;

    private final ScheduledExecutor executor;
    private final RingingConfig ringingConfig;
    private final FastPairConstantsB transport;

    public FastPairConstantsC(ScheduledExecutor executor, DeviceId deviceId, BleConfig bleConfig,
            RingingDevice device, RingingConfig ringingConfig) {
        this.executor = executor;
        this.ringingConfig = ringingConfig;
        this.transport = new FastPairConstantsB(device, executor);
        CallbackWrapper notifications = new CallbackWrapper(this);
        // Each unsolicited value is split into its first byte, passed as the notification's id,
        // and everything from index 10 on, passed as its data. A value shorter than ten bytes
        // makes copyOfRange throw.
        this.transport.unsolicited = (characteristic, value) -> notifications.handleRingingNotification(
            value[0], ByteString.copyOf(java.util.Arrays.copyOfRange(value, 10, value.length)));
    }

    /** Whether the connected tag has the beacon actions characteristic. */
    static boolean supportsRinging(RingingDevice device) {
        // A throwaway transport is built only to look the characteristic up; it is not kept.
        return new FastPairConstantsB(device, device.executor)
            .characteristic(FastPairConstantsB.SERVICE, FastPairConstantsB.BEACON_ACTIONS) != null;
    }

    /**
     * The ring key; without one (a ring in unwanted tracking protection mode, whose authentication
     * the tag skips) the requests carry an authentication made with a key of zeros.
     */
    private ByteString ringKey() {
        return ringingConfig.ringKey.isPresent() ? (ByteString) ringingConfig.ringKey.get() : NO_RING_KEY;
    }

    /**
     * Whether the tag's answers can be checked: the tag authenticates them with its own ring key,
     * which a phone without the key cannot check.
     */
    private boolean checksAnswers() {
        return ringingConfig.ringKey.isPresent();
    }

    /** Reads the ringing state (a RingingState). */
    @Override
    public ListenableFuture getFirstFuture() {
        // The read carries an empty payload, and its answer is handed to ResponseParser(12) on the
        // thread that completes the request.
        return FluentFuture.from(transport.request(READ_RINGING_STATE, ringKey(), nonce -> new byte[0], checksAnswers()))
            .transformAsync(new ResponseParser(12), DirectExecutor.INSTANCE);
    }

    /** Stops the ringing; completes with the tag's stopped status. */
    @Override
    public ListenableFuture getSecondFuture() {
        // Four zero bytes set no component bits and no time; passing false records the request as
        // a stop.
        return ringRequest(new byte[] {0, 0, 0, 0}, false);
    }

    /**
     * Rings the component (all of them when unspecified) for the time; completes when it started,
     * with the ringing time the tag reports (a Long, in ms).
     */
    @Override
    public ListenableFuture scanWithType(int timeoutMillis, DeviceComponent component) {
        // Integer division drops the part under 100 ms, so 5050 ms gives 50. The time travels
        // big-endian in two bytes, so only the low 16 bits of the decisecond count are sent: 30000
        // ms becomes 300, sent as 0x01, 0x2C.
        int deciseconds = timeoutMillis / 100;
        // Bytes 2 and 3 of the status are read as an unsigned decisecond count and scaled back to
        // ms: 0x01, 0x2C reads as 300 and yields 30000L.
        return FluentFuture.from(ringRequest(new byte[] {componentBits(component), (byte) (deciseconds >> 8),
            (byte) deciseconds, 0}, true))
            .e(state -> (long) ByteStrings.readBigEndianUnsignedShort(((ByteString) state).substring(2, 4)) * 100L,
                DirectExecutor.INSTANCE);
    }

    /** Turns on the tag's notifications; the tag stopping by itself is told to the callback. */
    @Override
    public ListenableFuture scanForDevice(CallbackWrapper stopCallback) {
        // Stored before notifications are enabled, so a stop notification that arrives straight
        // away already finds its callback.
        synchronized (lock) {
            this.stopCallback = OptionalValue.of(stopCallback);
        }
        return transport.enableNotifications();
    }

    private ListenableFuture ringRequest(byte[] data, boolean start) {
        CancellableFuture status = new CancellableFuture();
        synchronized (lock) {
            // Written under the lock before the request is sent, so an answer that arrives at once
            // is matched against this request's mode and callback.
            legacyMode = start;
            callback = OptionalValue.of(new RingCallback() {
                @Override
                public void onStatus(ByteString state) {
                    status.set(state);
                }

                @Override
                public void onError(Throwable error) {
                    status.setException(error);
                }
            });
        }
        // The payload function ignores the nonce the transport passes in and always returns the
        // same bytes.
        return FluentFuture.from(transport.request(RING, ringKey(), nonce -> data, checksAnswers()))
            .transformAsync(answer -> {
                EddystoneParams params = (EddystoneParams) answer;
                // The direct answer goes through the same handler as unsolicited notifications.
                // The returned future completes only when that handler calls onStatus or onError,
                // which may happen on this answer or on a later notification.
                new CallbackWrapper(this).handleRingingNotification(params.result.dataId, params.data);
                return status;
            }, executor);
    }

    /** The beacon actions' component bits: right 1, left 2, case 4, all 0xFF. */
    private static byte componentBits(DeviceComponent component) {
        // DEVICE_COMPONENT_UNSPECIFIED and every other unlisted value fall through to 0xFF, which
        // rings all components.
        switch (component) {
            case DEVICE_COMPONENT_RIGHT:
                return 1;
            case DEVICE_COMPONENT_LEFT:
                return 2;
            case DEVICE_COMPONENT_CASE:
                return 4;
            default:
                return (byte) 0xFF;
        }
    }
}
