/*
 * Runs one side of a two-phone check that a multipoint provider switches its active connection and
 * reports the expected notification events. execute first aborts if the in-test service lacks any
 * required event type. It then binds the validator connection service and follows the primary or
 * the secondary script, chosen by the inherited primary flag. The two scripts move each other
 * forward through requests sent on the shared connection and through latches handed to the message
 * handler given to bindValidator. Before aborting, most failure paths send REQUEST_FORCE_FAIL on
 * the connection, and checked exceptions leave execute unchecked through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;

import com.google.location.nearby.apps.fastpair.validator.sass.ValidatorConnectionService;
import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The class holds states and execute routines for switching active multipoint connections
 * validation.
 */
public final class SassSwitchActiveVerifier extends SassModuleTask {
  /** The V2V connection to control multipoint features. */
  private V2vServiceConnection connection;

  /** The list of event types required in the test process. */
  static final ImmutableList<String> requiredEventTypes =
      ImmutableList.of(
          "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_SWITCH_ACTIVE",
          "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_ACK",
          "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_SASS_NOTIFY_MULTIPOINT_SWITCH_EVENT",
          "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_SESSION_NONCE");

  /**
   * Every result payload is compared to this single byte with Arrays.equals, so a null payload or
   * one of any other length fails the check. The secondary branch also sends these bytes as the
   * payload of its success results.
   */
  public static final byte[] expectedEvent = new byte[] {100};

  /**
   * A null connection means the bind did not complete within its 2 s wait; this fails the test
   * before any step uses the connection.
   */
  private void reportConnection(V2vServiceConnection connection) {
    if (connection != null) {
      logInfo(prefixLog("[V2V connection] Connection ready."));
    } else {
      abortWithFailure(prefixLog("[V2V connection] Failed."));
    }
  }

  /**
   * Starts playback and logs which tone resource the player holds, then sleeps 3 s so the tone
   * plays for that long before the caller's next step.
   */
  private void playTone() throws InterruptedException {
    startPlayback();
    logInfo(
        formatLog(
            "[PlayMusic] Start playing: %s.",
            audioPlayer.resourceId == R.raw.mp3_1000hz_tone_0_4s_timeout_10s ? "TONE_1K_HZ" : "TONE_100_HZ"));
    Thread.sleep(3000L);
  }

  /**
   * A false return from await means the timeout passed with no count-down. REQUEST_FORCE_FAIL is
   * then sent on the connection before failing locally; for example, a timeout of 8000 yields the
   * message " 8000 ms timeout.".
   */
  private void awaitResult(CountDownLatch latch, long timeout, V2vServiceConnection connection)
      throws InterruptedException {
    if (!latch.await(timeout, TimeUnit.MILLISECONDS)) {
      connection.sendRequest(FlagRegistry.buildRequest("REQUEST_FORCE_FAIL"));
      abortWithFailure(formatLog(" %d ms timeout.", timeout));
    }
  }

  /**
   * If the action throws ExecutionException or InterruptedException, REQUEST_FORCE_FAIL is sent on
   * the connection and the same exception is rethrown, so execute's outer catch still receives it.
   */
  private static void runStep(Action2 action, V2vServiceConnection connection)
      throws InterruptedException, ExecutionException {
    try {
      action.run();
    } catch (ExecutionException | InterruptedException exception) {
      connection.sendRequest(FlagRegistry.buildRequest("REQUEST_FORCE_FAIL"));
      throw exception;
    }
  }

  /**
   * Works like runStep but returns the supplier's value. Any Exception sends REQUEST_FORCE_FAIL
   * before being rethrown, and the caller casts the value to the type that its step yields.
   */
  private static Object callStep(CapabilitySupplier supplier, V2vServiceConnection connection)
      throws InterruptedException, ExecutionException {
    try {
      return supplier.get();
    } catch (Exception exception) {
      connection.sendRequest(FlagRegistry.buildRequest("REQUEST_FORCE_FAIL"));
      throw exception;
    }
  }

