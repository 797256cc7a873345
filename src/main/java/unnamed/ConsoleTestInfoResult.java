/*
 * Immutable pair of test infos and an ApiError with value equality. newBuilder returns a builder
 * preset with ApiError(2, 0) and an empty map, so buildTestInfoResult succeeds even when no other
 * setter is called.
 */
package unnamed;

import java.util.HashMap;

/** The result of a Console test info call: the test infos and an API error. */
final class ConsoleTestInfoResult {

  public final DeviceModelList testInfos;
  public final ApiError apiError;

  public ConsoleTestInfoResult(DeviceModelList testInfos, ApiError apiError) {
    this.testInfos = testInfos;
    this.apiError = apiError;
  }

  public static ConsoleResultBuilder newBuilder() {
    ConsoleResultBuilder builder = new ConsoleResultBuilder();
    builder.setApiError(new ApiError(2, 0));
    builder.setTestInfosFromMap(new HashMap<>());
    return builder;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConsoleTestInfoResult) {
      ConsoleTestInfoResult other = (ConsoleTestInfoResult) o;
      // Test infos are compared with CollectionUtils.mapsEqual, and the error with its own equals.
      if (CollectionUtils.mapsEqual(testInfos, other.testInfos) && apiError.equals(other.apiError)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplication binds tighter than XOR, so (testInfos hash ^ 1000003) is multiplied by
    // 1000003 and then XORed with the error's hash.
    int h = testInfos.hashCode() ^ 1000003;
    return apiError.hashCode() ^ h * 1000003;
  }

  @Override
  public final String toString() {
    return "ConsoleTestInfoResult{testInfos=" + testInfos + ", apiError=" + apiError + "}";
  }

  /**
   * The no-argument constructor always throws a NullPointerException.
   */
  public ConsoleTestInfoResult() {
    throw null;
  }
}
