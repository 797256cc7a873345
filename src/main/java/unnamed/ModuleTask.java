package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.Executor;

/** A task run on the module side. */
public interface ModuleTask {
  /**
   * Starts the module-side part of the task.
   *
   * @param context The context of the module task.
   * @param arguments The arguments needed to run the module task.
   * @param taskHandle The handle of the running task.
   * @param executor the executor to use for the module task.
   */
  void start(
      Context context, Bundle arguments, TaskHandle taskHandle, Executor executor);

  /**
   * Tells whether the task can be started now.
   */
  boolean stop();

  /**
   * Tells whether the task is turned off.
   */
  boolean isRunning();

  // A NoOpModuleTask can be used for modules that currently need no module-side support.
  ModuleTask NO_OP = new NoOpModuleTask();
}
