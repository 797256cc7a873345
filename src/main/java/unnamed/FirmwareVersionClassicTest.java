package unnamed;

/**
 * Firmware version test run over a classic profile connection.
 */
public final class FirmwareVersionClassicTest extends FirmwareVersionTestFactory {
    @Override
    public final int getId() {
        return 113;
    }

    @Override
    public final TestConfig2 buildTestInfo() {
        TestConfigBuilder builder = TestConfig2.builder();
        builder.setTitle(2131951907);
        builder.setDescription(2131951902);
        builder.setScenarios(CollectionUtils.listOf(TestScenario.TEST_FIRMWARE_VERSION_WITH_CLASSIC_PROFILE_CONNECTION));
        return builder.build();
    }
}
