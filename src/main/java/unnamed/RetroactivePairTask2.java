/*
 * Runs the retroactive pair check. It discovers the provider's address, requires that device to be
 * unbonded, registers a RetroactivePairReceiver and calls createBond. It then polls the receiver's
 * queues for each expected event in order, each with its own timeout. When the provider has a
 * secondary component, a second list is checked on the other queue, using the device the receiver
 * saw bonding. Finally it waits for the user to save, then asks the validator service cache
 * whether the address maps to the model ID. tearDown unregisters the receiver only if registered
 * is set.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.time.Duration;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Task for the retroactive pair test. It creates a bond with the device, waits for the expected
 * bond, profile and account key events, and verifies the paired address against the model ID.
 */
final class RetroactivePairTask2 extends BaseTask {

  /**
   * Set only after registration and cleared in tearDown. This matters because unregisterReceiver
   * throws IllegalArgumentException for a receiver that is not registered.
   */
  private boolean registered = false;
  private RetroactivePairReceiver receiver;

  public RetroactivePairTask2() {}

  /** Builds the expected events with their timeouts in seconds, for the target or the secondary component. */
  private final ImmutableList buildExpectedEvents(boolean forTargetDevice) {
    ImmutableListBuilder builder = new ImmutableListBuilder();
    builder.add(Pair.create("Change state to bonding (%s)", forTargetDevice ? 5L : 20L));
    builder.add(Pair.create("Change state to bonded (%s)", 10L));
    if(!forTargetDevice) {
      if(!super.manager.hasSecondaryComponent()) {
        return builder.build();
      }
    }

    // toSeconds truncates, so for example 2500 ms gives a 2 s timeout.
    builder.add(Pair.create("Change profile state to connected (%s)",
        Duration.ofMillis(BleConstants.refreshIntervalMillis).toSeconds()));

    if(forTargetDevice) {
      builder.add(Pair.create("Get account key (%s)", BleConstants.sessionTimeout.toSeconds()));
    }

    return builder.build();
  }

  @Override
  protected final String getTaskName() {
    return "RetroactivePairTask";
  }

  @Override
  public final void tearDown(Context context) {
    Log.d("RetroactivePairTask", "Unregister receiver");
    if(this.registered) {
      context.unregisterReceiver(this.receiver);
      this.registered = false;
    }

    super.tearDown(context);
  }

