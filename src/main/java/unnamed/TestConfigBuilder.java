/*
 * Collects the fields of a TestConfig2 and records which ones were set in the initBits mask, one
 * bit per field: name 1, description 2, minimum version 4, autoTest 8, duration 16, count 32,
 * displayCompleteOnly 64, category 128. build accepts only a full mask with non-null test cases;
 * otherwise it throws and names each missing field. The base setters return void, and the alias
 * methods below wrap them and return the builder so that calls can chain.
 */
package unnamed;

import java.util.List;

public final class TestConfigBuilder {
  /**
   * Fields hold zero, false or null until they are set. build reads initBits, not these values, to
   * decide what is missing, so a setter given 0 still counts as set.
   */
  private int nameResId;
  private int descriptionResId;
  private int minAndroidVersion;
  private ImmutableList testCases;
  private boolean autoTest;
  private int autoTestDuration;
  private int autoTestCount;
  private int category;
  /**
   * Public so that TestConfig2.builder() can set bit 64, which no setter here sets; a builder made
   * with new that never gets that bit cannot build.
   */
  public byte initBits;

  public final void setAutoTest(boolean autoTest) {
    this.autoTest = autoTest;
    initBits |= 8;
  }

  public final void setAutoTestCount(int autoTestCount) {
    this.autoTestCount = autoTestCount;
    initBits |= 32;
  }

  public final void setAutoTestDuration(int autoTestDuration) {
    this.autoTestDuration = autoTestDuration;
    initBits |= 16;
  }

  public final void setCategory(int category) {
    this.category = category;
    initBits |= 128;
  }

  public final void setDescriptionResId(int descriptionResId) {
    this.descriptionResId = descriptionResId;
    initBits |= 2;
  }

  public final void setMinAndroidVersion(int minAndroidVersion) {
    this.minAndroidVersion = minAndroidVersion;
    initBits |= 4;
  }

  public final void setNameResId(int nameResId) {
    this.nameResId = nameResId;
    initBits |= 1;
  }

  public final void setTestCases(List<Integer> testCases) {
    // Sets no initBits bit; build detects an unset list by testCases being null.
    this.testCases = ImmutableList.n(testCases);
  }

  // The test definitions name the setters differently; each of these sets the property named in
  // its body and returns the builder.

  public final TestConfigBuilder setTitleResId(int nameResId) {
    // Each alias goes through the base setter so that its initBits bit is recorded; writing the
    // field directly would leave build reporting the field as missing.
    setNameResId(nameResId);
    return this;
  }

  public final TestConfigBuilder setTitleRes(int nameResId) {
    setNameResId(nameResId);
    return this;
  }

  public final TestConfigBuilder setTitle(int nameResId) {
    setNameResId(nameResId);
    return this;
  }

  public final TestConfigBuilder setName(int nameResId) {
    setNameResId(nameResId);
    return this;
  }

  public final TestConfigBuilder setNameRes(int nameResId) {
    setNameResId(nameResId);
    return this;
  }

  public final TestConfigBuilder setSummaryResId(int descriptionResId) {
    setDescriptionResId(descriptionResId);
    return this;
  }

  public final TestConfigBuilder setSummaryRes(int descriptionResId) {
    setDescriptionResId(descriptionResId);
    return this;
  }

  public final TestConfigBuilder setSummary(int descriptionResId) {
    setDescriptionResId(descriptionResId);
    return this;
  }

  public final TestConfigBuilder setDescription(int descriptionResId) {
    setDescriptionResId(descriptionResId);
    return this;
  }

  public final TestConfigBuilder setDescriptionRes(int descriptionResId) {
    setDescriptionResId(descriptionResId);
    return this;
  }

  public final TestConfigBuilder setHint(int descriptionResId) {
    setDescriptionResId(descriptionResId);
    return this;
  }

  public final TestConfigBuilder setMinSdkVersion(int minAndroidVersion) {
    setMinAndroidVersion(minAndroidVersion);
    return this;
  }

  public final TestConfigBuilder setMinSdkLevel(int minAndroidVersion) {
    setMinAndroidVersion(minAndroidVersion);
    return this;
  }

