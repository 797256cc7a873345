/*
 * Talks to a bound service through Android Messengers. On connection it wraps the binder, sends a
 * what-2 message whose replyTo is replyMessenger, then posts a what-4 message to replyMessenger
 * and marks connected. sendRequest puts a serialized SpotTestRequestMessage in a what-3 Bundle.
 * Every send goes through sendSafely, which logs failures instead of throwing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

/** ServiceConnection that exchanges messages with the bound service through Messengers. */
public final class V2vServiceConnection implements ServiceConnection {

  public Messenger replyMessenger;
  Messenger serviceMessenger;
  public Boolean connected = false;

  public V2vServiceConnection() {}

  private static final void sendSafely(Messenger messenger, Message message) {
    try {
      messenger.send(message);
    } catch (RemoteException | NullPointerException e) {
      Log.e("V2VServiceConnection", "send message failed", e);
    }
  }

  public final void sendMessage(Message message) {
    sendSafely(serviceMessenger, message);
  }

  public final void sendRequest(SpotTestRequestMessage request) {
    Message message = new Message();
    message.what = 3;
    Bundle bundle = new Bundle();
    bundle.putByteArray("com.google.location.nearby.apps.fastpair.validator.EXTRA_SEND_MSG", request.toByteArray());
    message.setData(bundle);
    sendMessage(message);
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    // Must be set before sendMessage below, or that send targets a null messenger and is only
    // logged.
    serviceMessenger = new Messenger(service);
    Message message = new Message();
    message.what = 2;
    message.replyTo = replyMessenger;
    sendMessage(message);
    Message message1 = new Message();
    message1.what = 4;
    sendSafely(replyMessenger, message1);
    connected = true;
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    serviceMessenger = null;
    // Clearing replyMessenger means it must be assigned again before a later onServiceConnected,
    // or replyTo is sent as null.
    replyMessenger = null;
    connected = false;
  }
}