  /**
   * Waits with no time limit, so the step continues only once the latch is counted down.
   * Afterwards, the error flag that execute handed to the message handler decides whether the wait
   * ended in a failure.
   */
  private void awaitPrimary(CountDownLatch completeLatch, AtomicBoolean errored)
      throws InterruptedException {
    completeLatch.await();
    if (errored.get()) {
      abortWithFailure(prefixLog(" Exception on primary."));
    }
  }

  @Override
  protected String getTaskName() {
    return "SassSwitchActiveVerificationTask";
  }

  /**
   * Unbinds a connection left over from an earlier run and clears the field, so execute starts
   * from a fresh bind.
   */
  @Override
  public void onInit(Context context) {
    super.onInit(context);
    if (connection != null) {
      context.unbindService(connection);
    }
    connection = null;
  }

  /**
   * Replies from the bound service go through connectionTracker to a LatchMessageHandler that
   * wraps resultCallback and holds bindLatch. After binding, the method waits up to 2 s for that
   * latch. On timeout it unbinds and returns null, which reportConnection turns into a failure.
   */
  private V2vServiceConnection bindValidator(
      Context context, PermissionResultCallback resultCallback) throws InterruptedException {
    V2vServiceConnection connection = new V2vServiceConnection();
    CountDownLatch bindLatch = new CountDownLatch(1);
    LatchMessageHandler bindHandler = new LatchMessageHandler(bindLatch, resultCallback, 0);
    connectionTracker.callback = bindHandler;
    connection.replyMessenger = new Messenger(connectionTracker);
    Intent intent = new Intent(context, ValidatorConnectionService.class);
    context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    if (!bindLatch.await(2_000L, TimeUnit.MILLISECONDS)) {
      context.unbindService(connection);
      return null;
    }
    return connection;
  }

