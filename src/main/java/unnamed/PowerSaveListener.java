/*
 * Listener that subscribes to the power-save-mode-changed broadcast and passes each change to its
 * ConnectionManager owner. It gets the PowerManager from the application context of the context it
 * is given.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.PowerManager;

final class PowerSaveListener extends ListenerBase {

  final ConnectionManager owner;
  public final PowerManager powerManager;

  public PowerSaveListener(ConnectionManager owner, Context context) {
    super(owner);
    this.owner = owner;
    powerManager =
        (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
  }

  @Override
  public final IntentFilter createIntentFilter() {
    IntentFilter filter = new IntentFilter();
    // This string is the platform's PowerManager.ACTION_POWER_SAVE_MODE_CHANGED action.
    filter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
    return filter;
  }

  @Override
  public final void onPowerSaveChanged() {
    owner.onPowerSaveModeChanged();
  }
}
