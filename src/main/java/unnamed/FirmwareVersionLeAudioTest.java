/*
 * Variant of the firmware version test for an LE Audio connection, reusing the parent's task and
 * support check.
 */
package unnamed;

public final class FirmwareVersionLeAudioTest extends FirmwareVersionTestFactory {
    @Override
    public final int getId() {
        return 114;
    }

    @Override
    public final TestConfig2 buildTestInfo() {
        TestConfigBuilder builder = TestConfig2.builder();
        builder.setTitle(R.string.firmware_version_title_le_audio);
        builder.setDescription(R.string.firmware_version_description);
        // This uses the single LE Audio scenario; the firmware version description text is shared
        // with the classic variant.
        builder.setScenarios(CollectionUtils.listOf(TestScenario.TEST_FIRMWARE_VERSION_WITH_LE_AUDIO_CONNECTION));
        return builder.build();
    }
}
