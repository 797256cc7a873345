package unnamed;

/** Provides a CallbackWrapper around the bound TestLogger. */
public final class TestLoggerProvider implements fan {

  private final DependencyProvider module;

  public TestLoggerProvider(DependencyProvider module) {
    this.module = module;
  }

  @Override
  public CallbackWrapper a() {
    return new CallbackWrapper((TestLogger) ((SourceHolder) module).value);
  }
}
