package unnamed;

import android.os.Bundle;

public abstract class SpotTaskBase implements FastPairTest {
  @Override
  public final boolean isAvailable(Bundle args) {
    // Availability depends only on the SDK level check.
    return ObfuscatedBase.isSdkAtLeast(this);
  }

  @Override
  public final ModuleTask createTask() {
    return new SpotModuleTask(this);
  }

  abstract protected String getTaskName();

  abstract protected Task createTaskInstance(TaskFactoryContext context);
}
