/*
 * Shows the activity's progress bar and starts a countdown on it lasting durationMillis. The timer
 * is stored in activity.timer, where TestEventRunnable cancels it once the task is done.
 */
package unnamed;

import android.view.View;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

public final class ShowProgressRunnable implements Runnable {
  public final TaskHandle state;
  public final long durationMillis;

  public ShowProgressRunnable(TaskHandle state, long durationMillis) {
    this.state = state;
    this.durationMillis = durationMillis;
  }

  @Override
  public void run() {
    FeatureTestActivity activity = state.activity;

    activity.progressBar.setVisibility(View.VISIBLE);
    activity.timer =
        TestTimers.createCountdown(
            activity.progressBar, durationMillis, new ProgressStyle(10));
    activity.timer.start();
  }
}
