// Stand-in for Play services' ApiException (outside library, not rebuilt here).
package unnamed;

import com.google.android.gms.common.api.Status;

/** Failure of a Play services call, carrying the call's Status. */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
