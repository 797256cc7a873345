/*
 * Checks ringing on a provider. After setup and finding the device, variant 7 rings the right bud,
 * then the left, then both, then stops; variant 1 starts and stops whole-device ringing; any other
 * variant fails. Each request goes through sendRingRequest, which uses a RingStateListener to
 * catch the ACK and the ring state. If the ACK comes later than 1000 ms, it retries once, then
 * compares the synced state with the requested byte. After each request the user gets a prompt to
 * confirm.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Task for verifying the {@link TestScenario#TEST_RINGING_A_DEVICE} test scenarios. It sends ring
 * requests to the provider and checks the acknowledgement and the synced ringing status.
 */
public final class RingDeviceTask extends BaseTask {

  public RingDeviceTask() {
    super();
  }

  private final void setRinging(Context context, BluetoothDevice bluetoothDevice, boolean ring) throws InterruptedException {
    info(ring ? "Start ringing" : "Stop ringing");
    // The whole device is controlled by a single state byte.
    byte targetState = DeviceTypeValues.toByte(ring);
    sendRingRequest(bluetoothDevice, new byte[]{targetState});
    String string;
    if (ring) {
      string = context.getString(R.string.ring_start_message, context.getString(R.string.ring_device),
              context.getString(R.string.dialog_confirm));
    } else {
      string = context.getString(R.string.ring_stop_message,
              context.getString(R.string.dialog_confirm));
    }
    // getClass() serves as a null check and throws NullPointerException on null.
    string.getClass();
    super.showPrompt(context, string);
  }

  private final void setRingingPerBud(Context context, BluetoothDevice bluetoothDevice, boolean leftOn, boolean rightOn) throws InterruptedException {
    String msg;
    if ((!leftOn) || (!rightOn)) {
      if (leftOn)
        msg = "Start ringing on left bud only";
      else if (rightOn)
        msg = "Start ringing on right bud only";
      else msg = "Stop ringing";
    } else msg = "Start ringing on both buds";
    info(msg);
    // Both bud flags are combined into a single state byte.
    byte targetState = DeviceTypeValues.packFlags(leftOn, rightOn);
    sendRingRequest(bluetoothDevice, new byte[]{targetState});
    String string;
    if (leftOn && rightOn) {
      string = context.getString(R.string.ring_start_message, context.getString(R.string.ring_both_buds),
              context.getString(R.string.dialog_confirm));
    } else {
      if (leftOn) {
        string = context.getString(R.string.ring_start_message, context.getString(R.string.ring_left_bud),
                context.getString(R.string.dialog_confirm));
      } else {
        if (rightOn) {
          string = context.getString(R.string.ring_start_message, context.getString(R.string.ring_right_bud),
                  context.getString(R.string.dialog_confirm));
        } else {
          string = context.getString(R.string.ring_stop_message,
                  context.getString(R.string.dialog_confirm));
        }
      }
    }
    string.getClass();
    super.showPrompt(context, string);
    // Only the per-bud path pauses, for one second, before the caller sends the next request.
    Thread.sleep(1000);
  }

