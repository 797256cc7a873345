/*
 * Runnable that reports one fixed ApiError to its listener when run; the kind given at
 * construction picks the error code.
 */
package unnamed;

/**
 * Posted on the main thread when the console fetch finds nothing: kind 1 for no project, kind 0
 * for no model; the listener gets the matching error.
 */
public final class EmptyResultRunnable implements Runnable {
    private final ApiErrorListener listener;
    private final int kind;

    /**
     * Any kind other than 1 is handled like 0 and yields code 5.
     */
    public EmptyResultRunnable(ApiErrorListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        // 4 is NO_PROJECT_FOUND and 5 is NO_MODEL_FOUND.
        listener.onError(new ApiError(kind == 1 ? 4 : 5, 0));
    }
}
