/*
 * Checks that a bond started through createBond does not end with a written account key when the
 * retroactive pair manager is configured with a fixed mock key and a temporary bond. It requires
 * both request types, finds an unbonded device through discovery, sets up the environment, sends
 * the pairing config through the validator service and then bonds. The test passes only if a
 * write-attempt broadcast arrived and awaitAccountKey returned null.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Bundle;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.time.Duration;

import java.util.List;

public final class SettingsWrongKeyTask extends BaseTask {
  public static final int NO_FLAGS = 0;
  /**
   * Two minutes, passed to awaitAccountKey as 120 seconds.
   */
  private static final Duration ACCOUNT_KEY_TIMEOUT = Duration.ofMinutes(2);
  /**
   * Wrapped as the mock byte string of the pairing config below.
   */
  private static final byte[] WRONG_ACCOUNT_KEY = new byte[16];

  static {
    // All zero except the first byte.
    WRONG_ACCOUNT_KEY[0] = -2;
  }

  @Override
  protected String getTaskName() {
    return "SettingsTemporaryPairWrongAccountKeyTask";
  }

  @Override
  public void onExecute(Context context, Bundle extras) {
    try {
      super.onExecute(context, extras);
      if (!FastPairUtils.initServiceConnection(context)) {
        abortWithFailure(context.getString(R.string.fp_or_we_plugin_unbound));
      }
      // The shared validator state provides the request types, the environment setup and the
      // service used below.
      ValidatorService validator = ValidatorInTestService.sharedState;
      List<String> requestTypes =
          validator.getState().getRequestTypes();
      // Both request types are needed, one for metadata and one for setting the retroactive
      // pairing config. A missing one fails the test.
      if (!(requestTypes.contains("com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SET_METADATA")
          && requestTypes.contains("com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SET_VALIDATOR_PAIRING_CONFIG_IN_RETROACTIVE_PAIR_MANAGER"))) {
        abortWithFailure(context.getString(R.string.update_validator));
      }

      logInfo("Start to scan device.");
      String validatorVersion = FastPairUtils.getValidatorVersion(getContext(), handler);
      String shortAddress =
          FastPairUtils.runDiscoveryAndGetResult(
              getContext(),
              handler,
              new ScanFilter2(validatorVersion, 9));
      if (!BluetoothAdapter.checkBluetoothAddress(shortAddress)) {
        abortWithFailure(
            CommonUtils.joinParts(
                BluetoothAddressUtils.formatDeviceAddress(shortAddress), "Bluetooth address (", ") is invalid"));
      }
      BluetoothManager manager = (BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE);
      BluetoothDevice device = manager.getAdapter().getRemoteDevice(shortAddress);
      int bondState = device.getBondState();
      // Only a device with no bond state may be paired here.
      if (bondState != BluetoothDevice.BOND_NONE) {
        abortWithFailure(
            "Bluetooth ("
                + BluetoothAddressUtils.formatDeviceAddress(device.getAddress())
                + ") bond state ("
                + bondState
                + ") is not none");
      }

      logInfo("Setup the environment.");
      ValidatorResponse setupEnvResult =
          validator.setupEnvironment(device);
      if (!setupEnvResult.isSuccess()) {
        abortWithFailure(
            "Failed to setup the environment on this phone: ("
                + setupEnvResult.getMessage()
                + "), try test on another phone.");
      }
      logInfo("Set validator pairing config in retroactive pair manager.");
      // The config carries the mock key plus the retroactive and temporary-bond flags.
      ValidatorPairingConfigBuilder config2 = ValidatorPairingConfig.defaultBuilder();
      config2.setMockByteString(ByteString.wrap(WRONG_ACCOUNT_KEY));
      config2.setValidatorRetroactivePairing(true);
      config2.setTempBondForAudioSharing(true);
      ValidatorPairingConfig pairingConfig = config2.build();
      ValidatorInTestService service = validator.getService();
      ValidatorResponse setBloomFilterResult;
      // Without a service, a failure bundle with the message No service is built locally, so the
      // check below aborts with it.
      if (service == null) {
        Bundle errorBundle = BundleUtils2.failureBundle("No service");
        setBloomFilterResult = new ValidatorResponse(errorBundle);
      } else {
        // The request names the request type, the target device and the options written from
        // pairingConfig.
        Bundle request = new Bundle();
        request.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE",
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SET_VALIDATOR_PAIRING_CONFIG_IN_RETROACTIVE_PAIR_MANAGER");
        request.putParcelable("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_DEVICE",
            device);
        BundleUtils2.putOptions(request, pairingConfig);
        Bundle response = service.invokeOnLocal("setValidatorPairingConfigInRetroactivePairManager", request);
        setBloomFilterResult = new ValidatorResponse(response);
      }
      if (!setBloomFilterResult.isSuccess()) {
        abortWithFailure(
            "Failed to set mock data: (" + setBloomFilterResult.getMessage() + ")");
      }

      Context context1 = getContext();
      // The store is opened before createBond and closed after both checks.
      try (var accountKeyStore = new AccountKeyStore(context1)) {
        logInfo(
            CommonUtils.joinParts(
                BluetoothAddressUtils.formatDeviceAddress(device.getAddress()),
                "Start to create bond with device (",
                ")"));
        if (!device.createBond()) {
          abortWithFailure(
              "Failed to create bond with device ("
                  + BluetoothAddressUtils.formatDeviceAddress(device.getAddress())
                  + ")");
        }

        logInfo("Wait for account key " + ACCOUNT_KEY_TIMEOUT.toSeconds() + " seconds.");
        byte[] accountKey2 = accountKeyStore.awaitAccountKey(ACCOUNT_KEY_TIMEOUT.toSeconds());
        // Both conditions are required and checked in this order: a missing broadcast fails first
        // even when the key is null, and a broadcast with a non-null key fails next.
        if (!accountKeyStore.hasWriteAttemptBroadcast()) {
          abortWithFailure("No account key write attempt broadcast was received within the timeout.");
        }
        if (accountKey2 != null) {
          abortWithFailure("Should not write account key successfully.");
        }
        logInfo("Write account key failed as expected.");
      }
    } catch (Throwable t) {
      // Rethrows any caught throwable unchanged.
      throw sneakyThrow(t);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
