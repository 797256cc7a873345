package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;

import java.util.Objects;

/**
 * This class is to test the advertise address verification.
 *
 * <p>Test could confirm the address is identity address or not.
 */
public final class AdvertiseAddressVerificationTest extends BaseTask {

  private byte[] accountKey;

  /**
   * Scans {@link BluetoothDevice} by given {@link DeviceQuery}.
   *
   * @param context            Android {@link Context}.
   * @param query              {@link BluetoothDevice} query, e.g. {@link ScanFilter2} with model id,
   *                           account key, etc.
   * @param scanTimeout        the timeout in seconds.
   * @param validatorNameRes String res id to update validator name.
   * @param logMessage           {@link String} message to log.
   * @return scanned {@link BluetoothDevice} instance.
   */
  private BluetoothDevice scanLeDevice(
      Context context, DeviceQuery query, int scanTimeout, int validatorNameRes, String logMessage) {
    FastPairUtils.updateValidatorName(
        context, handler, context.getString(validatorNameRes));
    // A null result is passed to fail(). requireNonNull below guards the case where fail()
    // returns.
    BluetoothDevice device =  FastPairUtils.scanForDevice(query, scanTimeout);
    if (device == null) {
        fail(logMessage);
    }
    info(logMessage);
    return Objects.requireNonNull(device);
  }

  @Override
  protected String getTaskName() {
    return "AdvertiseAddressVerificationTask";
  }

  @Override
  public void execute(Context context, Bundle extras) {
    super.execute(context, extras);
    /** Scans for {@link BluetoothDevice} by model id. */
    BluetoothDevice testDevice =
        scanLeDevice(
            context,
            new ScanFilter2(modelId, 2),
            scanTimeout,
            R.string.title_pair_time,
            "Scan le device by model id (" + modelId + ").");
    setTestDevice(testDevice);

    // The account key is read while the store is open, right after pairing and before unpairing.
    try (AccountKeyStore accountKeyStore = new AccountKeyStore(context)) {
      if (!pairDevice(context,
          InternalPairingConfig.builder().setDeviceAddress(testDevice.getAddress()).build())) {
        fail("Device pairing failed.");
      } else {
        info("Paired with device (" + testDevice + ") successfully.");
      }

      byte[] accountKey = accountKeyStore.getAccountKey();
      if (accountKey == null) {
        fail(context.getString(R.string.generic_account_key_not_found_error));
      }
      info(context.getString(
          R.string.generic_account_key_value,
          HexFormatter.INSTANCE.format(accountKey)));
      this.accountKey = Objects.requireNonNull(accountKey);
    }
    unpairDevice();
    verifyPairing();

    /** NOTE: The current device address on the Seeker could be the identity or not. */
    boolean shouldBeIdentity = PairingResponse.prefersLeBonding(manager.getResponseFlag());
    detail(
        shouldBeIdentity
            ? "Device prefer LE bonding, so the advertised address should be the same as identity"
            + " address during initial pairing."
            : "Device NOT prefer LE bonding, so the advertised address should be different from"
                + " identity address during initial pairing.");
    boolean isIdentity =
        Objects.equals(testDevice.getAddress(), manager.getPrimaryAddress());
    detail("Advertised address is "
        + BluetoothAddressUtils.formatDeviceAddress(testDevice.getAddress())
        + " and identity address is " + BluetoothAddressUtils
        .formatDeviceAddress(manager.getPrimaryAddress()) + ".");

    if (shouldBeIdentity == isIdentity) {
      info(
          shouldBeIdentity
              ? "Pass......Both addresses are expected to be the same."
              : "Pass......Both addresses are expected to be different.");
    } else {
      fail(
          shouldBeIdentity
              ? "Fail......Both addresses are expected to be the same, but was different."
              : "Fail......Both addresses are expected to be different, but was the same.");
    }

    // When this extra is true, the test ends after the first address check and skips the account
    // key scan.
    if (extras.getBoolean(
        "com.google.location.nearby.apps.fastpair.validator.EXTRA_CAN_WAIVE_SUBSEQUENT_PAIRING_TEST",
        false)) {
      info("DUT can waive subsequent pairing, allowing for early test termination.");
      return;
    }

    /** Scans for {@link BluetoothDevice} by account key. */
    waitForSetup();
    BluetoothDevice accountKeyDevice =
        scanLeDevice(
            context,
            new ScanFilter2(accountKey, 3),
            scanTimeout,
            R.string.account_key_not_rpa,
            "Scan le device by account key ("
                + HexFormatter.INSTANCE.format(accountKey)
                + ").");
    String identityAddress = manager.getPrimaryAddress();
    detail("Advertised address contains account key is "
        + BluetoothAddressUtils.formatDeviceAddress(accountKeyDevice)
        + " and identity address is " + BluetoothAddressUtils
        .formatDeviceAddress(manager.getPrimaryAddress()) + ".");
    // The account key advertisement must never use the identity address, whatever the bonding
    // preference.
    isIdentity = Objects.equals(accountKeyDevice.getAddress(), identityAddress);

    if (isIdentity) {
      fail("Fail......Both addresses are expected to be different, but was the same.");
    }
    info("Pass......Both addresses are expected to be different.");
  }
}
