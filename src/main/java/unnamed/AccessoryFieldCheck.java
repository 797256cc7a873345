/*
 * Checks one accessory value per step of the accessory read chains. Each instance pairs an owner
 * with a kind. apply casts the previous step's result, checks it, and returns either a failed
 * future or the next read started on the owner. Kinds 0–3 serve AccessoryInfoReader's chain, and
 * kinds 4–12 serve AccessoryOwnerCheck's chain. Kinds 13–19 and the default work on other owner
 * types, for ringing, connection failures, delays and the provisioning state.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class AccessoryFieldCheck implements Function2 {
  /**
   * Its runtime type depends on kind: AccessoryInfo for kinds 0–12, ValidatorImpl for 13, 16–19
   * and the default, a String used in the message for 14, and TrackingClient for 15. A mismatched
   * pairing only shows up as a ClassCastException inside apply.
   */
  public final Object owner;
  /**
   * Selects the branch of apply; any value above 19 falls to the default branch.
   */
  private final int kind;

  public AccessoryFieldCheck(Object obj, int i) {
    this.kind = i;
    this.owner = obj;
  }

  // Each case checks the value read by the previous step and starts the next read.
  @Override
  public final ListenableFuture apply(Object obj) {
    switch (kind) {
      // Fails with "Unexpected model name" when F() returns false, the opposite test from kind 6,
      // which fails when F() returns true.
      case 0: {
        ByteString byteString = (ByteString) obj;
        ConnectionLogger forConsole = ValidatorImpl.LOGGER;
        if (!byteString.F()) {
          return ValidatorImpl.fail("Unexpected model name");
        }
        return ((AccessoryInfo) owner).readAccessoryCategory();
      }
      // AccessoryInfoReader runs this kind first of kinds 0–3: it checks the manufacturer name,
      // then reads the model name that kind 0 checks.
      case 1: {
        ByteString byteString2 = (ByteString) obj;
        ConnectionLogger forConsole2 = ValidatorImpl.LOGGER;
        if (!byteString2.F()) {
          return ValidatorImpl.fail("Unexpected manufacturer name");
        }
        return ((AccessoryInfo) owner).readModelName();
      }
      case 2: {
        ByteString byteString3 = (ByteString) obj;
        ConnectionLogger forConsole3 = ValidatorImpl.LOGGER;
        if (!byteString3.F()) {
          return ValidatorImpl.fail("Unexpected accessory category");
        }
        return ((AccessoryInfo) owner).readProtocolVersion();
      }
      // Accepts only protocol version 0, while kind 8 accepts only 65536; the two kinds belong to
      // different chains.
      case 3: {
        Integer num = (Integer) obj;
        ConnectionLogger forConsole4 = ValidatorImpl.LOGGER;
        int intValue = num.intValue();
        if (intValue != 0) {
          return ValidatorImpl.fail("Unexpected protocol version");
        }
        return ((AccessoryInfo) owner).readCapabilities();
      }
      // Starts AccessoryOwnerCheck's chain. The product data must satisfy d() == 8 and
      // G(ByteStrings.zeros(3)), and both failure messages include the data in hex.
      case 4: {
        ByteString productData = (ByteString) obj;
        ConnectionLogger forConsole5 = ValidatorImpl.LOGGER;
        if (productData.d() != 8) {
          return DeviceTypeValues.failedFuture(new ValidationException("Unexpected product data length: ".concat(String.valueOf(ByteStrings.toHexString(productData)))));
        }
        if (!productData.G(ByteStrings.zeros(3))) {
          return DeviceTypeValues.failedFuture(new ValidationException("Unexpected product data value: ".concat(String.valueOf(ByteStrings.toHexString(productData)))));
        }
        return ((AccessoryInfo) owner).readManufacturerName();
      }
      // Kinds 5 through 12 follow kind 4 in that order, and each checks the value read by the kind
      // before it. Here a true F() is the failure case.
      case 5: {
        ByteString byteString4 = (ByteString) obj;
        ConnectionLogger forConsole6 = ValidatorImpl.LOGGER;
        if (byteString4.F()) {
          return ValidatorImpl.fail("Manufacturer name not set");
        }

        return ((AccessoryInfo) owner).readModelName();
      }
      case 6: {
        ByteString byteString5 = (ByteString) obj;
        ConnectionLogger forConsole8 = ValidatorImpl.LOGGER;
        if (byteString5.F()) {
          return ValidatorImpl.fail("Model name not set");
        }

        return ((AccessoryInfo) owner).readAccessoryCategory();
      }
      case 7: {
        ByteString byteString6 = (ByteString) obj;
        ConnectionLogger forConsole10 = ValidatorImpl.LOGGER;
        // The d() == 8 test runs first, so e(1, 8) is only evaluated on values that passed it.
        if (byteString6.d() != 8) {
          return ValidatorImpl.fail("Unexpected accessory category size");
        }
        if (!byteString6.e(1, 8).equals(ByteStrings.zeros(7))) {
          return ValidatorImpl.fail("Unexpected accessory category value");
        }
        return ((AccessoryInfo) owner).readProtocolVersion();
      }
      case 8: {
        Integer num2 = (Integer) obj;
        ConnectionLogger forConsole12 = ValidatorImpl.LOGGER;
        int intValue2 = num2.intValue();
        if (intValue2 != 65536) {
          return ValidatorImpl.fail("Unexpected protocol version");
        }
        return ((AccessoryInfo) owner).readCapabilities();
      }
      // Both bits 1 and 8 must be set. For example, 9 (binary 1001) passes, while 1 fails with
      // "Unexpected accessory capabilities: 1".
      case 9: {
        Integer num3 = (Integer) obj;
        ConnectionLogger forConsole13 = ValidatorImpl.LOGGER;
        if ((num3.intValue() & 1) == 0 || (num3.intValue() & 8) == 0) {
          return ValidatorImpl.fail("Unexpected accessory capabilities: ".concat(String.valueOf(Integer.toBinaryString(num3.intValue()))));
        }
        return ((AccessoryInfo) owner).readNetworkId();
      }
      case 10: {
        ByteString byteString7 = (ByteString) obj;
        ConnectionLogger forConsole15 = ValidatorImpl.LOGGER;
        if (!byteString7.equals(ByteString.z("02"))) {
          return ValidatorImpl.fail("Unexpected network id");
        }
        return ((AccessoryInfo) owner).readFirmwareVersion();
      }
      // The layout is inverted: a nonzero firmware version moves on to the battery type read, and
      // only 0 fails.
      case 11: {
        Integer num4 = (Integer) obj;
        ConnectionLogger forConsole17 = ValidatorImpl.LOGGER;
        if (num4.intValue() != 0) {
          return ((AccessoryInfo) owner).readBatteryType();
        }
        return DeviceTypeValues.failedFuture(new ValidationException("Unexpected firmware version"));
      }
      case 12: {
        OptionalValue optionalValue = (OptionalValue) obj;
        ConnectionLogger forConsole18 = ValidatorImpl.LOGGER;
        // An absent battery type is accepted; a present byte must lie in 0..2, so -1 or 3 fails.
        if (optionalValue.isPresent() && (((Byte)optionalValue.get()).intValue() < 0 || ((Byte)optionalValue.get()).intValue() > 2)) {
          return ValidatorImpl.fail("Unexpected battery type");
        }
        return ((AccessoryInfo) owner).readBatteryLevel();
      }
      case 13:
        // Passes the ringing device through the owner's ringingTracker.track and returns that
        // result as an already completed future.
        return DeviceTypeValues.immediateFuture(((ValidatorImpl) owner).ringingTracker.track((RingingDevice) obj));
      case 14:
        return ValidatorImpl.failWith("Could not connect to ".concat((String) owner), (BleException) obj);
      case 15: {
        ProvisioningStatus provisioningStatus = (ProvisioningStatus) obj;
        ConnectionLogger forConsole112 = ValidatorImpl.LOGGER;
        // The provisioning status is not checked; this kind only moves on to the firmware version
        // read on the TrackingClient owner.
        return ((TrackingClient) owner).readFirmwareVersion();
      }
      case 16: {
        Void r0 = (Void) obj;
        // Kinds 16, 18 and the default differ only in the delay given to scheduleAsync: 16 uses
        // settleDelay, the others use stepDelay. Each completes through SuccessSupplier on the
        // owner's executor.
        return CollectionUtils.scheduleAsync(new SuccessSupplier(), ValidatorImpl.settleDelay.toMillis(), TimeUnit.MILLISECONDS, ((ValidatorImpl) owner).executor);
      }
      case 17: {
        RingingDevice ringingDevice = (RingingDevice) obj;
        ((ValidatorImpl) owner).ringingResult = ringingDevice.result();
        return DeviceTypeValues.immediateFuture(ringingDevice);
      }
      case 18: {
        Void r02 = (Void) obj;
        return CollectionUtils.scheduleAsync(new SuccessSupplier(), ValidatorImpl.stepDelay.toMillis(), TimeUnit.MILLISECONDS, ((ValidatorImpl) owner).executor);
      }
      case 19: {
        ProvisioningStatus provisioningStatus2 = (ProvisioningStatus) obj;
        // Unlike IdentifierValidator kind 1, this accepts any status that is not provisioned and
        // does not look at ownerAccountKey.
        if (provisioningStatus2.provisioned) {
          return DeviceTypeValues.failedFuture(new ValidationException("Device reports it's provisioned"));
        }
        ((ValidatorImpl) owner).reporter.reportSuccess("Provisioning state verified.");
        return CompletedFuture.NULL;
      }
      default: {
        Void r03 = (Void) obj;
        return CollectionUtils.scheduleAsync(new SuccessSupplier(), ValidatorImpl.stepDelay.toMillis(), TimeUnit.MILLISECONDS, ((ValidatorImpl) owner).executor);
      }
    }
  }
}
