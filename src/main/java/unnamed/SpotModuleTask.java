/*
 * Adapts a SpotTaskBase test to the module runner. execute unpairs bonded devices, builds the
 * test's Task and blocks on its start() future. onInit then cancels that same Task and unpairs
 * again. The task field links the two, so execute must run before onInit.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutionException;

/**
 * <p>Simple implementation of {@link ModuleTask} adapter and {@link TestLogger}.
 * Runs test by creating the test implementation and waiting for its execution to finish.</p>
 */
final class SpotModuleTask extends BaseModuleTask implements TestLogger {
  Task task;
  final SpotTaskBase spotTask;

  public SpotModuleTask(SpotTaskBase spotTask) {
    this.spotTask = spotTask;
  }

  @Override
  protected final String getTaskName() {
    return spotTask.getTaskName();
  }

  @Override
  public final void onInit(Context context) {
    Preconditions.checkState(task != null);
    try {
      // Blocks until cancel finishes; for SpotValidationTask that unprovisions any stored
      // provisionData. A failure is only logged and an interrupt only restores the flag, so the
      // unpairing below still runs.
      task.cancel().get();
    } catch (ExecutionException e) {
      SpotModule.logger.atWarning().withCause(e.getCause())
          .withInjectedLogSite(
              "com/google/location/nearby/apps/fastpair/validator/module/spot/SpotModule$SpotModuleTask",
              "reset", 77, "SpotModule.java")
          .log("SpotTest - Error resetting %s", getTaskName());
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    SpotModule.logger.atInfo()
        .withInjectedLogSite(
            "com/google/location/nearby/apps/fastpair/validator/module/spot/SpotModule$SpotModuleTask",
            "reset", 82, "SpotModule.java")
        .log("SpotTest - Reset to clean bluetooth environment after %s", getTaskName());
    try {
      // Unlike in execute, an unpairing failure is logged and swallowed here, so it never escapes
      // onInit.
      FastPairUtils.unpairAllBondedDevices(context);
    } catch (Exception e) {
      SpotModule.logger.atWarning().withCause(e)
          .withInjectedLogSite(
              "com/google/location/nearby/apps/fastpair/validator/module/spot/SpotModule$SpotModuleTask",
              "reset", 86, "SpotModule.java")
          .log("SpotTest - unpairAll interrupted in %s", getTaskName());
    }
  }

  @Override
  public final void execute(Context context, Bundle args) throws InterruptedException, ExecutionException {
    SpotModule.logger.atInfo()
        .withInjectedLogSite(
            "com/google/location/nearby/apps/fastpair/validator/module/spot/SpotModule$SpotModuleTask",
            "run", 40, "SpotModule.java")
        .log("SpotTest - Initialize with clean bluetooth environment for %s", getTaskName());
    FastPairUtils.unpairAllBondedDevices(context);

    DependencyProvider provider = TaskDependencies.defaultProvider;
    // Passes itself as the TestLogger, plus a Handler bound to the main looper.
    TaskFactoryContext taskContext = new TaskFactoryContext(new DeviceId((Object) context, (byte[]) null), this,
        args,
        new Handler(Looper.getMainLooper()));
    try {
      // The task is stored before start() so onInit can cancel it even when start fails.
      task = spotTask.createTaskInstance(taskContext);
      task.start().get();
    } catch (ExecutionException e) {
      // An interrupt cause is rethrown as InterruptedException rather than ExecutionException. A
      // ValidationException cause has its message recorded through logFailure. Other causes are
      // only logged, and both of these last cases rethrow the original ExecutionException.
      if (e.getCause() instanceof InterruptedException) {
        throw (InterruptedException) e.getCause();
      } else if (e.getCause() instanceof ValidationException) {
        SpotModule.logger.atWarning().withCause(e.getCause())
            .withInjectedLogSite(
                "com/google/location/nearby/apps/fastpair/validator/module/spot/SpotModule$SpotModuleTask",
                "run", 59, "SpotModule.java")
            .log("SpotTest - %s validation failed", getTaskName());
        super.logFailure(e.getCause().getMessage());
      } else {
        SpotModule.logger.atWarning().withCause(e)
            .withInjectedLogSite(
                "com/google/location/nearby/apps/fastpair/validator/module/spot/SpotModule$SpotModuleTask",
                "run", 64, "SpotModule.java")
            .log("SpotTest - %s failed", getTaskName());
      }
      throw e;
    }
  }
}
