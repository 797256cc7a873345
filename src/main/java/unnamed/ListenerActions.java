/*
 * Applies one of four fixed actions, chosen by the constructor's code, to the StartStopLifecycle
 * passed to accept.
 */
package unnamed;

public final class ListenerActions implements PermissionResultCallback {
    private final int action;

    public ListenerActions(int i) {
        this.action = i;
    }

    @Override
    public final void accept(Object obj) {
        // Code 0 starts, 1 changes nothing, 2 clears active, and every other code, including
        // negatives, stops; each cast throws ClassCastException for another type.
        switch (this.action) {
            case 0:
                ((StartStopLifecycle) obj).start();
                return;
            case 1:
                // Only checks the argument's type
                StartStopLifecycle listener = (StartStopLifecycle) obj;
                return;
            case 2:
                ((StartStopLifecycle) obj).active = false;
                return;
            default:
                ((StartStopLifecycle) obj).stop();
                return;
        }
    }
}
