package unnamed;

import android.content.SharedPreferences;

import java.util.function.Function;

/**
 * Function with two modes: mode 0 maps a test scenario to its recorded result, any other mode
 * removes a key from a preferences editor.
 */
public final class TestResultMapper implements Function {
  private final int mode;
  public final Object captured;

  public TestResultMapper(Object captured, int mode) {
    this.mode = mode;
    this.captured = captured;
  }

  @Override
  public final Object apply(Object o) {
    // In any nonzero mode the input must be a String key. The editor is returned so the removal
    // can be applied later.
    if (mode != 0) {
      String key = (String) o;
      return ((SharedPreferences.Editor) captured).remove(key);
    }
    // Looks up the last matching result for the scenario in the logger's latest history.
    PairingResultProto result =
        ObfuscatedBase.findLastMatching(
            (TestScenario) o, ((ResultLogger) captured).state.latest());
    if (result != null) {
      TestResult testResult = TestResult.forNumber(result.result);
      // A numeric result with no matching TestResult maps to UNRECOGNIZED rather than null.
      return testResult == null ? TestResult.UNRECOGNIZED : testResult;
    }
    // A scenario with no recorded result yields UNSPECIFIED, never null.
    return TestResult.TEST_RESULT_UNSPECIFIED;
  }
}
