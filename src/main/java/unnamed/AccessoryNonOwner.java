package unnamed;

/**
 * The accessory non-owner service of a tag as its client sends it: one operation per opcode,
 * each future completing with the tag's parsed answer.
 */
public interface AccessoryNonOwner {
    /** Opcode 3. */
    ListenableFuture getProductData();

    /** Opcode 4, the manufacturer name. */
    ListenableFuture requestProtocolVersion();

    /** Opcode 5, the model name. */
    ListenableFuture stopRinging();

    /** Opcode 6. */
    ListenableFuture getAccessoryCategory();

    /** Opcode 7, the protocol implementation version. */
    ListenableFuture getProtocolImplementation();

    /** Opcode 8. */
    ListenableFuture getAccessoryCapabilities();

    /** Opcode 9. */
    ListenableFuture getNetworkId();

    /** Opcode 10. */
    ListenableFuture getFirmwareVersion();

    /** Opcode 11. */
    ListenableFuture getBatteryType();

    /** Opcode 12. */
    ListenableFuture getBatteryLevel();

    /** Opcode 0x300, sound start. */
    ListenableFuture startRinging();

    /** Opcode 0x404, the identifier (answered only in unwanted tracking protection mode). */
    ListenableFuture sendCommand();
}
