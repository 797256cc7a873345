/*
 * Rebinds the validator service for a battery level update task: on state 2 it logs the drop and
 * triggers a new service connection, and it ignores every other state.
 */
package unnamed;

import android.content.Context;

public final class ValidatorServiceListener implements StateChangeListener {

  public final BatteryLevelUpdateVerificationTask task;
  public final Context context;

  public ValidatorServiceListener(BatteryLevelUpdateVerificationTask task, Context context) {
    this.task = task;
    this.context = context;
  }

  @Override
  public void onStateChanged(int newState) {
    // State 2 means the validator service got disconnected.
    if (newState == 2) {
      task.logInfo("ValidatorInTest service disconnected, try to rebind");
      FastPairUtils.triggerServiceConnection(context);
    }
  }
}
