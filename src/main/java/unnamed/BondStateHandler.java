/*
 * Routes Bluetooth bond state changes to one of four passkey test tasks, chosen by the mode given
 * at construction, and releases that task's bond latch when the change concerns the task's own
 * device. Mode 0 casts the task to NotSendingPasskeyTask, 1 to NonDiscoverablePasskeyTask, 2 to
 * SendingWrongPasskeyTask and any other value to SendingWrongPasskeyTask2, so the mode must match
 * the task's real class. Every change, for any device, is also posted as a warning on the task.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

final class BondStateHandler implements BondListener {
  /**
   * Fixed for the life of the handler; NotSendingPasskeyTask passes 0.
   */
  private final int mode;
  final BaseTask task;

  public BondStateHandler(BaseTask task, int mode) {
    this.mode = mode;
    this.task = task;
  }

  // The mode selects which task type the bond state change is reported to.
  @Override
  public final void onBondStateChange(BluetoothDevice device, int state) {
    int mode = this.mode;
    if (mode == 0) {
      NotSendingPasskeyTask moduleTask = (NotSendingPasskeyTask) this.task;
      if (device.equals(moduleTask.device)) {
        // 10 and 12 are BluetoothDevice.BOND_NONE and BOND_BONDED, the two end states of a bonding
        // attempt; BOND_BONDING (11) and other values leave the latch untouched, so the task keeps
        // waiting.
        switch (state) {
          case 10:
            moduleTask.bondStateLatch.countDown();
            break;
          case 12:
            moduleTask.bondStateLatch.countDown();
            break;
          default:
            break;
        }
      }
      // Posted outside the device check, so bond changes of other devices still appear in the
      // task's log.
      moduleTask.postWarning(CommonUtils.formatWithCode(state, "onBondStateChange: "));
    } else if (mode == 1) {
      NonDiscoverablePasskeyTask moduleTask = (NonDiscoverablePasskeyTask) this.task;
      if (device.equals(moduleTask.device)) {
        switch (state) {
          case 10:
            moduleTask.bondStateLatch.countDown();
            break;
          case 12:
            moduleTask.bondStateLatch.countDown();
            break;
          default:
            break;
        }
      }
      moduleTask.postWarning(CommonUtils.formatWithCode(state, "onBondStateChange: "));
    } else {
      BaseTask moduleTask = this.task;
      // Any mode other than 0, 1 or 2, negatives included, lands in the SendingWrongPasskeyTask2
      // branch.
      if (mode != 2) {
        SendingWrongPasskeyTask2 moduleTask2 = (SendingWrongPasskeyTask2) moduleTask;
        if (device.equals(moduleTask2.device)) {
          switch (state) {
            case 10:
              moduleTask2.bondStateLatch.countDown();
              break;
            case 12:
              moduleTask2.bondStateLatch.countDown();
              break;
            default:
              break;
          }
        }
        moduleTask.postWarning(CommonUtils.formatWithCode(state, "onBondStateChange: "));
      } else {
        // This task type names its latch bondLatch rather than bondStateLatch.
        SendingWrongPasskeyTask moduleTask3 = (SendingWrongPasskeyTask) moduleTask;
        if (device.equals(moduleTask3.device)) {
          switch (state) {
            case 10:
              moduleTask3.bondLatch.countDown();
              break;
            case 12:
              moduleTask3.bondLatch.countDown();
              break;
            default:
              break;
          }
        }
        moduleTask.postWarning(CommonUtils.formatWithCode(state, "onBondStateChange: "));
      }
    }
  }
}
