/*
 * When the watched task finishes, whatever its outcome, drops the client's "connection" listeners
 * and posts message 14 to the client's handler. The message carries a new ClientKey built from the
 * client's settings, so the handler processes it later rather than inline.
 */
package unnamed;

import android.os.Handler;

public final class ConnectionEstablishedListener implements CompleteListener {
    public final ConnectionsClient client;
    public ConnectionEstablishedListener(ConnectionsClient client){
        this.client = client;
    }

    @Override
    public final void onComplete(ResultTask statusResult){
        ConnectionsClient client = this.client;
        client.api.removeListeners(client, "connection");
        ClientKey coordinator = new ClientKey(client.settings);
        Handler handler = client.handlerHolder.handler;
        handler.sendMessage(handler.obtainMessage(14, coordinator));
    }
}
