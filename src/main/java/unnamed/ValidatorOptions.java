/*
 * Runs each delivered command inline on the calling thread before execute returns, so any
 * exception the command throws reaches the caller.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Executor given with the listeners and callbacks registered on the validator service; every kind
 * (0 and 2 to 8, one per registering call site) runs the delivery on the thread that reports it.
 */
public final class ValidatorOptions implements Executor {
    private final int kind;

    public ValidatorOptions(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