  @Override
  public void execute(Context context, Bundle env) {
    try {
      super.execute(context, env);
      List<String> eventTypes =
          ValidatorInTestService.sharedState.getSupportedOperations().getSupportedOperations();
      // Each required type must be in the service's supported list. The break stops at the first
      // missing type, so only one failure is reported.
      for (String event : requiredEventTypes) {
        if (!eventTypes.contains(event)) {
          abortWithFailure(prefixLog(context.getString(R.string.failed_service_not_supported)));
          break;
        }
      }
      if (primary) {
        // switchCallback goes to the message handler and is read after each latch wait below, so
        // each of the three checks sees the value it holds at that moment.
        AtomicReference<byte[]> switchCallback = new AtomicReference<>();
        CountDownLatch connectLatch = new CountDownLatch(1);
        CountDownLatch switchActiveLatch = new CountDownLatch(1);
        CountDownLatch completeLatch = new CountDownLatch(1);
        connection = bindValidator(context,
            new V2vMessageHandler(
                this, switchCallback, connectLatch, switchActiveLatch, completeLatch, 0));
        reportConnection(connection);

        logInfo(prefixLog("[Step 1] Connecting to provider."));
        runStep(
            new MultipointStateAction(this, 1),
            connection
        );
        logInfo(prefixLog("[Step 2] Get SASS Capability."));
        byte[] capabilities = (byte[]) callStep(
            new CapabilityFetcher(this, 0),
            connection
        );
        // At least three bytes are needed because the flags sit at index 2. A short or null reply
        // sends REQUEST_FORCE_FAIL and returns without going further.
        if (capabilities == null || capabilities.length < 3) {
          connection.sendRequest(FlagRegistry.buildRequest("REQUEST_FORCE_FAIL"));
          abortWithFailure(prefixLog("[GetCapability] Invalid capability format."));
          return;
        }
        // Capability flags are carried in the third byte.
        byte capabilityBitmap = capabilities[2];
        // The byte is sign-extended to int before masking, which does not change the result: byte
        // 0x80 is -128, becomes 0xFFFFFF80, and & 0x80 still gives 0x80. For example, a third byte
        // of 0x40 gives supportMP true and hasMP false, so the check below passes and the state
        // step with argument 0 runs. A byte of 0x80 alone leaves both false and aborts.
        boolean onActive = (capabilityBitmap & 0x80) != 0;
        boolean hasMP = (capabilityBitmap & 0x20) != 0;
        boolean supportMP = (capabilityBitmap & 0x40) != 0;

        if (!supportMP && !hasMP) {
          connection.sendRequest(FlagRegistry.buildRequest("REQUEST_FORCE_FAIL"));
          abortWithFailure(prefixLog("[GetCapability] Multipoint not supported."));
          return;
        }
        logInfo(formatLog("[GetCapability] Decode done, sass=%s, configurable=%s, multipoint=%s.",
            onActive, supportMP, hasMP));

        // When multipoint is off but configurable, this step runs first, and the 3 s sleep delays
        // the request for the secondary to connect.
        if (!hasMP) {
          runStep(
              new MultipointStateAction(this, 0),
              connection
          );
          Thread.sleep(3_000L);
        }

        logInfo(prefixLog("[Step 3.1.1] Request secondary connect and play music."));
        connection.sendRequest(FlagRegistry.buildRequest("REQUEST_CONNECT"));
        logInfo(prefixLog("[Step 3.1.2] Wait for secondary connection result."));
        awaitResult(connectLatch, 65_000, connection);
        logInfo(prefixLog("[Step 3.1.3] Verify secondary connection result."));
        byte[] eventData = switchCallback.get();
        if (!Arrays.equals(expectedEvent, eventData)) {
          abortWithFailure(prefixLog("[Connect] Secondary failed to connect."));
        } else {
          logInfo(prefixLog("[Connect] Secondary connected and is playing music."));
        }

        logInfo(prefixLog("[Step 4.1.1] Plays music."));
        playTone();
        logInfo(prefixLog("[Step 4.1.2] Switch active primary."));
        runStep(
            new MultipointStateAction(this, 2),
            connection
        );
        logInfo(prefixLog("[Step 4.1.3] Wait for secondary receiving notification event."));
        awaitResult(switchActiveLatch, 8_000L, connection);
        logInfo(prefixLog("[Step 4.1.4] Verify secondary receiving notification event result."));
        eventData = switchCallback.get();
        if (!Arrays.equals(expectedEvent, eventData)) {
          abortWithFailure(prefixLog("[SwitchActivePrimary] Secondary received wrong notification event."));
        } else {
          logInfo(prefixLog("[SwitchActivePrimary] Secondary received correct notification event."));
        }

        // Runs the console-result runnable and waits up to 5 s for an event that the predicate
        // accepts. A null Bundle is handled as no event and sends REQUEST_FORCE_FAIL.
        Bundle result = awaitEvent(
            new ConsoleResultRunnable(this, connection, 4, /* result= */ null),
            new SwitchEventPredicate(this, 2),
            5_000L);
        if (result == null) {
          connection.sendRequest(FlagRegistry.buildRequest("REQUEST_FORCE_FAIL"));
          abortWithFailure(prefixLog("[SwitchActiveSecondary] Failed to get notification event."));
        } else {
          logInfo(prefixLog("[SwitchActiveSecondary] Primary received notification event."));
        }
        logInfo(prefixLog("[Step 5.1.3] Wait result from secondary for switching active secondary."));
        awaitResult(completeLatch, 8_000L, connection);
        logInfo(
            prefixLog("[Step 5.1.4] Verify result from secondary for switching active secondary."));
        eventData = switchCallback.get();
        if (!Arrays.equals(expectedEvent, eventData)) {
          abortWithFailure(prefixLog("[SwitchActiveSecondary] Secondary received wrong notification event."));
        } else {
          logInfo(
              prefixLog("[SwitchActiveSecondary] Secondary received correct notification event."));
        }

        // The secondary branch ends in awaitPrimary on its own completeLatch, which has no time
        // limit.
        Thread.sleep(2_000L);
        logInfo(prefixLog("[Step 6.1.1] Send test complete message to secondary."));
        connection.sendRequest(FlagRegistry.buildRequest("REQUEST_COMPLETE"));
      } else {
        // The secondary tracks errors in an AtomicBoolean instead of a payload reference. It moves
        // only when the primary's requests arrive, first waiting with no limit for the connect
        // request.
        AtomicBoolean completeError = new AtomicBoolean(false);
        CountDownLatch connectLatch = new CountDownLatch(1);
        CountDownLatch switchActiveLatch = new CountDownLatch(1);
        CountDownLatch completeLatch = new CountDownLatch(1);
        connection = bindValidator(context,
            new V2vMessageHandler(
                this, completeError, connectLatch, switchActiveLatch, completeLatch, 1));
        reportConnection(connection);

        logInfo(prefixLog("[Step 3.2.1] Wait request from primary to connect to provider."));
        awaitPrimary(connectLatch, completeError);
        logInfo(prefixLog("[Step 3.2.2] Connecting to provider."));
        // This local shadows the field for the rest of the branch. It is reloaded from
        // this.connection before later sends, and some calls read the field directly.
        V2vServiceConnection connection = this.connection;
        if (connectAndWait(device)) {
          logInfo(prefixLog("[Connect] Connected."));
        } else {
          connection.sendRequest(FlagRegistry.buildRequest("RESULT_CONNECT"));
          abortWithFailure(prefixLog("[Connect] Failed to connect."));
        }

        logInfo(prefixLog("[Step 3.2.3] Play music."));
        playTone();
        Bundle result = awaitEvent(
            new ConsoleResultRunnable(this, connection, 5, /* result= */ null),
            new SwitchEventPredicate(this, 0),
            8_000L
            );
        logInfo(prefixLog("[Step 4.2.1] Verify notification event."));
        connection = this.connection;
        // On a missing event this sends the result with no payload and fails the test, so the
        // success payload below is not sent.
        if (result == null) {
          connection.sendRequest(FlagRegistry.buildRequest("RESULT_SWITCH_ACTIVE_TO_PRIMARY"));
          abortWithFailure(prefixLog("[SwitchActivePrimary] Failed to get notification event."));
        }
        logInfo(prefixLog("[Step 4.2.2] Send receiving notification event result to Primary."));
        // Success carries expectedEvent, the bytes the primary branch compares its switchCallback
        // value against.
        connection.sendRequest(FlagRegistry.buildRequest(
            "RESULT_SWITCH_ACTIVE_TO_PRIMARY", expectedEvent));
        logInfo(prefixLog("[Step 5.2.1] Wait request to switch active secondary."));
        awaitResult(switchActiveLatch, 3_000L, this.connection);
        logInfo(prefixLog("[Step 5.2.2] Play music."));
        playTone();
        logInfo(prefixLog("[Step 5.2.3] Switch active secondary."));
        // The same fetcher class as in the primary's Step 2, given argument 1, yields a Bundle
        // here. Null means the switch failed, and the result is then sent with no payload.
        Bundle switchResult = (Bundle) callStep(
            new CapabilityFetcher(this, 1),
            this.connection
        );
        logInfo(prefixLog("[Step 5.2.4] Verify and send notification event verification "
            + "result to primary."));
        connection = this.connection;
        if (switchResult == null) {
          connection.sendRequest(FlagRegistry.buildRequest("RESULT_SWITCH_ACTIVE_TO_SECONDARY"));
          abortWithFailure(prefixLog("[SwitchActiveSecondary] Failed to switch."));
        } else {
          connection.sendRequest(FlagRegistry.buildRequest(
              "RESULT_SWITCH_ACTIVE_TO_SECONDARY", expectedEvent));
          logInfo(prefixLog("[SwitchActiveSecondary] Secondary switches active successfully."));
        }
        awaitPrimary(completeLatch, completeError);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generics are erased, so the cast to T checks nothing and the original throwable propagates
    // as it is. The RuntimeException return type is never produced; it only lets callers write
    // throw.
    throw (T) thrown;
  }
}
