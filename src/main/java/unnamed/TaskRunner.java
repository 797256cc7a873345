/*
 * A Callable whose call does no work of its own. Any delay comes from how it is scheduled; the
 * call only completes the scheduled future.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Step picked by kind that the spot validator schedules on its executor to wait out a delay
 * between steps: kind 4 the pause after a ringing step, 5 the rest of a retry window, 6 the wait
 * before a ring timing check. Each ends the wait with no value.
 */
public final class TaskRunner implements Callable<Object> {
    private final int kind;

    public TaskRunner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 4:
            case 5:
            case 6:
                // The three wait kinds return null, so the scheduled future completes with null.
                return null;
            default:
                // Other kinds throw, which fails the scheduled future.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