  public final TestConfigBuilder setRequiresUserAction(boolean autoTest) {
    setAutoTest(autoTest);
    return this;
  }

  public final TestConfigBuilder setRepeatable(boolean autoTest) {
    setAutoTest(autoTest);
    return this;
  }

  public final TestConfigBuilder setAutomatic(boolean autoTest) {
    setAutoTest(autoTest);
    return this;
  }

  public final TestConfigBuilder setInterruptible(boolean autoTest) {
    setAutoTest(autoTest);
    return this;
  }

  /**
   * The duration and count aliases record bits 16 and 32 through the setters they call.
   */
  public final TestConfigBuilder setTimeoutSeconds(int autoTestDuration) {
    setAutoTestDuration(autoTestDuration);
    return this;
  }

  public final TestConfigBuilder setTimeoutSec(int autoTestDuration) {
    setAutoTestDuration(autoTestDuration);
    return this;
  }

  public final TestConfigBuilder setDefaultDuration(int autoTestDuration) {
    setAutoTestDuration(autoTestDuration);
    return this;
  }

  public final TestConfigBuilder setRetryCount(int autoTestCount) {
    setAutoTestCount(autoTestCount);
    return this;
  }

  public final TestConfigBuilder setRepeatCount(int autoTestCount) {
    setAutoTestCount(autoTestCount);
    return this;
  }

  public final TestConfigBuilder setRetryLimit(int autoTestCount) {
    setAutoTestCount(autoTestCount);
    return this;
  }

  public final TestConfigBuilder setDefaultCount(int autoTestCount) {
    setAutoTestCount(autoTestCount);
    return this;
  }

  /**
   * setPairingVariant and setFlags both write category, so both record bit 128.
   */
  public final TestConfigBuilder setPairingVariant(int category) {
    setCategory(category);
    return this;
  }

  public final TestConfigBuilder setFlags(int category) {
    setCategory(category);
    return this;
  }

  public final TestConfigBuilder setScenarios(java.util.Collection testCases) {
    // The collection is copied into an ArrayList first because setTestCases takes a List.
    setTestCases(new java.util.ArrayList(testCases));
    return this;
  }

  public final TestConfigBuilder setTestScenarios(java.util.Collection testCases) {
    setTestCases(new java.util.ArrayList(testCases));
    return this;
  }

  public final TestConfigBuilder setTestTypes(java.util.Collection testCases) {
    setTestCases(new java.util.ArrayList(testCases));
    return this;
  }

  public final TestConfig2 build() {
    // initBits is a byte, so it equals ~0 (-1) only when all eight bits are set. builder() sets 4,
    // 8, 16, 32, 64 and 128 (252 in total), and setting the name and the description adds 1 and 2
    // to reach 255, which as a byte is -1.
    if (initBits != ~0 || testCases == null) {
      StringBuilder sb = new StringBuilder();
      if ((initBits & 1) == 0) {
        sb.append(" nameResId");
      }
      if ((initBits & 2) == 0) {
        sb.append(" descriptionResId");
      }
      if ((initBits & 4) == 0) {
        sb.append(" minAndroidVersion");
      }
      if (testCases == null) {
        sb.append(" testCases");
      }
      if ((initBits & 8) == 0) {
        sb.append(" autoTest");
      }
      if ((initBits & 16) == 0) {
        sb.append(" autoTestDuration");
      }
      if ((initBits & 32) == 0) {
        sb.append(" autoTestCount");
      }
      if ((initBits & 64) == 0) {
        sb.append(" displayCompleteOnly");
      }
      if ((initBits & 128) == 0) {
        sb.append(" category");
      }
      // Example: with only the name unset, the message is "Missing required properties:
      // nameResId"; each name is appended with a leading space, so the names join without any
      // other separator.
      throw new IllegalStateException("Missing required properties:" + sb);
    }
    return new TestConfig2(
        nameResId,
        descriptionResId,
        minAndroidVersion,
        testCases,
        autoTest,
        autoTestDuration,
        autoTestCount,
        category);
  }
}
