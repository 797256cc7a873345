/*
 * Handles messages sent to the validator connection service on the given looper. What 2 saves the
 * reply messenger, what 3 queues a message for the remote endpoint and triggers a send, what 5
 * replies with whether the session is connected, and any other value is logged.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.location.nearby.apps.fastpair.validator.sass.ValidatorConnectionService;

public final class ValidatorMessageHandler extends Handler {
  final ValidatorConnectionService service;
  
  public ValidatorMessageHandler(ValidatorConnectionService service, Looper looper) {
    super(looper);
    this.service = service;
  }
  
  @Override
  public final void handleMessage(Message message) {
    switch (message.what) {
      case 2: // register the reply messenger
        // Replies to what 5 go to this messenger, so a client has to register it before asking for
        // the state.
        service.callbackMessenger = message.replyTo;
        return;
      case 3: // send a message to the remote endpoint
        Bundle bundle = message.getData();
        byte[] byteData = bundle.getByteArray("com.google.location.nearby.apps.fastpair.validator.EXTRA_SEND_MSG");
        SpotTestRequestMessage sendMsg = BundleUtils2.parseMessage(byteData);
        ValidatorConnectionService service = this.service;
        // If parsing yields null, the message is dropped with no reply.
        if (sendMsg != null) {
          ValidatorConnectionManager validatorSession = service.validatorSession;
          validatorSession.pendingMessage = sendMsg;
          // Event 6 sends pendingMessage, or reports an error callback when the session is not
          // connected.
          validatorSession.transition(6);
          return;
        }
        return;
      case 5: // report the connection state
        Message reportMsgReply = new Message();
        reportMsgReply.what = 5;
        Bundle replyMsgData = new Bundle();
        // Connected means manager state 4; every other state reports false.
        boolean connectionEstablished = this.service.validatorSession.state == 4;
        replyMsgData.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_V2V_CONNECTION_STATE", connectionEstablished);
        
        reportMsgReply.setData(replyMsgData);
        ValidatorConnectionService.sendCallback(this.service.callbackMessenger, reportMsgReply);
        return;
      default:
        Log.w("V2VConnectionService", String.format("unexpected message: %d", message.what));
        return;
    }
  }
}
