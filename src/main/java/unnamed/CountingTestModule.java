package unnamed;

import android.os.Bundle;

public final class CountingTestModule implements TestModule, FastPairTest {
  public final TestModule delegate;
  public int count;

  public CountingTestModule(TestModule delegate) {
    this.delegate = delegate;
    this.count = 0;
  }

  /**
   * Returns 2 when the delegate rejects the bundle, and otherwise the current count, which starts
   * at 0.
   */
  public int resultCode(Bundle bundle) {
    if (!delegate.matches(bundle)) {
      return 2;
    }
    return count;
  }

  @Override
  public boolean matches(Bundle bundle) {
    return delegate.matches(bundle) && ObfuscatedBase.isSdkAtLeast(this);
  }

  @Override
  public int getCode() {
    return delegate.getCode();
  }

  @Override
  public ModuleTask getModuleTask() {
    return delegate.getModuleTask();
  }

  @Override
  public TestConfig2 getConfig() {
    return delegate.getConfig();
  }

  @Override
  public TestConfig2 getTestInfo() {
    return getConfig();
  }
}
