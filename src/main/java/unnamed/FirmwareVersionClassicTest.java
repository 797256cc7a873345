/*
 * Variant of the firmware version test for a classic-profile connection, reusing the parent's task
 * and support check.
 */
package unnamed;

public final class FirmwareVersionClassicTest extends FirmwareVersionTestFactory {
    @Override
    public final int getId() {
        return 113;
    }

    @Override
    public final TestConfig2 buildTestInfo() {
        TestConfigBuilder builder = TestConfig2.builder();
        builder.setTitle(R.string.firmware_version_title_classic);
        builder.setDescription(R.string.firmware_version_description);
        // The description resource is shared with the other firmware version tests; only the title
        // and the scenario differ.
        builder.setScenarios(CollectionUtils.listOf(TestScenario.TEST_FIRMWARE_VERSION_WITH_CLASSIC_PROFILE_CONNECTION));
        return builder.build();
    }
}
