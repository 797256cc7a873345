/*
 * Routes a string from a Fast Pair helper to the task's log: information kinds go to logInfo,
 * error kinds to logFailure.
 */
package unnamed;

/**
 * Log callbacks that a task hands to the Fast Pair helpers, picked by kind: 1, 2, 4 and 6 report
 * information (the account-key filter of a scan); 0, 3, 5, 7, 19 and 20 report errors as warnings.
 */
public final class TaskCallback implements PermissionResultCallback {
    private final BaseModuleTask task;
    private final int kind;

    public TaskCallback(Object task, int kind) {
        this.task = (BaseModuleTask) task;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
            case 2:
            case 4:
            case 6:
                // value must be a String, or the cast throws.
                task.logInfo((String) value);
                return;
            case 0:
            case 3:
            case 5:
            case 7:
            case 19:
            case 20:
                task.logFailure((String) value);
                return;
            default:
                // An unlisted kind fails only when a value arrives, not when the callback is
                // built.
                throw new IllegalStateException("Unknown callback kind " + kind);
        }
    }
}
