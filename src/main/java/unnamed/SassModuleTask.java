/*
 * Base for SASS test tasks. execute reads the target device and its role from the task bundle,
 * picks the audio clip for that role, and requests headset and A2DP profile proxies, waiting on a
 * latch with a count of two. It then disconnects every bonded device, so subclasses must call
 * super.execute before their own steps. The connect, disconnect and SCO helpers read the proxies
 * from AtomicReferences and skip their work when a proxy is null. awaitEvent drives a command and
 * returns the first accepted event bundle, while onInit releases the player, disconnects bonded
 * devices and closes both proxies.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implements SASS module test task.
 */
public abstract class SassModuleTask extends BaseTask {
  private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
  /**
   * execute hands this listener the latch that is awaited for both proxies.
   */
  private final ProfileServiceListener profileListener = new ProfileServiceListener(this);
  /**
   * Headset proxy slot read by the helpers below. A null value makes them skip their work or
   * report the device as not connected.
   */
  public final AtomicReference headsetProfile = new AtomicReference();
  public final AtomicReference a2dpProfile = new AtomicReference();
  public AudioPlayer audioPlayer;
  public BluetoothDevice device;
  public boolean singlePoint;
  /**
   * Role flag from the task bundle, true by default. It selects both the log prefix and the audio
   * clip.
   */
  public boolean primary;
  public final ConnectionTracker connectionTracker = new ConnectionTracker();

  /**
   * For example, on a secondary task prefixLog("x") returns "[Secondary]x".
   */
  public final String prefixLog(String message) {
    return String.format("%s%s", (primary != true) ? "[Secondary]" : "[Primary]", message);
  }

  /**
   * The message is formatted before the prefix is added, so the role tag never passes through
   * format. For example, formatLog("n=%d", 3) on a primary task gives "[Primary]n=3".
   */
  protected final String formatLog(String format, Object... args) {
    String newMessage = String.format(format, args);
    return String.format("%s%s", (primary != true) ? "[Secondary]" : "[Primary]", newMessage);
  }

  public final String message(String text) {
    return prefixLog(text);
  }

  public final String formatMessage(String format, Object... args) {
    return formatLog(format, args);
  }

  /** Reports a failed step: the task ends with this message as its failure. */
  public final void reportError(String message) {
    abortWithFailure(message);
  }

  public final void reportInfo(String message) {
    logInfo(message);
  }

  /**
   * Does nothing until execute has created the player; otherwise it starts the wrapped MediaPlayer
   * directly.
   */
  public final void startPlayback() {
    if (audioPlayer != null) {
      ((MediaPlayer) audioPlayer.mediaPlayer).start();
    }
  }

  public final void stopPlayback() {
    if (audioPlayer != null) {
      audioPlayer.stop();
    }
  }

  /**
   * Any type other than BluetoothProfile.HEADSET (1) is looked up on the A2DP proxy.
   */
  protected final boolean isProfileTypeConnected(int profileType, BluetoothDevice device) {
    if (profileType == BluetoothProfile.HEADSET) {
      return isProfileConnected((BluetoothProfile) headsetProfile.get(), device);
    } else {
      return isProfileConnected((BluetoothProfile) a2dpProfile.get(), device);
    }
  }

  /**
   * Registers the connection receiver before starting either connect, so that an early broadcast
   * is not missed. It then waits up to BleConstants.refreshIntervalMillis on the receiver's latch
   * and returns true only when the latch opened in time.
   */
  public final boolean connectAndWait(BluetoothDevice device) throws InterruptedException {
    long waitMs = BleConstants.refreshIntervalMillis;
    logInfo(formatLog("Connecting to device and wait connection event for %dms.", waitMs));
    // Registers connected broadcast.
    ProfileConnectionReceiver receiver = new ProfileConnectionReceiver(this,
        new DisconnectListener(this, 2), device);
    Context context = getContext();
    receiver.setRetryEnabled(false);
    receiver.register(context);
    // Initiates connection.
    connectProfile((BluetoothProfile) headsetProfile.get(), device);
    connectProfile((BluetoothProfile) a2dpProfile.get(), device);
    // Waits for connected broadcast.
    boolean connected = receiver.connectedLatch.await(waitMs, TimeUnit.MILLISECONDS);
    // Unregisters connected broadcast receiver.
    try {
      // Unregister errors are logged and swallowed, so they cannot replace the connection result.
      getContext().unregisterReceiver(receiver);
    } catch (IllegalArgumentException | NullPointerException e) {
      Log.w("SassModuleTask", "unregisterReceiver error");
    }
    // Idles for a while so that not interrupt BT operations.
    if (connected) {
      logInfo(prefixLog("Profile connected and idle 5 sec to prevent interrupting BT operation."));
      Thread.sleep(5000);
    }
    return connected == true;
  }

