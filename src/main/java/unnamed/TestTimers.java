/*
 * Holds the activity's shared time formatter and builds countdown timers that drive a progress bar
 * through a ProgressStyle.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.ProgressBar;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Timing helpers of FeatureTestActivity: the log's time stamps and the progress countdown. */
public final class TestTimers {
    /** Time of day of a log line. */
    public static final SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);

    private TestTimers() {
    }

    /**
     * A countdown over durationMillis that fills the progress bar: style maps the elapsed and the
     * total time to the bar's progress, once a second and at the end.
     */
    public static CountDownTimer createCountdown(ProgressBar progressBar, long durationMillis, ProgressStyle style) {
        // The interval is 1000 ms. The timer does nothing until start is called on it.
        return new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed time is the total minus the remaining time. For example, a 10000 ms
                // countdown with 7000 ms left passes 3000 and 10000 to style, and the long it
                // returns is cast to int.
                progressBar.setProgress((int) style.applyAsLong(durationMillis - millisUntilFinished, durationMillis));
            }

            @Override
            public void onFinish() {
                // onFinish passes the full duration, so the bar ends at the style's value for
                // completion even if the last tick fell short.
                progressBar.setProgress((int) style.applyAsLong(durationMillis, durationMillis));
            }
        };
    }
}
