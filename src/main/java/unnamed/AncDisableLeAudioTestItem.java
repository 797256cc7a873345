package unnamed;

public final class AncDisableLeAudioTestItem extends ActiveNoiseControlDisableTest {
    @Override
    public final int getId() {
        // Fixed test id; each test item returns its own value.
        return 112;
    }

    @Override
    public final TestConfig2 buildTestInfo() {
        TestConfigBuilder builder = TestConfig2.builder();
        builder.setTitle(2131951929);
        builder.setDescription(2131951925);
        builder.setScenarios(CollectionUtils.listOf(TestScenario.TEST_ACTIVE_NOISE_CONTROL_DISABLE_WITH_LE_AUDIO_CONNECTION));
        return builder.build();
    }
}