  /**
   * A null bonded set is skipped. For each bonded device, both its headset and A2DP links are
   * dropped.
   */
  protected final void disconnectBondedDevices() {
    BluetoothAdapter adapter = this.adapter;
    Set devices = adapter.getBondedDevices();
    if (devices != null) {
      Iterator iterator = devices.iterator();
      while (iterator.hasNext()) {
        disconnectDevice((BluetoothDevice) iterator.next());
      }
    }
  }

  protected final void disconnectDevice(BluetoothDevice device) {
    disconnectProfile((BluetoothProfile) headsetProfile.get(), device);
    disconnectProfile((BluetoothProfile) a2dpProfile.get(), device);
  }

  /**
   * Does nothing unless the headset proxy lists the device. Otherwise it returns audio to normal
   * mode and turns off SCO, speakerphone and A2DP routing.
   */
  protected final void resetScoAudio(Context context, BluetoothDevice device) {
    BluetoothProfile profile = (BluetoothProfile) headsetProfile.get();
    if (profile == null || !isProfileConnected(profile, device)) {
      return;
    }
    AudioManager manager = context.getSystemService(AudioManager.class);
    manager.setMode(AudioManager.MODE_NORMAL);
    manager.stopBluetoothSco();
    manager.setBluetoothScoOn(false);
    manager.setSpeakerphoneOn(false);
    manager.setBluetoothA2dpOn(false);
  }

  /**
   * Stops and releases the player and clears the field, so a later startPlayback does nothing. It
   * then drops bonded links and closes the headset (1) and A2DP (2) proxies.
   */
  @Override
  public void onInit(Context context) {
    if (audioPlayer != null) {
      audioPlayer.stop();
      if (audioPlayer.mediaPlayer != null) {
        ((MediaPlayer) audioPlayer.mediaPlayer).release();
      }
      audioPlayer = null;
    }
    disconnectBondedDevices();
    BluetoothAdapter adapter = this.adapter;
    adapter.closeProfileProxy(1, (BluetoothProfile) headsetProfile.get());
    adapter.closeProfileProxy(2, (BluetoothProfile) a2dpProfile.get());
  }

