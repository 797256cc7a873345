/*
 * Consumes beacon parameters read during provisioning. If a stored configuration is present, it
 * compares the trackable components against it. It then fills the ProvisionDataBuilder with the
 * EIK, account key, clock offset, curve and component sets, reports the values, and asks the
 * provisioner to set the EIK. The builder is changed in place before setEik runs, so its fields
 * hold these values whatever setEik returns.
 */
package unnamed;

public final class RegistrationStep implements Function2 {
  public final ValidatorImpl session;
  /**
   * When present, holds a ComponentConfig2 that the beacon's trackable components must equal after
   * both pass through ComponentUtils.normalize.
   */
  public final OptionalValue storedEik;
  public final ProvisionDataBuilder builder;
  public final ByteString eik;
  /**
   * Stored in the builder as accountKey and passed as the first argument of setEik.
   */
  public final ByteString newEik;
  public final TrackingClient provisioner;

  public RegistrationStep(ValidatorImpl validatorImpl, OptionalValue optionalValue, ProvisionDataBuilder provisionDataBuilder, ByteString byteString, ByteString byteString2, TrackingClient provisioner) {
    this.session = validatorImpl;
    this.storedEik = optionalValue;
    this.builder = provisionDataBuilder;
    this.eik = byteString;
    this.newEik = byteString2;
    this.provisioner = provisioner;
  }

  @Override
  public final ListenableFuture apply(Object obj) {
    EddystoneParamsImpl eddystoneParamsImpl = (EddystoneParamsImpl) obj;

    if (this.storedEik.isPresent() && !ComponentUtils.normalize(eddystoneParamsImpl.trackableComponents).equals(ComponentUtils.normalize((ComponentConfig2) this.storedEik.get()))) {
      return ValidatorImpl.fail("Unexpected trackable components: " + eddystoneParamsImpl.trackableComponents.summary());
    }

    ByteString byteString2 = this.eik;
    ByteString newEik = this.newEik;
    ProvisionDataBuilder builder = this.builder;
    ValidatorImpl session = this.session;
    int beaconClock = eddystoneParamsImpl.clock;
    // The offset is local time minus the beacon clock; for example, nowSeconds() of 1700 and a
    // clock of 200 give 1500, stored as an int.
    long j = ValidatorImpl.nowSeconds() - beaconClock;
    // eik and newEik go to different builder fields: eik through setEik, and newEik as accountKey.
    builder.setEik(byteString2);
    builder.accountKey = newEik;
    builder.setClockOffsetSeconds((int) j);
    builder.setDeviceEncryptionScheme(eddystoneParamsImpl.ellipticCurve);
    builder.setTrackableComponents(eddystoneParamsImpl.trackableComponents);
    builder.setRingableComponents(eddystoneParamsImpl.ringableComponents);
    int i = eddystoneParamsImpl.ellipticCurve;
    ComponentConfig2 c = eddystoneParamsImpl.trackableComponents;

    String curveName = ApiUtils.curveName(i);
    if (i == 0) {
      throw null;
    }
    (session.reporter).reportSuccess("Elliptic curve: ".concat(curveName));
    (session.reporter).reportSuccess(CommonUtils.joinValues((int) j, beaconClock, "Beacon clock: ", " offset: "));
    (session.reporter).reportSuccess("Beacon calibrated power: " + eddystoneParamsImpl.calibratedPower);
    (session.reporter).reportSuccess("Trackable components: " + c.summary());

    (session.reporter).reportSuccess("Setting EIK " + String.valueOf(ByteStrings.toHexString(this.eik)));
    // newEik comes first and eik second, the same order ProvisioningStepHandler uses for the
    // invalid account key and the default key.
    return this.provisioner.setEik(this.newEik, this.eik);
  }
}
