/*
 * Runs one of two fixed actions on a target object chosen at construction, with the int kind
 * deciding at run time which cast and call apply.
 */
package unnamed;

import android.widget.ScrollView;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import java.util.concurrent.Future;

/**
 * Runnable on a target: kind 18 cancels a scheduled future once the task it waits for is done,
 * kind 19 scrolls FeatureTestActivity's log to its last line.
 */
public final class ActivityRunnable implements Runnable {
    private final Object target;
    /**
     * The kind is only checked in run, so an unknown kind or a target of the wrong type fails
     * there, not when the runnable is built.
     */
    private final int kind;

    public ActivityRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                ((Future) target).cancel(false);
                return;
            case 19:
                ((FeatureTestActivity) target).logScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                return;
            default:
                throw new IllegalArgumentException("Unknown runnable kind " + kind);
        }
    }
}
