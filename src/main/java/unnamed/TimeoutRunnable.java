/*
 * Runs when the manager's timer fires and always sends event 7 to the manager.
 */
package unnamed;

/**
 * Timeout action of the connection manager's timer: feeds the timeout event (7) into the manager's
 * state machine.
 */
public final class TimeoutRunnable implements Runnable {
    private final ValidatorConnectionManager manager;
    private final int kind;

    public TimeoutRunnable(ValidatorConnectionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The stored kind does not change this call.
        manager.transition(7);
    }
}
