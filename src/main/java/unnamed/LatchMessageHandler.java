/*
 * Forwards each service Message, together with the shared CountDownLatch and the wrapped callback,
 * to TestSession.handleServiceMessage. Both modes make the same call, so the mode value does not
 * change behavior.
 */
package unnamed;

import android.os.Message;

import java.util.concurrent.CountDownLatch;

public final class LatchMessageHandler implements PermissionResultCallback {
  private final int mode;
  public final CountDownLatch latch;
  public final PermissionResultCallback handler;

  /**
   * The latch and handler are passed to every call unchanged, so all messages handled by this
   * instance share them.
   */
  public LatchMessageHandler(CountDownLatch latch, PermissionResultCallback handler, int i) {
    this.mode = i;
    this.latch = latch;
    this.handler = handler;
  }

  @Override
  public final void handle(Object object) {
    switch (mode) {
      case 0: {
        Message msg = (Message) object;
        PermissionResultCallback dispatcher = this.handler;
        CountDownLatch sessionLatch = this.latch;
        byte[] message = SassSwitchActiveVerifier.expectedEvent;
        TestSession.handleServiceMessage(sessionLatch, dispatcher, msg);
        return;
      }
      default: {
        Message msg = (Message) object;
        PermissionResultCallback src = this.handler;
        CountDownLatch barrier = this.latch;
        TestSession.handleServiceMessage(barrier, src, msg);
        return;
      }
    }
  }
}
