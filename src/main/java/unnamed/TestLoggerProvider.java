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

  @Override
  public CallbackWrapper get() {
    return a();
  }

  /** The wrapped logger, under the name the task factories call. */
  public CallbackWrapper provideLogger() {
    return a();
  }
}
