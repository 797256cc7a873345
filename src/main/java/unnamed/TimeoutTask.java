/*
 * Whatever the kind, run throws an IllegalStateException with the kind in its message.
 */
package unnamed;

/**
 * Tasks scheduled by kind; kind 2 is the one ConfigStore's info supplier schedules after 10 s,
 * whose work the code does not show.
 */
public final class TimeoutTask implements Runnable {
    private final int kind;

    public TimeoutTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new IllegalStateException("Unknown task kind " + kind);
    }
}
