/*
 * Applies one TestEvent to FeatureTestActivity, choosing by message text. "Task done" closes the
 * test through runAfterTask without printing a line. "Test finished" first records success in the
 * shared TaskHandle and is then printed like any other message. A printed line is a colored
 * timestamp and message appended to logView and also passed to appendLog.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

/** Update test log with event and/or update test result if it has finished. */
public final class TestEventRunnable implements Runnable {
  public final TaskHandle state;
  public final TestEvent event;

  public TestEventRunnable(TaskHandle state, TestEvent event) {
    this.state = state;
    this.event = event;
  }

  @Override
  public void run() {
    Log.d("FeatureTestActivity", event.toString());

    // Matching is on exact message text, so any other wording is simply printed.
    switch (event.message) {
      case "Task done":
        runAfterTask();
        break;
      case "Test finished":
        // There is no break, so the finish message is also printed.
        runAfterTest();
        // fall through
      default:
        FeatureTestActivity activity = state.activity;
        SpannableString spannableMessage = new SpannableString(event.message);
        int color;
        // Status codes match BaseModuleTask: 1 comes from logInfo, 2 from postWarning and 3 from
        // logFailure; any other value throws.
        switch (event.status) {
          case 1:
            color = activity.successColor;
            break;
          case 2:
            color = activity.infoColor;
            break;
          case 3:
            color = activity.failureColor;
            break;
          default:
            throw new RuntimeException(null, null);
        }
        spannableMessage.setSpan(
            new ForegroundColorSpan(color), 0, spannableMessage.length(), 0);
        SpannableString spannableDateTime =
            new SpannableString(TestTimers.timeFormatter.format(System.currentTimeMillis()));
        spannableDateTime.setSpan(
            new ForegroundColorSpan(activity.timestampColor), 0, spannableDateTime.length(), 0);

        activity.logView.append(spannableDateTime);
        activity.logView.append("\n");
        activity.logView.append(" - ");
        activity.logView.append(spannableMessage);
        activity.logView.append("\n");

        activity.logScrollView.post(
            new ActivityRunnable(activity, 19));

        activity.appendLog(spannableDateTime.toString());
        activity.appendLog(spannableMessage.toString());
        break;
    }
  }

  private void runAfterTask() {
    FeatureTestActivity activity = state.activity;
    // success is true only if a "Test finished" event with status 1 arrived earlier; without one,
    // the result is FAILURE.
    boolean success = state.success;
    Log.d(
        "FeatureTestActivity",
        String.format(
            "runAfterTest: isSuccess=%s, interruptType=%s",
            success, InterruptTypes.toName(activity.interruptType)));
    CountDownTimer timer = activity.timer;
    // Cancels the countdown started by ShowProgressRunnable, if there is one.
    if (timer != null) {
      timer.cancel();
    }
    int interruptType = activity.interruptType;
    // Interrupt types 2 and 3 skip result reporting: type 2 closes the activity, and type 3 shows
    // an interrupted dialog and re-enables the start button.
    if (interruptType == 2) {
      activity.finish();
    } else if (interruptType == 3) {
      new AlertDialog.Builder(activity)
          .setMessage(activity.getString(R.string.test_interrupted))
          .setPositiveButton(android.R.string.ok, new DialogClickListener(1))
          .create()
          .show();
      activity.startButton.setEnabled(true);
    } else {
      activity.testSession.finish();
      TestResult result;
      if (success) {
        result = TestResult.SUCCESS;
      } else {
        result = TestResult.FAILURE;
      }
      ResultLogger logger = ResultLogger.getInstance();
      MessageBuilder builder = PairingResultProto.DEFAULT_INSTANCE.createBuilder();
      String featureName = activity.feature.description;
      // Before each field write, the builder makes sure its instance is mutable and copies it if
      // not.
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      ProtoMessage message = builder.instance;
      PairingResultProto resultProto = (PairingResultProto) message;
      // Null values are rejected, as the generated setters do.
      featureName.getClass();
      resultProto.name = featureName;
      if (!message.isMutable()) {
        builder.copyOnWrite();
      }
      ((PairingResultProto) builder.instance).result = result.getNumber();
      // With no log collected, the result carries an empty log.
      if (activity.testLog == null) {
        activity.testLog = new StringBuilder();
      }
      String log = activity.testLog.toString();
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      PairingResultProto logProto = (PairingResultProto) builder.instance;
      log.getClass();
      logProto.testLog = log;
      // The built proto goes to the shared ResultLogger before the result dialog is shown.
      logger.log((PairingResultProto) builder.build());
      new AlertDialog.Builder(activity)
          .setMessage(activity.getString(R.string.test_result, result.name()))
          .setPositiveButton(android.R.string.ok, new ActivityClickListener(activity, 1))
          .setCancelable(false)
          .create()
          .show();
      activity.startButton.setEnabled(activity.startButtonEnabled);
    }
    // Reset on every path, so the next run starts with an empty log and success false.
    activity.testLog = null;
    state.success = false;
  }

  private void runAfterTest() {
    state.success = (event.status == 1);
  }
}
