/*
 * Scan-result callbacks that feed the controller's RssiTracker. Each result's service data under
 * FastPairUuids.serviceUuid is checked against the controller's account key for kind 0, or against
 * its expected model ID for any other kind. A match creates the tracker on first sight and adds
 * the result to it. Only results from the address the tracker was created with are added, so the
 * first matching device fixes the tracked address for the rest of the scan. The first argument is
 * cast to Integer and otherwise unused.
 */
package unnamed;

import android.os.ParcelUuid;

import java.util.function.BiConsumer;

import java.util.function.BiConsumer;

/**
 * Handles scan results: kind 0 matches devices by account key, any other kind by the expected
 * model ID.
 */
public final class ScanResultConsumer implements BiConsumer {
  private final int kind;
  public final PairingController owner;

  public ScanResultConsumer(PairingController controller, int kind) {
    this.kind = kind;
    owner = controller;
  }

  /**
   * Both branches defer to the default BiConsumer.andThen.
   */
  public final BiConsumer andThen(BiConsumer biConsumer) {
    if (kind != 0) {
      return BiConsumer.super.andThen(biConsumer);
    }
    return BiConsumer.super.andThen(biConsumer);
  }

  @Override
  public final void accept(Object first, Object second) {
    switch (kind) {
      case 0: {
        Integer ignored = (Integer) first;
        BleSession scanResult = (BleSession) second;
        byte[] serviceData =
            scanResult.getScanRecord().getServiceData(new ParcelUuid(FastPairUuids.serviceUuid));
        PairingController controller = owner;
        if (ObfuscatedBase.matchesFilter(
            serviceData, controller.accountKey)) {
          controller.logInfo(
              "address="
                  + BluetoothAddressUtils.formatDeviceAddress(
                      scanResult.getDeviceHolder().getAddress())
                  + "; expected account key="
                  + HexFormatter.keyFormat.format(controller.accountKey));
          if (controller.rssiTracker == null) {
            // Here the tracker is built from the whole scan result, whereas the model-ID branch
            // builds it from the device holder.
            controller.rssiTracker = new RssiTracker(scanResult);
          }
          if (controller.rssiTracker.device.getAddress().equals(scanResult.getDeviceHolder().getAddress())) {
            controller.rssiTracker.addScan(scanResult);
          }
        }
        break;
      }
      default: {
        Integer ignored2 = (Integer) first;
        BleSession scanResult2 = (BleSession) second;
        byte[] serviceData2 =
            scanResult2.getScanRecord().getServiceData(new ParcelUuid(FastPairUuids.serviceUuid));
        // Results without service data, or with fewer than 3 bytes, are skipped before parsing; a
        // 2-byte payload, for example, is ignored.
        if (serviceData2 == null || serviceData2.length < 3) {
          break;
        }
        PairingController controller = owner;
        controller.logInfo(
            "address="
                + BluetoothAddressUtils.formatDeviceAddress(scanResult2.getDeviceHolder().getAddress())
                + "; expected ID="
                + controller.expectedId
                + "; received service data="
                + HexFormatter.serviceDataFormat.format(serviceData2));
        // The parsed model ID is hex-formatted and compared with expectedId as text, and any
        // mismatch ends handling for that result.
        if (!CollectionUtils.isEqual(controller.expectedId, HexFormatter.INSTANCE.format(ModelIdParser.parseModelId(serviceData2)))) {
          break;
        }
        controller.log(
            4,
            "[preScanResultHandler] [scanResult] address="
                + scanResult2.getDeviceHolder().getAddress()
                + "; expected ID="
                + controller.expectedId);
        if (controller.rssiTracker == null) {
          controller.rssiTracker = new RssiTracker(scanResult2.getDeviceHolder());
        }

        controller.log(
            4,
            "[preScanResultHandler] [fastPairDevice] address="
                + controller.rssiTracker.device.getAddress());
        // A second device with the same model ID but a different address is logged and not added.
        if (controller.rssiTracker
            .device
            .getAddress()
            .equals(scanResult2.getDeviceHolder().getAddress())) {
          controller.log(
              4, "[preScanResultHandler] Check if the address is the same");

          controller.rssiTracker.addScan(scanResult2);
        }
        break;
      }
    }
  }
}
