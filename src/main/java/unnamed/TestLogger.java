package unnamed;

/** Test logger that can be used for capturing test's logs. */
public interface TestLogger {

  void abortWithFailure(String message);

  void logFailure(String message);

  void logInfo(String message);

}
