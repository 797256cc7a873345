/*
 * Immutable record of one test module's settings: name and description resource ids, minimum
 * Android version, test case list, auto-test flag, duration and count, and a category. Instances
 * come from builder(), which fills in defaults. Equality, hashing and printing cover all eight
 * fields, and displayCompleteOnly is fixed at false.
 */
package unnamed;

import android.os.Build;

/** Information on a test module. */
public final class TestConfig2 {
  public final int nameResId;
  public final int descriptionResId;
  public final int minAndroidVersion;
  public final ImmutableList testCases;
  public final boolean autoTest;
  public final int autoTestDuration;
  public final int autoTestCount;
  public final int category;

  public TestConfig2(
      int nameResId,
      int descriptionResId,
      int minAndroidVersion,
      ImmutableList testCases,
      boolean autoTest,
      int autoTestDuration,
      int autoTestCount,
      int category) {
    this.nameResId = nameResId;
    this.descriptionResId = descriptionResId;
    this.minAndroidVersion = minAndroidVersion;
    this.testCases = testCases;
    this.autoTest = autoTest;
    this.autoTestDuration = autoTestDuration;
    this.autoTestCount = autoTestCount;
    this.category = category;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TestConfig2) {
      TestConfig2 other = (TestConfig2) o;
      if (nameResId == other.nameResId
          && descriptionResId == other.descriptionResId
          && minAndroidVersion == other.minAndroidVersion
          && czi.M(testCases, other.testCases)
          && autoTest == other.autoTest
          && autoTestDuration == other.autoTestDuration
          && autoTestCount == other.autoTestCount
          && category == other.category) {
        return true;
      }
    }
    return false;
  }

  /**
   * Each step multiplies the running value by 1000003 and XORs in the next field. Booleans enter
   * as 1231 for true and 1237 for false, so the fixed false adds 1237 before category is XORed in
   * last.
   */
  @Override
  public final int hashCode() {
    // displayCompleteOnly is always false and contributes Boolean.hashCode(false).
    int result =
        ((((((((nameResId ^ 1000003) * 1000003 ^ descriptionResId) * 1000003 ^ minAndroidVersion)
                                    * 1000003
                                ^ testCases.hashCode())
                            * 1000003
                        ^ (autoTest ? 1231 : 1237))
                    * 1000003
                ^ autoTestDuration)
                * 1000003
            ^ autoTestCount)
            * 1000003
            ^ 1237)
            * 1000003;
    return category ^ result;
  }

  @Override
  public final String toString() {
    String testCasesText = String.valueOf(testCases);
    // The label reads ModuleInformation, and displayCompleteOnly is printed as the literal false.
    return "ModuleInformation{nameResId="
        + nameResId
        + ", descriptionResId="
        + descriptionResId
        + ", minAndroidVersion="
        + minAndroidVersion
        + ", testCases="
        + testCasesText
        + ", autoTest="
        + autoTest
        + ", autoTestDuration="
        + autoTestDuration
        + ", autoTestCount="
        + autoTestCount
        + ", displayCompleteOnly=false, category="
        + category
        + "}";
  }

  /**
   * Presets minimum version M (API 23), category 0, autoTest false, duration and count 0, and flag
   * 64; the caller must still set the name, the description and the test cases before build.
   */
  public static TestConfigBuilder builder() {
    TestConfigBuilder builder = new TestConfigBuilder();
    builder.setMinAndroidVersion(Build.VERSION_CODES.M);
    builder.setCategory(0);
    builder.setAutoTest(false);
    builder.setAutoTestDuration(0);
    builder.setAutoTestCount(0);
    // Bit 64 has no setter in the builder, so it is set here directly; build rejects any builder
    // that lacks it.
    builder.initBits |= 64;
    return builder;
  }
}
