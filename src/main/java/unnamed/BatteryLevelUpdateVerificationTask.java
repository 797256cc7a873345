/*
 * Checks that the provider reports a battery level drop while audio plays. execute connects to the
 * provider service, registers a state listener and a message callback on the shared
 * ValidatorInTestService state, and runs its parent's battery setup. It then posts an advertising
 * step and plays a looping tone at maximum volume, waiting in intervals for batteryDecreased and
 * failing after durationMinutes intervals without it. onInit clears the shared listeners and
 * releases the tone player, so a rerun starts without the previous run's callbacks or player.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class BatteryLevelUpdateVerificationTask extends BatteryModuleTask {

  /**
   * One minute, 60000 ms; used as the wait per loop pass unless extras override it.
   */
  private static final long DEFAULT_LOG_INTERVAL_MILLIS =
      TimeUnit.SECONDS.toMillis(TimeUnit.MINUTES.toSeconds(1));

  public boolean batteryDecreased;
  /**
   * Replaced with a fresh one-count latch each pass; counting it down ends that pass's wait early.
   */
  public CountDownLatch decreaseLatch;
  /**
   * Counts wait passes rather than minutes: with a 30000 ms interval from extras, 10 passes last
   * about 5 minutes.
   */
  public int durationMinutes = 10;
  private MediaPlayer tonePlayer = null;

  @Override
  protected String getTaskName() {
    return "BatteryLevelUpdateVerificationTask";
  }

  @Override
  public void onInit(Context context) {
    super.onInit(context);
    ValidatorService sharedState = ValidatorInTestService.sharedState;
    sharedState.clearMessageCallbacks();
    sharedState.clearStateListeners();

    if (tonePlayer != null) {
      tonePlayer.stop();
      tonePlayer.release();
      tonePlayer = null;
    }
  }

  @Override
  public void execute(Context context, Bundle extras) {
    // Connect to the provider service.
    if (!FastPairUtils.initServiceConnection(context)) {
      fail(context.getString(R.string.test_err_initialize_provider));
    }

    AtomicReference errors = new AtomicReference<>();
    ValidatorService sharedState = ValidatorInTestService.sharedState;

    ValidatorServiceListener listener = new ValidatorServiceListener(this, context);
    sharedState.addStateListener(listener, new ValidatorOptions(2));

    sharedState.setMessageCallback(new MessageStreamCallback(this, errors, 1),
        new ValidatorOptions(2));

    // The listener and callback are registered before the parent's scan, pairing and key wait, so
    // they are in place for anything delivered during setup.
    super.execute(context, extras);

    // Interval between progress log lines
    long logIntervalMillis =
        extras.getLong("extra_countdown_log_interval", DEFAULT_LOG_INTERVAL_MILLIS);

    MultiTaskFunction advertisingTask =
        new MultiTaskFunction(this, context, 8, null);
    FastPairUtils.postAndWait(handler, advertisingTask);

    logInfo(
        String.format(
            Locale.ENGLISH,
            "Start playing 1K HZ tone for %d mins until battery level decrease.",
            durationMinutes));
    // Play a looping 1 kHz tone
    tonePlayer = MediaPlayer.create(context, R.raw.mp3_1000hz_tone_0_4s_timeout_10s);
    tonePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    tonePlayer.setLooping(true);
    tonePlayer.start();

    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

    // Set the volume of played media to maximum.
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);

    for (int i = 1; i <= durationMinutes; i++) {
      // Wait one log interval for a battery level decrease.
      decreaseLatch = new CountDownLatch(1);
      try {
        // The await result is ignored; only batteryDecreased decides whether the loop stops.
        decreaseLatch.await(logIntervalMillis, TimeUnit.MILLISECONDS);
      } catch (InterruptedException e) {
        // Rethrown unchecked so that execute needs no throws clause.
        throw sneakyThrow(e);
      }

      if (batteryDecreased) {
        break;
      }

      logInfo(String.format(Locale.ENGLISH, "Already tested for %d minute.", i));
    }

    if (batteryDecreased) {
      logInfo("Receive decrease battery level.");
    } else {
      reportWarning(
          String.format(
              Locale.ENGLISH,
              "In %d minutes, no battery level decrease was received from the provider."
                  + " Please try to extend your test timeout.",
              durationMinutes));

      fail("Never found battery level decrease.");
    }
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original checked exception is thrown unchanged.
    // The RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
