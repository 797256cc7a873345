/*
 * Forwards pairing events to a task. In mode 0, only "Device disconnected" matters: it stops the
 * task and logs a failure when stop returns true. Every other mode logs each event as info.
 */
package unnamed;

public final class DisconnectListener implements PairingEventSink {
  private final int mode;
  public final BaseTask task;

  @Override
  public final void onEvent(String currentEvent) {
    int i = mode;
    if (i == 0) {
      if (currentEvent.equals("Device disconnected")) {
        BaseModuleTask moduleTask = task;
        boolean stopped = moduleTask.stop();
        if (stopped) {
          moduleTask.logFailure("Provider is disconnected");
        }
      }
    } else if (i != 1) {
      BaseModuleTask moduleTask = task;
      moduleTask.logInfo(currentEvent);
    } else {
      BaseModuleTask moduleTask = task;
      moduleTask.logInfo(currentEvent);
    }
  }

  public DisconnectListener(BaseTask task, int mode) {
    this.mode = mode;
    this.task = task;
  }
}
