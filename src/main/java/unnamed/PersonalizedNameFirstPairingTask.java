/*
 * Checks that a provider reports no personalized name after a first pairing in which the seeker
 * writes none. It shows a two-step instruction, opens the service connection, scans by model id,
 * pairs with only the device address, then reads the name through a DeviceNameListener and fails
 * if any non-empty name arrives.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

final class PersonalizedNameFirstPairingTask extends BaseTask {
  @Override
  protected final String getTaskName() {
    return "PersonalizedNameWithProviderFirstTimePairingTask";
  }

  @Override
  public final void execute(Context context, Bundle bundle) {
    super.execute(context, bundle);
    // Seconds to wait for the device name; 5 when the bundle lacks the extra.
    int nameTimeoutSeconds = bundle.getInt("extra_name_timeout", 5);
    String message = String.format("1. %s\n2. %s", context.getString(R.string.device_personalized_name_instruction), context.getString(R.string.device_pairing_mode_instruction));
    FastPairUtils.updateValidatorName(context, handler, message);
    if (!FastPairUtils.initServiceConnection(context)) {
      fail(context.getString(R.string.failed_to_initialize_service));
    }
    String modelId = this.modelId;
    int scanTimeout = this.scanTimeout;
    String scanAction = String.format("[1] Scan le device by model id (%s)", modelId);
    BluetoothDevice device = FastPairUtils.scanForDevice(new ScanFilter2(modelId, 2),
        scanTimeout);
    if (device == null) fail(scanAction);
    logInfo(scanAction);
    // Opened before pairing starts and closed when the block ends, so it covers the whole pairing.
    try (DeviceNameListener closeable = new DeviceNameListener(context)) {
      String pairAction = String.format("[2] initial pair with (%s)", device);
      logInfo("Initial pairing");
      InternalPairingConfigBuilder builder = InternalPairingConfig.builder();
      builder.setDeviceAddress(device.getAddress());
      if (!pairWithRequest(context, builder.build())) {
        fail(pairAction);
      }
      logInfo(pairAction);
      String deviceName = closeable.readDeviceName(nameTimeoutSeconds);
      // A null or empty name passes; any other value fails, with that value in the message.
      if (!Preconditions.isNullOrEmpty(deviceName)) {
        String message2 = String.format(Locale.ENGLISH, "Expected device name is empty but was: %s",
            deviceName);
        fail(message2);
      }
      logInfo("[3] Verify name is empty after factory reset");
    }
  }

  public PersonalizedNameFirstPairingTask() {}
}