  @Override
  public void execute(Context context, Bundle taskParam) {
    try {
      // Proxy wait in seconds, 5 when the bundle lacks the key.
      int timeout = taskParam.getInt("SassModule.EXTRA_GET_PROXY_TIMEOUT", 5);
      device = (BluetoothDevice) taskParam.getParcelable("SassModule.EXTRA_DEVICE");
      // Without a target device, no further setup is done.
      if (device == null) {
        abortWithFailure("No target device");
        return;
      }
      singlePoint = taskParam.getBoolean(
          "com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_IS_SINGLE_POINT");
      String mode = "multi-point";
      if (singlePoint == true) {
        mode = "single-point";
      }
      logInfo("SASS mode type: ".concat(mode));
      // The role defaults to primary when the extra is absent.
      primary = taskParam.getBoolean(
          "com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_IS_PRIMARY", true);
      FastPairUtils.triggerServiceConnection(context);
      int audioFileRes = R.raw.sass_100_and_keep_multipoint_connected;
      if (primary != true) {
        audioFileRes = R.raw.sass_100_and_disconnect_to_trigger_multipoint_switch;
      }
      audioPlayer = new AudioPlayer(context, audioFileRes);
      // The count of 2 is one per proxy requested below. The latch is handed to the listener
      // before either request, so no callback can arrive before the listener holds it.
      CountDownLatch countDownLatch = new CountDownLatch(2);
      // Fetches profile proxies for a2dp and headset.
      ProfileServiceListener listener = profileListener;
      int mConnectedHeadset = ProfileServiceListener.NO_PROFILE;
      listener.readyLatch = countDownLatch;
      BluetoothAdapter adapter = this.adapter;
      // Profile 1 is BluetoothProfile.HEADSET and 2 is A2DP. A false return means the request was
      // not made, and the task fails.
      boolean isHeadsetProxyAvailable = adapter.getProfileProxy(context, listener, 1);
      if (!isHeadsetProxyAvailable) {
        abortWithFailure("Profile proxy for headset not available");
      }
      boolean isA2dpProxyAvailable = adapter.getProfileProxy(context, listener, 2);
      if (!isA2dpProxyAvailable) {
        abortWithFailure("Profile proxy for a2dp not available");
      }
      // A timeout fails with a generic message because either proxy may be the one that is
      // missing.
      if (!countDownLatch.await(timeout, TimeUnit.SECONDS)) {
        abortWithFailure("Profile proxy not available");
      }
      // Later connection steps start from a state with no bonded device connected.
      disconnectBondedDevices();
      logInfo("Initialization complete");
      Thread.sleep(3000);
    } catch (Throwable thrown) {
      // sneakyThrow rethrows the original Throwable unchanged; the throw keyword here only
      // satisfies the compiler.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Calls connect only when the proxy exists and does not already list the device. The call goes
   * through ProfileMethod by reflection, and a ProfileCallException is only logged, so one failed
   * profile does not stop the other.
   */
  private static final void connectProfile(BluetoothProfile profile, BluetoothDevice device) {
    if (profile != null && !isProfileConnected(profile, device)) {
      try {
        new ProfileMethod(profile).getMethod("connect", BluetoothDevice.class).invoke(device);
      } catch (ProfileCallException exception) {
        Log.w("SassModuleTask", String.format(
            "Although it still works, keep this log to record: failed to connect profile for "
                + "%s, %s, %s", device, exception, exception.getCause()));
      }
    }
  }

  /**
   * Mirror of connectProfile: it acts only on a device the proxy lists, and failures are only
   * logged.
   */
  private static final void disconnectProfile(BluetoothProfile profile, BluetoothDevice device) {
    if (profile != null && isProfileConnected(profile, device)) {
      try {
        new ProfileMethod(profile).getMethod("disconnect", BluetoothDevice.class).invoke(device);
      } catch (ProfileCallException exception) {
        Log.w("SassModuleTask", String.format(
            "Although it still works, keep this log to record: failed to disconnect profile for "
                + "%s, %s, %s", device, exception, exception.getCause()));
      }
    }
  }

  /**
   * A null proxy counts as not connected. Otherwise the result is whether the proxy's connected
   * list contains the device.
   */
  protected static final boolean isProfileConnected(BluetoothProfile profile,
      BluetoothDevice device) {
    if (profile == null) {
      return false;
    }
    List devices = profile.getConnectedDevices();
    return devices.contains(device);
  }

  /**
   * Runs the command on the in-test service and waits for one event bundle that the filter
   * accepts; null when none came within the timeout.
   */
  public final Bundle awaitEvent(Runnable command, DeviceQuery filter, long timeoutMillis)
      throws InterruptedException {
    // The command is wrapped as CommandAdapter mode 7 and paired with StopAction mode 12. An empty
    // result list becomes null; otherwise the first collected bundle is returned.
    List results =
        collectResults(new CommandAdapter(command, 7), new StopAction(12), filter, timeoutMillis, 1);
    return results.isEmpty() ? null : (Bundle) results.get(0);
  }

  /**
   * Delegates unchanged to awaitEvent.
   */
  public final Bundle runAndAwait(Runnable command, DeviceQuery filter, long timeoutMillis)
      throws InterruptedException {
    return awaitEvent(command, filter, timeoutMillis);
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
