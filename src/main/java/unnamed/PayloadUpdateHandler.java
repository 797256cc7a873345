/*
 * Logs each payload transfer update and maps its status to a message on the connection manager's
 * stateListener. Status 1 sends 4, status 2 or 4 sends 3, status 3 sends nothing, and any other
 * status logs an error.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.nearby.connection.PayloadTransferUpdate;

public final class PayloadUpdateHandler {
    public long payloadId;
    public final ValidatorConnectionManager connectionManager;

    public PayloadUpdateHandler(ValidatorConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    public final void onPayloadTransferUpdate(String endpointId, PayloadTransferUpdate update) {
        Log.i("ValidatorConMgr", String.format("Payload updated: endpointId=%s ID=%d. Status=%d. TotalBytes=%d. BytesTransferred=%d.", endpointId, Long.valueOf(update.payloadId), Integer.valueOf(update.status), Long.valueOf(update.bytesTransferred), Long.valueOf(update.totalBytes)));
        // An update whose id equals payloadId, which is 0 until assigned, is dropped after logging
        // and sends nothing.
        if (update.payloadId == this.payloadId) {
            return;
        }
        int status = update.status;
        // In PayloadTransferUpdate.Status, 1 to 4 are SUCCESS, FAILURE, IN_PROGRESS and CANCELED,
        // so failure and cancel share the message-3 call.
        if (status != 1) {
            if (status != 2) {
                if (status == 3) {
                    return;
                }
                if (status != 4) {
                    Log.e("ValidatorConMgr", "Wrong payload update status");
                    return;
                }
            }
            this.connectionManager.stateListener.sendCallbackMessage(3, null);
            return;
        }
        this.connectionManager.stateListener.sendCallbackMessage(4, null);
    }

    public PayloadUpdateHandler() {
        throw null;
    }
}
