/*
 * Names each read of the accessory non-owner service after the information it returns, by
 * delegating to an AccessoryNonOwner method. The stepAfter methods chain the reads, each only
 * calling the next read.
 */
package unnamed;

/**
 * The accessory non-owner service of a tag under the names of the information it reads; the
 * stepAfter names give the read that follows each field in the order the service lists them.
 */
public interface AccessoryInfo extends AccessoryNonOwner {
    default ListenableFuture readProductData() {
        return getProductData();
    }

    /**
     * Delegates to requestProtocolVersion, while readProtocolVersion below uses
     * getProtocolImplementation.
     */
    default ListenableFuture readManufacturerName() {
        return requestProtocolVersion();
    }

    default ListenableFuture readModelName() {
        return stopRinging();
    }

    default ListenableFuture readAccessoryCategory() {
        return getAccessoryCategory();
    }

    default ListenableFuture readProtocolVersion() {
        return getProtocolImplementation();
    }

    default ListenableFuture readCapabilities() {
        return getAccessoryCapabilities();
    }

    default ListenableFuture readNetworkId() {
        return getNetworkId();
    }

    default ListenableFuture readFirmwareVersion() {
        return getFirmwareVersion();
    }

    default ListenableFuture readBatteryType() {
        return getBatteryType();
    }

    default ListenableFuture readBatteryLevel() {
        return getBatteryLevel();
    }

    default ListenableFuture readIdentifier() {
        return sendCommand();
    }

    /** Sound start: the ringing state that the tag answers with. */
    default ListenableFuture readStatus() {
        return startRinging();
    }

    /**
     * The chain runs product data, then manufacturer name, and from capabilities on: network id,
     * firmware version, battery type, battery level and identifier; no stepAfter follows the
     * manufacturer name.
     */
    default ListenableFuture stepAfterProductData() {
        return readManufacturerName();
    }

    default ListenableFuture stepAfterCapabilities() {
        return readNetworkId();
    }

    default ListenableFuture stepAfterNetworkId() {
        return readFirmwareVersion();
    }

    default ListenableFuture stepAfterFirmwareVersion() {
        return readBatteryType();
    }

    default ListenableFuture stepAfterBatteryType() {
        return readBatteryLevel();
    }

    default ListenableFuture stepAfterBatteryLevel() {
        return readIdentifier();
    }
}
