package unnamed;

/** Logger of the test logger module. */
public final class TestLoggerModuleKey {

  public static final ConnectionLogger TEST_LOGGER_MODULE =
      ConnectionLogger.l(
          "com/google/location/nearby/apps/fastpair/validator/module/spot/TestLoggerModule");
}
