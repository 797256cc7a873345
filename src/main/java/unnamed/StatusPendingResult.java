/*
 * A pending result whose result type is the Status itself: a(status) returns the status it is
 * given, unchanged.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(AccountRequest googleApiClient) {
        super(googleApiClient);
    }

    @Override
    protected final Result a(Status status) {
        return status;
    }
}
