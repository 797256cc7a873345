/*
 * Runs four checks, in a fixed order, on the target device's advertisements. They cover the
 * connected key state after connecting, the not-connected key state after disconnecting, the A2DP
 * state while the role's clip plays, and the HFP state while SCO is open. Each check calls
 * FastPairUtils.scanForDevice with a predicate over the shared validator state, and a null result
 * fails the task with that step's message.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements payload verification case for SASS test.
 */
public final class SassPayloadVerificationTask extends SassModuleTask {

  @Override
  protected final String getTaskName() {
    return "SassPayloadVerificationTask";
  }

  @Override
  public final void execute(Context context, Bundle taskParam) {
    try {
      // This must come first, because it fills in the device, the role flags, the player and both
      // profile proxies used below.
      super.execute(context, taskParam);
      ValidatorService validatorService = ValidatorInTestService.sharedState;
      BluetoothDevice target = device;
      // Connects with target device.
      boolean connected = connectAndWait(device);
      if (!connected) {
        abortWithFailure("Failed to connect.");
      }
      // 1. Verifies connected key status payload.
      List connectedKeyState = new ArrayList();
      Object result = FastPairUtils.scanForDevice(
          new ScanResultFilter(validatorService, target, connectedKeyState, 2), 10);
      if (result == null) {
        ConnectionState2 mostFrequentState = (ConnectionState2) ObfuscatedBase.mostFrequent(connectedKeyState);
        if (mostFrequentState != null) {
          logFailure(String.format("Expected to be 0x%02x (%s), but 0x%02x (%s)",
              Byte.valueOf(ConnectionState2.CONNECTED.value), ConnectionState2.CONNECTED.name(),
              Byte.valueOf(mostFrequentState.value), mostFrequentState.name()));
        }
        abortWithFailure("Verify connected key state with 0x06");
        return;
      } else {
        logInfo("Verify connected key state with 0x06");
      }
      // Waits for a while for connected key state.
      Thread.sleep(10000);
      // 2. Verifies disconnected key status payload.
      disconnectDevice(device);
      Thread.sleep(3000);
      // Cleared so that the step-2 summary counts only states seen after the disconnect.
      connectedKeyState.clear();
      Object result2 = FastPairUtils.scanForDevice(
          new ScanResultFilter(validatorService, target, connectedKeyState, 3), 10);
      if (result2 == null) {
        ConnectionState2 mostFrequentState = (ConnectionState2) ObfuscatedBase.mostFrequent(connectedKeyState);
        if (mostFrequentState != null) {
          logFailure(String.format("Expected to be 0x%02x (%s), but 0x%02x (%s)",
              Byte.valueOf(ConnectionState2.NOT_CONNECTED.value), ConnectionState2.NOT_CONNECTED.name(),
              Byte.valueOf(mostFrequentState.value), mostFrequentState.name()));
        }
        abortWithFailure("Verify disconnected key state with 0x05");
        return;
      } else {
        logInfo("Verify disconnected key state with 0x05");
      }
      // Waits for a while for disconnected key state.
      Thread.sleep(10000);
      // 3. Verifies A2DP connection state payload.
      if (!connectAndWait(device)) {
        abortWithFailure("Failed to connect.");
      }
      // Playback starts before the scan, so audio is streaming while advertisements are read.
      startPlayback();
      Thread.sleep(1000);
      // Scans for A2DP connection state.
      Object result3 = FastPairUtils.scanForDevice(new DeviceStatePredicate(validatorService,
          target, 1), 10);
      if (result3 == null) {
        // Playback is also stopped on the failure path, before the task fails.
        stopPlayback();
        abortWithFailure("Verify A2DP connection state with 0x04/0x05");
        return;
      } else {
        logInfo("Verify A2DP connection state with 0x04/0x05");
      }
      // Stops playback.
      stopPlayback();
      Thread.sleep(10000);
      // 4. Verifies HFP connection state payload.
      BluetoothProfile profile = (BluetoothProfile) headsetProfile.get();
      // The HFP step runs only while the headset proxy lists the target; otherwise the task fails.
      if (profile != null && isProfileConnected(profile, target)) {
        // Starts SCO.
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        audioManager.setBluetoothScoOn(true);
        audioManager.startBluetoothSco();
        Thread.sleep(2000);
        // Scans for HFP connection state.
        Object result4 = FastPairUtils.scanForDevice(new DeviceStatePredicate(validatorService,
            target, 0), 10);
        if (result4 == null) {
          // SCO is torn down before the task fails, so audio routing is restored.
          resetScoAudio(context, target);
          abortWithFailure("Verify HFP connection state with 0x06");
        } else {
          logInfo("Verify HFP connection state with 0x06");
        }
        // Ends SCO.
        resetScoAudio(context, target);
      } else {
        abortWithFailure("Failed to Start Bluetooth SCO");
      }
    } catch (Throwable thrown) {
      // Checked exceptions, such as InterruptedException from the sleeps, leave unchanged through
      // sneakyThrow.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
