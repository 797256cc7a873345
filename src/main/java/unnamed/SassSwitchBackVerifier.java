/*
 * Checks that a provider switches its connection back to the primary phone after a secondary phone
 * takes it, in a single-point or a multipoint variant chosen by the inherited singlePoint flag.
 * execute binds the validator connection service with handler2 as the reply messenger and
 * registers receiver for A2DP and headset state changes. It then runs the primary or the secondary
 * script, as the bundle flag selects. The scripts block on public CountDownLatch fields: the
 * message handler counts them down on peer status messages, and the receiver counts them down on
 * profile changes of device2. A latch must exist before the event that releases it, since
 * releaseLatch ignores null.
 */
package unnamed;

import android.Manifest;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import com.google.location.nearby.apps.fastpair.validator.sass.ValidatorConnectionService;
import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class SassSwitchBackVerifier extends SassModuleTask {
    /**
     * Every connect uses this device, and the receiver filters on it. It must be set before
     * receiver is registered, since the receiver dereferences it.
     */
    public BluetoothDevice device2;
    /**
     * Set by the message handler when a switch-back status carries result -1. The primary checks
     * it after each latch wait.
     */
    public boolean forceFailed;
    public CountDownLatch bindLatch;
    public CountDownLatch secondaryLatch;
    /**
     * disconnectedLatch and connectedLatch are created with count 2, one per profile broadcast
     * (A2DP and headset), so a wait on either ends once both profiles have changed state.
     */
    public CountDownLatch disconnectedLatch;
    public CountDownLatch connectedLatch;
    public CountDownLatch multiConnectLatch;
    final Handler handler2;
    public CountDownLatch v2vLatch;
    private V2vServiceConnection serviceConnection;
    private final BroadcastReceiver receiver;

    /**
     * The latch is replaced before message 5 is sent, so a reply cannot hit a stale one. The
     * handler releases it only when the reported V2V state is true, so a false reply, or no reply
     * within 500 ms, aborts.
     */
    private void checkV2vConnection() throws InterruptedException {
        v2vLatch = new CountDownLatch(1);
        V2vServiceConnection connection = serviceConnection;
        Message message = new Message();

        message.what = 5;
        connection.sendMessage(message);
        if (awaitLatch(v2vLatch, 500)) {
            logFailure("Lost V2V connection. Please go back to Test-device page and set " +
                    "up primary and secondary phone again.");
            abortWithFailure("Check V2V connection.");
        }

        logInfo("Check V2V connection.");
    }

    /**
     * Sleeps 3 s and then fails with "<type> timeout", for example "Primary gets initial
     * connection timeout".
     */
    private void waitForSecondary(String type) throws InterruptedException {
        Log.i("SassSwitchBackVerModule", "wait for secondary result");
        Thread.sleep(3000);
        abortWithFailure(timeoutMessage(type));
    }

    /**
     * Tries switch-back up to 3 times, 1 s apart, stopping at the first success. The failure
     * message is posted as a failure each time, and the third one ends the task.
     */
    private void requestSwitchBack() throws InterruptedException {
        ValidatorService validator = ValidatorInTestService.sharedState;
        for (int i = 1; i <= 3; i++) {
            BluetoothDevice device = device2;
            Bundle bundle;
            ValidatorInTestService service = validator.getService();
            // A missing service counts as a failed attempt with reason "No service", so it is
            // retried like any other failure.
            if (service == null) {
                bundle = BundleUtils2.failureBundle("No service");
            } else {
                bundle = new Bundle();
                bundle.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE",
                        "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_SWITCH_BACK");
                bundle.putParcelable("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_DEVICE",
                        device);
                bundle = service.invokeOnLocal("sassSwitchBack", bundle);
            }
            ValidatorResponse result = new ValidatorResponse(bundle);
            if (result.isSuccess()) {
                break;
            }
            // For example, a second failed attempt logs "[2] times: <reason>".
            String message = String.format(Locale.getDefault(),
                    "[%d] times: %s", i, result.getFailureReason());
            if (i == 3) {
                abortWithFailure(message);
            }
            logFailure(message);
            Thread.sleep(1000);
        }
    }

    /**
     * Sends status -1 for the given test type. -1 is the result code on which the message handler
     * sets forceFailed and releases the waiting latches.
     */
    private void sendFailure(String pointType) {
        SpotTestRequestMessage message = FlagRegistry.buildStatusMessage(-1, pointType);
        serviceConnection.sendRequest(message);
    }

    private static String timeoutMessage(String stage) {
        return stage.concat(" timeout");
    }

    /**
     * With a nonzero timeout it returns true when the wait expired; for example,
     * awaitLatch(v2vLatch, 500) is true if no count-down came within 500 ms. A timeout of 0 waits
     * with no limit, and the callers that pass 0 ignore the result.
     */
    private static boolean awaitLatch(CountDownLatch latch, long timeout)
            throws InterruptedException {
        boolean timeoutFlag;
        if (timeout == 0) {
            latch.await();
            timeoutFlag = true;
        } else {
            boolean waitResult = latch.await(timeout, TimeUnit.MILLISECONDS);
            timeoutFlag = !waitResult;
        }
        return timeoutFlag;
    }

    /**
     * A latch that has not been created yet ignores the event, so broadcasts or messages that
     * arrive before their step creates the latch are lost.
     */
    public static void releaseLatch(CountDownLatch latch) {
        if (latch != null) {
            latch.countDown();
        }
    }

    @Override
    protected String getTaskName() {
        return "22Task";
    }

    /**
     * Both calls share one try block. When the receiver was never registered, the
     * IllegalArgumentException also skips unbindService.
     */
    @Override
    public void onInit(Context context) {
        super.onInit(context);
        try {
            context.unregisterReceiver(receiver);
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException ig) {
            Log.w("SassSwitchBackVerModule", "unregisterReceiver/unbind error", ig);
        }
    }

    @Override
    public void execute(Context context, Bundle param) {
        try {
            super.execute(context, param);

            serviceConnection = new V2vServiceConnection();
            Intent intent = new Intent(context, ValidatorConnectionService.class);

            Log.i("SassSwitchBackVerModule", "start bind");
            // The reply messenger and bindLatch are in place before bindService. Message 4 on
            // handler2 releases bindLatch, and the wait below has no time limit unless the
            // connection already reports connected.
            serviceConnection.replyMessenger = new Messenger(handler2);
            bindLatch = new CountDownLatch(1);
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            if (!serviceConnection.connected) {
                awaitLatch(bindLatch, 0);
            }
            Log.i("SassSwitchBackVerModule", "get service");
            boolean isPrimary = param.getBoolean(
                    "com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_IS_PRIMARY");
            device2 = param.getParcelable("SassModule.EXTRA_DEVICE");

            // Registered only after device2 is read, since every broadcast is matched against its
            // address. Senders must hold BLUETOOTH_PRIVILEGED.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            ReceiverCompat.registerReceiver(context, receiver, intentFilter,
                    Manifest.permission.BLUETOOTH_PRIVILEGED);

            if (singlePoint) {
                if (isPrimary) {
                    Log.i("SassSwitchBackVerModule", "primary single point start");
                    Log.i("SassSwitchBackVerModule", "Check V2V connection");
                    checkV2vConnection();

                    if (!connectAndWait(device2)) {
                        waitForSecondary("Primary gets initial connection");
                    }
                    logInfo("Primary gets initial connection");

                    String testType = "switch back single-point";
                    // Status 3 is the single-point code on which the message handler releases
                    // secondaryLatch, which the secondary branch waits on with no limit. Both
                    // count-2 latches exist before it is sent.
                    SpotTestRequestMessage requestMessage =
                            FlagRegistry.buildStatusMessage(3, testType);
                    disconnectedLatch = new CountDownLatch(2);
                    connectedLatch = new CountDownLatch(2);
                    serviceConnection.sendRequest(requestMessage);

                    Log.i("SassSwitchBackVerModule", "wait for connection stealth");
                    // Waits up to 60 s for both profiles to disconnect. forceFailed is also
                    // checked because a -1 report counts each latch down twice, which ends the
                    // wait early without a real disconnect.
                    if (awaitLatch(disconnectedLatch, 60000) || forceFailed) {
                        String info = String.format(Locale.ENGLISH, "Secondary force failed: %b",
                                forceFailed);
                        logFailure(info);
                        waitForSecondary("Secondary steals connection from primary");
                    }
                    logInfo("Secondary steals connection from primary");

                    Log.i("SassSwitchBackVerModule", "wait for switching back");
                    // Then waits up to 15 s for both profiles of device2 to reconnect to this
                    // phone.
                    if (awaitLatch(connectedLatch, 15000) || forceFailed) {
                        String info = String.format(Locale.ENGLISH, "Secondary force failed: %b",
                                forceFailed);
                        logFailure(info);
                        waitForSecondary("Provider switches back connection to primary");
                    }
                    logInfo("Provider switches back connection to primary");
                    Thread.sleep(3000);
                } else {
                    secondaryLatch = new CountDownLatch(1);
                    awaitLatch(secondaryLatch, 0);
                    Log.i("SassSwitchBackVerModule", "secondary single point start");

                    String type = "switch back single-point";
                    List<ConnectionConfig> list = new ArrayList<>();
                    // Each failure path sends the step list built so far, ending in the failed
                    // step, then a -1 status, before aborting.
                    if (!connectAndWait(device2)) {
                        list.add(new ConnectionConfig(3, false));
                        serviceConnection.sendRequest(FlagRegistry.buildStepList(type, list));
                        sendFailure(type);
                        abortWithFailure(timeoutMessage("Secondary steals connection from primary"));
                    }
                    logInfo("Secondary steals connection from primary");

                    list.add(new ConnectionConfig(3, true));
                    // Created before requestSwitchBack, so disconnect broadcasts that arrive
                    // during its retries are counted.
                    disconnectedLatch = new CountDownLatch(2);
                    requestSwitchBack();

                    Log.i("SassSwitchBackVerModule", "wait for switching back");
                    if (awaitLatch(disconnectedLatch, 15000)) {
                        list.add(new ConnectionConfig(4, false));
                        serviceConnection.sendRequest(FlagRegistry.buildStepList(type, list));
                        sendFailure(type);
                        abortWithFailure(timeoutMessage("Provider switches back connection to primary"));
                    }
                    logInfo("Provider switches back connection to primary");

                    list.add(new ConnectionConfig(4, true));
                    // On success the list holds steps 3 and 4, both passed, and is sent in one
                    // message.
                    serviceConnection.sendRequest(FlagRegistry.buildStepList(type, list));
                }
            } else {
                String MSP_TYPE = "switch back multi-point";
                if (isPrimary) {
                    Log.i("SassSwitchBackVerModule", "primary multi point start");
                    Log.i("SassSwitchBackVerModule", "Check V2V connection");
                    checkV2vConnection();

                    multiConnectLatch = new CountDownLatch(1);
                    if (!connectAndWait(device2)) {
                        abortWithFailure(timeoutMessage("Primary gets initial connection"));
                    }
                    logInfo("Primary gets initial connection");

                    SpotTestRequestMessage requestMessage =
                            FlagRegistry.buildStatusMessage(2, MSP_TYPE);
                    serviceConnection.sendRequest(requestMessage);

                    Log.i("SassSwitchBackVerModule",
                            "wait for secondary connect and then disconnect provider");
                    if (awaitLatch(multiConnectLatch, 70000) || forceFailed) {
                        String info = String.format(Locale.ENGLISH,
                                "Secondary force failed: %b", forceFailed);
                        logFailure(info);
                        abortWithFailure("Provider switches back to disconnect secondary");
                    }
                    logInfo("Provider switches back to disconnect secondary");

                    Thread.sleep(2000);
                    // After a 2 s pause, both profile types 2 and 1 must still be connected to
                    // device2 on this phone; otherwise the run fails.
                    if (!isProfileTypeConnected(2, device2) ||
                            !isProfileTypeConnected(1, device2)) {
                        abortWithFailure("Primary still connected.");
                    }
                    logInfo("Primary still connected.");
                } else {
                    secondaryLatch = new CountDownLatch(1);
                    awaitLatch(secondaryLatch, 0);
                    Log.i("SassSwitchBackVerModule", "secondary multi point start");

                    List<ConnectionConfig> list = new ArrayList<>();
                    disconnectedLatch = new CountDownLatch(2);
                    if (!connectAndWait(device2)) {
                        list.add(new ConnectionConfig(2, false));
                        serviceConnection.sendRequest(FlagRegistry.buildStepList(
                                MSP_TYPE, list));
                        sendFailure(MSP_TYPE);
                        abortWithFailure(timeoutMessage("Secondary gets initial connection"));
                    }
                    logInfo("Secondary gets initial connection");

                    list.add(new ConnectionConfig(2, true));
                    // Latency runs from just before the first switch-back request until the 7 s
                    // disconnect wait returns. For example, both disconnects arriving 1200 ms
                    // after the start give about 1200, cast to int for the last list entry.
                    long currentTimeMillis = System.currentTimeMillis();
                    requestSwitchBack();

                    Log.i("SassSwitchBackVerModule", "wait for switching back to disconnect secondary");
                    if (awaitLatch(disconnectedLatch, 7000)) {
                        list.add(new ConnectionConfig(3, false));
                        serviceConnection.sendRequest(FlagRegistry.buildStepList(MSP_TYPE, list));
                        sendFailure(MSP_TYPE);
                        abortWithFailure(timeoutMessage("Provider switches back to disconnect secondary"));
                    }
                    long latency = System.currentTimeMillis() - currentTimeMillis;
                    logInfo("Provider switches back to disconnect secondary");

                    SpotTestRequestMessage requestMessage =
                            FlagRegistry.buildStatusMessage(4, MSP_TYPE);
                    serviceConnection.sendRequest(requestMessage);

                    list.add(new ConnectionConfig((int) latency));
                    serviceConnection.sendRequest(FlagRegistry.buildStepList(MSP_TYPE, list));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable propagates unchanged. The
        // return type only lets execute write throw.
        throw (T) thrown;
    }

    public SassSwitchBackVerifier() {
        super();

        // handler2 processes messages on the main looper, so the blocking latch waits in execute
        // can only be released by it when execute runs on another thread.
        handler2 = new SwitchBackMessageHandler(this, Looper.getMainLooper());

        receiver = new SwitchBackBluetoothReceiver(this);
    }
}
