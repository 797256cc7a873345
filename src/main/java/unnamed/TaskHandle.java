/*
 * Ties one module-task run to its activity and holds two flags. success is public and set from
 * outside. finished is set only by finish and is never cleared.
 */
package unnamed;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

/**
 * Handle of one run of a module task in FeatureTestActivity: events of the run are posted to the
 * activity through it, and it carries the verdict of the run until the task is done.
 */
public final class TaskHandle {
    public final FeatureTestActivity activity;
    /** Set by the "Test finished" event; read and cleared when the task is done. */
    public boolean success = false;
    /**
     * Starts false. Once true it stays true, so a later run needs a new handle.
     */
    private boolean finished = false;

    public TaskHandle(FeatureTestActivity activity) {
        this.activity = activity;
    }

    /** Ends the run; the activity makes a new handle for the next start. */
    public void finish() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
