/*
 * Event-bundle filter whose owner object is used in two ways, depending on the mode. Mode 1 passes
 * only connection-state notifications on to the owner as a nested DeviceQuery. Any other mode
 * accepts a multipoint switch event with code 2 and logs it through the owner as a task.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class SwitchEventPredicate implements DeviceQuery {
  private final int mode;
  public final Object owner;

  public SwitchEventPredicate(Object instance, int i) {
    this.mode = i;
    this.owner = instance;
  }

  @Override
  public final boolean matches(Object object) {
    switch (mode) {
      case 1: {
        String eventType = "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_SASS_NOTIFY_CONNECTION_STATE";
        String actualType = BundleUtils2.getEventType((Bundle) object);
        if (eventType.equals(actualType)) {
          // In this mode the owner must be a DeviceQuery. A connection-state bundle that the owner
          // rejects returns false, the same as any other event type.
          boolean accept = ((DeviceQuery) owner).matches(object);
          if (accept) {
            return true;
          }
        }
        return false;
      }
      default: {
        Bundle bundle = (Bundle) object;
        if (Objects.equals(BundleUtils2.getEventType(bundle), "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_SASS_NOTIFY_MULTIPOINT_SWITCH_EVENT") && BundleUtils2.getEventCode(bundle) == 2) {
          Object[] args = new Object[]{"com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_SASS_NOTIFY_MULTIPOINT_SWITCH_EVENT".substring(58)};
          // Here the owner must be both a SassModuleTask and a BaseModuleTask, or the casts throw
          // ClassCastException.
          String log = ((SassModuleTask) owner).formatLog("[SwitchActiveSecondary] Receive %s to another device.", args);
          ((BaseModuleTask) owner).logInfo(log);
          return true;
        } else {
          return false;
        }
      }
    }
  }
}
