package unnamed;

/**
 * Firmware version test run over an LE Audio connection.
 */
public final class FirmwareVersionLeAudioTest extends FirmwareVersionTestFactory {
    @Override
    public final int getId() {
        return 114;
    }

    @Override
    public final TestConfig2 buildTestInfo() {
        TestConfigBuilder builder = TestConfig2.builder();
        builder.setTitle(2131951908);
        builder.setDescription(2131951902);
        builder.setScenarios(CollectionUtils.listOf(TestScenario.TEST_FIRMWARE_VERSION_WITH_LE_AUDIO_CONNECTION));
        return builder.build();
    }
}
