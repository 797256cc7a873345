/*
 * Every method returns a future rather than blocking, so callers chain tag steps. All keys are
 * passed as ByteStrings, and the parameter names show which key each method takes.
 */
package unnamed;

/**
 * The owner's side of a tag's beacon actions over GATT: each request is authenticated with a key
 * the tag knows (the account key, the EIK or a key derived from it) and the tag's nonce; each
 * future completes with the tag's verified answer or fails with the tag's error.
 */
public interface TrackingClient {
    /** Whether the tag's firmware revision can be read. */
    boolean hasFirmwareVersion();

    ListenableFuture readFirmwareVersion();

    /** The beacon parameters: calibrated power, clock, curve, components. */
    ListenableFuture readBeaconParameters(ByteString accountKey);

    /** Whether an EIK is set and whether the given account key is the owner's. */
    ListenableFuture readProvisioningState(ByteString accountKey);

    /**
     * Takes the account key, like the other reads.
     */
    ListenableFuture readState(ByteString accountKey);

    /**
     * Takes one account key, unlike setEikForNonOwner, which needs both the owner key and the
     * non-owner key.
     */
    ListenableFuture setEik(ByteString accountKey, ByteString eik);

    /** Sets the EIK with a non-owner account key, proving the owner's with the owner key. */
    ListenableFuture setEikForNonOwner(ByteString ownerKey, ByteString nonOwnerKey, ByteString eik);

    /**
     * Takes the current EIK as well as the new one.
     */
    ListenableFuture rotateEik(ByteString accountKey, ByteString currentEik, ByteString newEik);

    /**
     * Takes the EIK besides the account key.
     */
    ListenableFuture clearEik(ByteString accountKey, ByteString eik);

    /** Turns unwanted tracking protection on, authenticated with the UTP key. */
    ListenableFuture activateUtp(ByteString utpKey, boolean skipRingingAuth);

    /**
     * Takes the EIK as well as the UTP key, whereas activateUtp takes only the UTP key and a flag.
     */
    ListenableFuture deactivateUtp(ByteString utpKey, ByteString eik);

    /** activateUtp under the name the UTP ringing check calls it by. */
    ListenableFuture setUnwantedTrackingMode(ByteString utpKey, boolean skipRingingAuth);
}
