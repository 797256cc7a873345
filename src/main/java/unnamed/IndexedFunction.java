/*
 * Callable whose result depends only on its kind. Kind 3 returns null, and any other kind throws
 * IllegalArgumentException when called, not when constructed.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Step run once every tracked task has settled (kind 3: the rotation tracking of all components
 * is over; the step yields no value, each component reported its own result).
 */
public final class IndexedFunction implements Callable {
    private final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 3:
                // Null is the step's whole value; the results of the tracked tasks are not
                // combined here.
                return null;
            default:
                throw new IllegalArgumentException("Unknown step kind " + kind);
        }
    }
}
