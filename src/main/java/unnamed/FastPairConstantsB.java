package unnamed;

/**
 * The tag library's Eddystone configuration client (the owner's TrackingClient over the beacon
 * actions characteristic): so far its logger and the answer to beacon data it cannot read.
 */
public final class FastPairConstantsB {
    static final ConnectionLogger LOGGER = ConnectionLogger.forName(
        "com/google/android/libraries/spot/ble/FastPairEddystoneConfigurationClientImpl");
    static final ConnectionLogger logger = LOGGER;

    /** Beacon data too short for its fields fails the read with the data in the message. */
    static ListenableFuture fallback(ByteString data) {
        return new FailedFuture(
            new DeviceException("Invalid response data: " + ByteStrings.toHexString(data)));
    }
}
