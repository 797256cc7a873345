/*
 * Registers the classic-profile variant of the ANC disable test as item 111. Its single scenario
 * runs the check over a classic profile connection.
 */
package unnamed;

public final class AncDisableClassicTestItem extends ActiveNoiseControlDisableTest {
    @Override
    public final int getId() {
        return 111;
    }

    @Override
    public final TestConfig2 buildTestInfo() {
        TestConfigBuilder builder = TestConfig2.builder();
        builder.setTitle(R.string.hearable_anc_disable_classic_title);
        builder.setDescription(R.string.hearable_anc_disable_description);
        builder.setScenarios(CollectionUtils.listOf(TestScenario.TEST_ACTIVE_NOISE_CONTROL_DISABLE_WITH_CLASSIC_PROFILE_CONNECTION));
        return builder.build();
    }
}