  private final void sendRingRequest(BluetoothDevice bluetoothDevice, byte[] ringState) throws InterruptedException {
    HexFormatter hexFormatter = HexFormatter.instance;
    info("Start sending Ring event ".concat(hexFormatter.format(ringState)));
    // Shared across attempts but cleared at the start of each one, so only the ring state from the
    // last attempt is checked. The ACK holder and timestamp are new for each attempt.
    AtomicResponseHolder ringStateResponse = new AtomicResponseHolder();

    // Runs for attempts 1 and 2 only, so there is at most one retry.
    for(int attemptNumber = 1; attemptNumber < 3; ++attemptNumber) {
      super.info(CommonUtils.formatAttempt(attemptNumber, "Attempt ", ": Sending Ring request."));
      AtomicLong ackTimestamp = new AtomicLong();
      AtomicResponseHolder ackResponse = new AtomicResponseHolder();
      ringStateResponse.value = null;
      long clockTimeStart = SystemClock.elapsedRealtime();

      ValidatorRequest request = new ValidatorRequest(bluetoothDevice, ringState, 2);
      RingStateListener ringListener = new RingStateListener(ackResponse, ackTimestamp, ringStateResponse);
      List list = sendRequest(request, ringListener, Timeouts.defaultTimeout.toMillis(), 2);
      list.getClass();

      Object ackResponseValue = ackResponse.value;
      // A NAK is checked first. A missing ACK, or an empty result from the request, fails in the
      // else branch.
      if (ackResponseValue != null && !BundleUtils2.getAck((Bundle) ackResponseValue))
        fail("Receive NAK response");
      else if (list.isEmpty() || ackResponse.value == null)
        fail("Not receive ACK notification state or calling method failed");
      // Example: start at 10000 and ACK at 10800 gives 800 ms, which passes and ends the loop. An
      // ACK at 11500 gives 1500 ms, which warns on attempt 1 and fails on attempt 2.
      long clockTimeElapsed = ackTimestamp.get() - clockTimeStart;
      if (clockTimeElapsed <= 1000L) {
        info(CommonUtils.formatDuration(clockTimeElapsed, "Receive Ack ", "ms within the threshold 1000ms"));
        break;
      }

      String timeoutMessage = CommonUtils.formatDuration(clockTimeElapsed, "Receive Ack timeout: ", "ms is over threshold 1000ms");
      if (attemptNumber == 2)
        fail(timeoutMessage);
      warn(timeoutMessage);
    }
    Object ringStateResponseValue = ringStateResponse.value;
    if (ringStateResponseValue != null) {
      byte[] responseData = ((Bundle) ringStateResponseValue).getByteArray(
              "com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_MESSAGE_STREAM_DEVICE_ACTION_RING_DATA");
      // Missing data becomes an empty array so the message formatting always gets an array, and
      // the comparison then fails.
      if (responseData == null) responseData = new byte[0];
      if (Arrays.equals(responseData, ringState)) {
        info("Received syncing ringing status " + hexFormatter.format(responseData) + " correctly");
      } else {
        fail("Received syncing ringing status is " + hexFormatter.format(responseData) + " but it should be " + hexFormatter.format(ringState));
      }
    } else {
      // A provider that never syncs its ring state only gets a warning, not a failure.
      warn("Provider didn't sync ringing status back to Seeker. Recommend to notify Seeker when changing the ringing status.\nhttps://developers.google.com/nearby/fast-pair/specifications/extensions/deviceaction#syncing_ringing_status_back_to_seekers");
    }
    info("Send Ring event " + hexFormatter.format(ringState) + " successfully");
  }

  @Override
  protected final String getTaskName() {
    return "RingDeviceCommonTask";
  }

  @Override
  public final void execute(Context context, Bundle bundle) {
    try {
      // Null check on the bundle.
      bundle.getClass();
      super.execute(context, bundle);
      prepareTest();
      Handler handler = super.handler;
      FastPairUtils.updateValidatorName(context, handler, context.getString(R.string.device_pairing_mode_instruction));
      String address = super.getDeviceAddress();
      BluetoothDevice bluetoothDevice = super.findDevice(context, address);
      Thread.sleep(5000);

      FastPairUtils.postAndWait(handler, new ActionFunction(context, 2));
      // The first switch starts ringing, and the second switch stops it using the same variant.
      switch (super.manager.variant) {
          case 7:
              setRingingPerBud(context, bluetoothDevice, false, true);
              setRingingPerBud(context, bluetoothDevice, true, false);
              setRingingPerBud(context, bluetoothDevice, true, true);
              break;
          case 1:
              setRinging(context, bluetoothDevice, true);
              break;
          default:
              fail("The provider doesn't support the Ring A Device.");
      }

      // No default case is needed here, because other variants were already handled by the first
      // switch.
      switch (super.manager.variant) {
          case 7:
              setRingingPerBud(context, bluetoothDevice, false, false);
              break;
          case 1:
              setRinging(context, bluetoothDevice, false);
              break;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
