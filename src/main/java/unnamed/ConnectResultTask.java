/*
 * Base for connect steps that turn a status code and optional extras into a ConnectionResult.
 * Subclasses supply checkSuccess and setResult, and deliverResult decides which result, if any, to
 * set.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

abstract class ConnectResultTask extends ConnectTask {
    public final int statusCode;
    public final Bundle extras;
    final ConnectClient client;

    protected ConnectResultTask(final ConnectClient client, final int statusCode, final Bundle extras) {
        super(client, true);
        this.client = client;
        this.statusCode = statusCode;
        this.extras = extras;
    }

    @Override
    protected final void deliverResult() {
        // Status 0 counts as success only if checkSuccess agrees; otherwise the client moves to
        // state 1 and a result with code 8 is set.
        if (this.statusCode == 0) {
            if (!this.checkSuccess()) {
                ConnectClient.updateState(this.client, 1);
                this.setResult(new ConnectionResult(8, null));
            }
        } else {
            // A nonzero status also moves the client to state 1 and is passed on as the result
            // code.
            ConnectClient.updateState(this.client, 1);
            final Bundle extras = this.extras;
            PendingIntent pending = null;
            if (extras != null) {
                pending = (PendingIntent) extras.getParcelable("pendingIntent");
            }
            // A missing bundle or key leaves pending null, so the result then carries only the
            // code.
            this.setResult(new ConnectionResult(this.statusCode, pending));
        }
    }

    protected abstract void setResult(final ConnectionResult p0);

    protected abstract boolean checkSuccess();
}
