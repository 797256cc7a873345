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

  protected String getTaskName() { return getName(); }

  protected Task createTaskInstance(TaskFactoryContext context) { return createTask(context); }

  // The tests give some members other names; each name falls back to the next of its group, so a
  // test implements any one of them.

  @Override
  public int getTaskId() {
    return getTimeout();
  }

  public int getTimeout() {
    return getCode();
  }

  public int getCode() {
    return getTaskId();
  }

  @Override
  public Object buildTaskInfo() {
    return buildInfo();
  }

  public TestConfig2 buildInfo() {
    return (TestConfig2) buildTaskInfo();
  }

  protected String getName() {
    return getTaskName();
  }

  protected Task createTask(TaskFactoryContext context) {
    return createOperation(context);
  }

  protected Task createOperation(TaskFactoryContext context) {
    return createTaskInstance(context);
  }
}
