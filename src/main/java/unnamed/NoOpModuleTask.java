/*
 * Module task that does nothing: start ignores its arguments, stop returns true and isRunning
 * returns false.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.Executor;

/** A ModuleTask with no implementation. */
final class NoOpModuleTask implements ModuleTask {
  @Override
  public void start(
      Context context, Bundle arguments, TaskHandle handle, Executor executor) {}

  @Override
  public boolean stop() {
    return true;
  }

  @Override
  public boolean isRunning() {
    return false;
  }
}