  @Override
  public final void execute(Context context, Bundle bundle) {
    try {
      String waitEventFormat = "Wait event %s for %s seconds.";
      super.execute(context, bundle);
      if(!FastPairUtils.initServiceConnection(context)) {
        fail(context.getString(R.string.failed_to_initialize_service));
      }

      Handler handler = super.handler;
      String validatorVersion = FastPairUtils.getValidatorVersion(context, handler);
      ScanFilter2 beaconFilter = new ScanFilter2(validatorVersion, 6);
      String addr = FastPairUtils.runDiscoveryAndGetResult(context, handler, beaconFilter);

      // Android's address check rejects null and any string not in the upper-case colon-separated
      // form.
      if(!BluetoothAdapter.checkBluetoothAddress(addr)) {
        String addrStr = BluetoothAddressUtils.formatDeviceAddress(addr);
        Log.d("RetroactivePairTask", String.format("Bluetooth address (%s) is invalid", addrStr));
        addrStr = String.format("Check device address (%s)", addrStr);
        fail(addrStr);
      }

      BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
      BluetoothDevice bluetoothDevice = adapter.getRemoteDevice(addr);
      int bondState = bluetoothDevice.getBondState();
      // 10 is BOND_NONE. The device must start unbonded so that createBond produces the bonding
      // and bonded broadcasts awaited below.
      if(bondState != 10) {
        Log.d("RetroactivePairTask", String.format("Bluetooth (%s) bond state (%s) is not none",
            BluetoothAddressUtils.formatDeviceAddress(bluetoothDevice), bondState));
        super.fail(String.format("Check device state (actual=%s)", bondState));
      }

      BlockingQueue eventQueue = new LinkedBlockingQueue<>();
      BlockingQueue otherEventQueue = new LinkedBlockingQueue<>();
      Log.d("RetroactivePairTask", "Register receiver");
      this.receiver = new RetroactivePairReceiver(bluetoothDevice, eventQueue, otherEventQueue);
      IntentFilter filter = new IntentFilter();
      filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
      filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
      filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
      filter.addAction("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED");
      filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
      filter.addAction("com.google.android.libraries.bluetooth.fastpair.action.SEND_ACCOUNT_KEY");
      // The LE audio connection action exists only from API 33 onward.
      if(Build.VERSION.SDK_INT >= 33) {
        filter.addAction("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED");
      }

      // The receiver is registered before createBond so that the first bonding broadcast is not
      // missed.
      ReceiverCompat.registerReceiver(context, this.receiver, filter);
      this.registered = true;
      if(!bluetoothDevice.createBond()) {
        Log.d("RetroactivePairTask", String.format("Failed to createBond() with (%s)", BluetoothAddressUtils.formatDeviceAddress(bluetoothDevice)));
        super.fail(String.format("Create bond with (%s)", bluetoothDevice));
      }

      List events = this.buildExpectedEvents(true);
      int eventCount = ((RegularImmutableList)events).size;
      int index = 0;
      // Each poll takes the next queued text, so events must arrive in list order; any other text
      // ahead of the expected one fails. A timed-out poll returns null, and the failure then shows
      // the expected text. Example: if "Change state to bonded" arrives where bonding is expected,
      // the task fails with the bonded text.
      while(index < eventCount) {
        Pair pair = (Pair)events.get(index);
        String event = String.format((String)pair.first, bluetoothDevice);
        Long timeout = (Long)pair.second;
        long timeoutSeconds = timeout.longValue();
        super.info(String.format(waitEventFormat, event, timeout));
        String actual = (String)eventQueue.poll(timeoutSeconds, TimeUnit.SECONDS);
        if(!event.equals(actual)) {
          if(actual == null) {
            actual = event;
          }

          fail(actual);
        }

        super.info(event);
        ++index;
      }

      if(super.manager.hasSecondaryComponent()) {
        List secondaryEvents = this.buildExpectedEvents(false);
        int secondaryCount = ((RegularImmutableList)secondaryEvents).size;
        int secondaryIndex = 0;
        while(secondaryIndex < secondaryCount) {
          Pair pair = (Pair)secondaryEvents.get(secondaryIndex);
          String eventFormat = (String)pair.first;
          String secondaryComponent = "Secondary component";
          // The bonding event is announced before the secondary component is known.
          String event = String.format(eventFormat,
              eventFormat.contains("Change state to bonding (%s)") ? secondaryComponent : this.receiver.bondingDevice);

          Long timeout = (Long)pair.second;
          long timeoutSeconds = timeout.longValue();
          super.info(String.format(waitEventFormat, event, timeout));
          String actual = (String)otherEventQueue.poll(timeoutSeconds, TimeUnit.SECONDS);
          // The receiver records bondingDevice before posting the bonding event, so after the poll
          // the expected text is rebuilt with the real device. This lets it compare equal to what
          // was posted.
          if(event.contains(secondaryComponent) && this.receiver.bondingDevice != null) {
            event = String.format(eventFormat, this.receiver.bondingDevice);
          }

          if(!event.equals(actual)) {
            if(actual == null) {
              actual = event;
            }

            super.fail(actual);
          }

          super.info(event);
          ++secondaryIndex;
        }
      }

      super.info(context.getString(R.string.retroactive_pair_snackbar));
      // This is a fixed sleep rather than waiting for an event, giving the user time to tap Save.
      Duration saveWait = BleConstants.fifteenSecondTimeout;
      super.info(String.format(Locale.ENGLISH, "Wait clicking \"Save\" on half-sheet for %s ms.", saveWait.toMillis()));
      Thread.sleep(saveWait.toMillis());
      String modelId = this.modelId;
      // The model ID is upper-cased with a fixed locale so the result does not depend on the
      // phone's locale.
      ValidatorResponse filterResult = ValidatorInTestService.sharedState.filterAddressesByModelId(ImmutableList.of(addr), modelId.toUpperCase(Locale.ENGLISH));
      if(!filterResult.isSuccessful()) {
        super.fail(String.format(Locale.ENGLISH, "Filter address(%s) by model id(%s) failed: %s",
            BluetoothAddressUtils.formatDeviceAddress(addr), modelId, filterResult.getError()));
      }

      // Success ends the task here. Otherwise every cached address is listed in the failure
      // message.
      if(filterResult.getAddresses().contains(addr)) {
        super.info(String.format(Locale.ENGLISH, "Verify that the paired address(%s) is the model ID(%s) for this test.",
            BluetoothAddressUtils.formatDeviceAddress(addr), modelId));
        return;
      }

      StringBuilder cachedAddresses = new StringBuilder();
      for(String cachedAddress : (List<String>)filterResult.getAddresses()) {
        cachedAddresses.append(String.format(Locale.ENGLISH, "[%s]", BluetoothAddressUtils.formatDeviceAddress(cachedAddress)));
      }

      super.fail(String.format(Locale.ENGLISH, "Filter address by model ID from cache size: %d, contains: %s\nThe address(%s) and model ID(%s) could not be mapped from the cache.\n%s",
          filterResult.getAddresses().size(), cachedAddresses, BluetoothAddressUtils.formatDeviceAddress(addr), modelId,
          context.getString(R.string.retroactive_pair_snackbar)));
    } catch(Throwable thrown) {
      // Rethrows any throwable, including InterruptedException from poll or sleep, without
      // wrapping it, even though execute declares no checked exceptions.
      throw sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
