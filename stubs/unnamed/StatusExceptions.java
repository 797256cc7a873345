// Stand-in for Play services' ApiExceptionUtil (outside library, not rebuilt here).
package unnamed;

import com.google.android.gms.common.api.Status;

/** Turns a failed Status into the exception a task fails with. */
public final class StatusExceptions {
    private StatusExceptions() {
    }

    public static StatusException fromStatus(Status status) {
        // This stub always returns a plain StatusException, while Play services returns a
        // ResolvableApiException when the status carries a resolution.
        return new StatusException(status);
    }
}
