/*
 * Holds three checks that share one owner field, whose type depends on kind. Kind 0 checks an
 * identifier against ProvisionData. Kind 1 checks a ProvisioningStatus and reports through a
 * ValidatorImpl. Any other kind starts the firmware version check from a FirmwareVersionCheck. The
 * isOwner flag switches each check between the owner and non-owner expectations.
 */
package unnamed;

public final class IdentifierValidator implements Function2 {
  /**
   * ProvisionData for kind 0, ValidatorImpl for kind 1 and FirmwareVersionCheck otherwise; a wrong
   * type is only caught by the cast in apply.
   */
  public final Object owner;
  public final boolean isOwner;
  private final int kind;

  /**
   * Takes the flag first, while the other constructor takes the owner first; both set the same
   * three fields.
   */
  public IdentifierValidator(boolean z, ProvisionData provisionData, int i) {
    this.kind = i;
    this.isOwner = z;
    this.owner = provisionData;
  }

  public IdentifierValidator(Object owner, boolean isOwner, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.isOwner = isOwner;
  }

  @Override
  public final ListenableFuture apply(Object obj) {
    switch (kind) {
      case 0: {
        ByteString byteString = (ByteString) obj;
        ConnectionLogger forConsole = ValidatorImpl.LOGGER;
        if (isOwner) {
          // Eighteen is the 10 prefix bytes plus the 8 trailing bytes compared below; the HMAC key
          // comes from the owner's eik through Crypto.sha256.
          if (byteString.d() != 18) {
            return DeviceTypeValues.failedFuture(new ValidationException("Unexpected identifier size"));
          }
          ByteString identifierPrefix = byteString.e(0, 10);
          int cryptoLength = CryptoParams.LENGTH;
          // The last 8 bytes must be the truncated HMAC of the first 10 bytes.
          if (!Crypto.hmacSha256(Crypto.sha256(((ProvisionData) owner).eik.t(ByteString.z("01"))).e(0, 8), identifierPrefix).e(0, 8).equals(byteString.A(10))) {
            return DeviceTypeValues.failedFuture(new ValidationException("Unexpected identifier signature"));
          }
          return CompletedFuture.NULL;
        }
        // Non-owners pass only when F() returns true; any other identifier fails.
        if (byteString.F()) {
          return CompletedFuture.NULL;
        }
        return DeviceTypeValues.failedFuture(new ValidationException("Identifier should be empty"));
      }
      case 1: {
        ProvisioningStatus provisioningStatus = (ProvisioningStatus) obj;
        // Owners must report provisioned and non-owners must not; in both cases ownerAccountKey
        // must be false.
        if (isOwner) {
          if (!provisioningStatus.provisioned) {
            return ValidatorImpl.fail("Device reports it's not provisioned");
          }
        } else if (provisioningStatus.provisioned) {
          return ValidatorImpl.fail("Device reports it's provisioned");
        }

        if (provisioningStatus.ownerAccountKey) {
          return ValidatorImpl.fail("Device incorrectly reports account key is owner account key");
        }

        ((ValidatorImpl) owner).reporter.reportSuccess("Provisioning state verified.");
        return CompletedFuture.NULL;
      }
      default: {
        Void r0 = (Void) obj;
        FirmwareVersionCheck firmwareVersionCheck = (FirmwareVersionCheck) owner;
        ProvisionData provisionData2 = firmwareVersionCheck.provisionData;
        LogBuilder logEntry = ValidatorImpl.LOGGER.entry().withLogSite("com/google/android/libraries/spot/validator/ValidatorImpl", "validateReadFirmwareVersion", 1156, "ValidatorImpl.java");
        // failIfCharacteristicIsNotSupported is logged as the literal false.
        logEntry.log("validateReadFirmwareVersion, %s, isBonded %b, failIfCharacteristicIsNotSupported %b", provisionData2, isOwner, false);
        ValidatorImpl validatorImpl = (ValidatorImpl) firmwareVersionCheck.validator;
        validatorImpl.reporter.reportSuccess("Trying to read firmware version");
        // The firmware read runs inside withTrackingClient for the same provision data, and
        // FirmwareReadHandler carries the owner flag on to its checks.
        return validatorImpl.withTrackingClient(provisionData2, new FirmwareReadHandler(validatorImpl, isOwner, provisionData2));
      }
    }
  }
}
