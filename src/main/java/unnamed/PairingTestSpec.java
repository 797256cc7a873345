/*
 * Describes one of twenty-one Fast Pair tests, picked by caseIndex. The same index drives
 * getTestId, buildTestInfo and createTask, so the case at a given index in each switch must
 * describe the same test. Indexes 0 to 19 have their own cases; any other value falls to the
 * default, which is the SASS payload test. buildTestInfo builds a TestConfig2 with title, summary
 * and scenarios plus any options the test needs, createTask returns the matching task, and
 * isSupported gives the same answer for every index. The static parseScanResult turns a scan
 * result's service data into a ConnectionStateResult.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Bundle;

/**
 * Adding a test means adding a matching case to getTestId, buildTestInfo and createTask. An index
 * missing from one of them silently gets that switch's default branch.
 */
public final class PairingTestSpec implements FastPairTest {
    /**
     * Returns null without calling the service when the scan result has no service data. Otherwise
     * it returns whatever service.verifyAndParseAdvData gives for device and those bytes. It reads
     * no instance state, so callers need no PairingTestSpec.
     */
    public final static ConnectionStateResult parseScanResult(ValidatorService service, BluetoothDevice device, ScanResult scanResult) {
        byte[] byteArray = FastPairUtils.getServiceData(scanResult);
        if (byteArray == null) {
            return null;
        }
        return service.verifyAndParseAdvData(device, byteArray);
    }

    /**
     * Set at construction and never changed; every switch in this class reads it.
     */
    private final int caseIndex;

    public PairingTestSpec(int i) {
        this.caseIndex = i;
    }

    @Override
    public final int getTestId() {
        // Ids do not follow index order: index 7 gives 127 and index 8 gives 126, index 9 gives 90
        // and index 10 gives 89, and index 13 gives 213 while index 14 gives 212. Look ids up here
        // rather than deriving them.
        switch (this.caseIndex) {
        case 0:
            return 0;
        case 1:
            return 83;
        case 2:
            return 119;
        case 3:
            return 84;
        case 4:
            return 85;
        case 5:
            return 86;
        case 6:
            return 87;
        case 7:
            return 127;
        case 8:
            return 126;
        case 9:
            return 90;
        case 10:
            return 89;
        case 11:
            return 2;
        case 12:
            return 211;
        case 13:
            return 213;
        case 14:
            return 212;
        case 15:
            return 200;
        case 16:
            return 201;
        case 17:
            return 203;
        case 18:
            return 202;
        case 19:
            return 21;
        // Covers index 20 and any other value, including negatives, giving id 20 to match the SASS
        // default branches in buildTestInfo and createTask.
        default:
            return 20;
        }
    }

    @Override
    public final TestConfig2 buildTestInfo() {
        TestConfigBuilder builder;
        TestConfigBuilder builder2;
        // Each case starts a fresh builder and returns at once, so options never carry over
        // between cases. A case sets only what its test needs and leaves the rest at the builder's
        // defaults. builder serves cases 0 to 10 and builder2 the rest; the split does not affect
        // what is built.
        switch (this.caseIndex) {
        case 0:
            builder = TestConfig2.builder();
            builder.setTitleResId(R.string.module_pairing_calibration_test);
            builder.setSummaryResId(R.string.module_pairing_calibration_test);
            // Calibration is the only case with three scenarios; its title doubles as summary, and
            // createTask gives it ModuleTask.NO_OP.
            builder.setTestScenarios(ImmutableList.of(TestScenario.TEST_CALIBRATION_1M, TestScenario.TEST_CALIBRATION_MUST_NOT_SHOW_NOTIFICATION, TestScenario.TEST_CALIBRATION_MUST_SHOW_NOTIFICATION));
            return builder.build();
        case 1:
            builder = TestConfig2.builder();
            builder.setTitleResId(R.string.module_advertiser_address_verification_title);
            builder.setSummaryResId(R.string.module_advertiser_address_verification_summary);
            builder.setTestScenarios(CollectionUtils.singleton(TestScenario.TEST_ADVERTISE_ADDRESS_VERIFICATION));
            return builder.build();
        case 2:
            builder = TestConfig2.builder();
            builder.setTitleResId(R.string.module_common_audio_service_uuid_verification_title);
            builder.setSummaryResId(R.string.module_common_audio_service_uuid_verification_summary);
            builder.setTestScenarios(ImmutableList.of(TestScenario.TEST_COMMON_AUDIO_SERVICE_UUID_VERIFICATION));
            return builder.build();
        case 3:
            builder = TestConfig2.builder();
            builder.setTitleResId(R.string.module_distance_always_show_half_sheet);
            builder.setSummaryResId(R.string.module_distance_always_show_half_sheet_summary);
            builder.setTestScenarios(ImmutableList.of(TestScenario.TEST_DISTANCE_ALWAYS_SHOW_HALF_SHEET));
            // The three distance cases (3, 4 and 5) share this user-action flag, the same timeout
            // and 10 retries, so keep them in step when one changes.
            builder.setRequiresUserAction(true);
            // Each Duration is cut to whole seconds and cast to int before adding. For example, a
            // 60-second oneMinuteTimeout and a 20-second pairTimeout would give 80.
            builder.setTimeoutSeconds((int) BleConstants.oneMinuteTimeout.toSeconds() + (int) BleConstants.pairTimeout.toSeconds());
            builder.setRetryCount(10);
            return builder.build();
        case 4:
            builder = TestConfig2.builder();
            builder.setTitleResId(R.string.module_distance_max_20_percent_show_half_sheet);
            builder.setSummaryResId(R.string.module_distance_max_20_percent_show_half_sheet_summary);
            builder.setTestScenarios(ImmutableList.of(TestScenario.TEST_DISTANCE_MAX_TWENTY_PERCENT_SHOW_HALF_SHEET));
            builder.setRequiresUserAction(true);
            builder.setTimeoutSeconds((int) BleConstants.oneMinuteTimeout.toSeconds() + (int) BleConstants.pairTimeout.toSeconds());
            builder.setRetryCount(10);
            return builder.build();
        case 5:
            builder = TestConfig2.builder();
            builder.setTitleResId(R.string.module_distance_never_show_half_sheet);
            builder.setSummaryResId(R.string.module_distance_never_show_half_sheet_summary);
            builder.setTestScenarios(ImmutableList.of(TestScenario.TEST_DISTANCE_NEVER_SHOW_HALF_SHEET));
            builder.setRequiresUserAction(true);
            builder.setTimeoutSeconds((int) BleConstants.oneMinuteTimeout.toSeconds() + (int) BleConstants.pairTimeout.toSeconds());
            builder.setRetryCount(10);
            return builder.build();
        case 6:
            builder = TestConfig2.builder();
            builder.setTitleResId(R.string.module_key_based_request_reserved_bit_title);
            builder.setSummaryResId(R.string.module_key_based_request_reserved_bit_summary);
            builder.setTestScenarios(ImmutableList.of(TestScenario.TEST_KEY_BASED_REQUEST_FLAGS_RESERVED_BITS_VERIFICATION));
            return builder.build();
        case 7:
            builder = TestConfig2.builder();
            builder.setTitleResId(R.string.module_non_discoverable_pairing_title);
            builder.setSummaryResId(R.string.module_non_discoverable_pairing_summary);
            builder.setTestScenarios(ImmutableList.of(TestScenario.TEST_PUBLIC_KEY_BASED_PAIRING_FAILED_IN_NON_DISCOVERABLE_MODE));
            // Cases 7 and 8 set pairing variant 0. Hearing aid cases 12 to 14 use 3, temporary
            // pair cases 15 to 18 use 4, and message stream and SASS use 1.
            builder.setPairingVariant(0);
            return builder.build();
        case 8:
            builder = TestConfig2.builder();
            builder.setTitleResId(R.string.module_private_key_based_pairing_title);
            builder.setSummaryResId(R.string.module_private_key_based_pairing_summary);
            builder.setTestScenarios(ImmutableList.of(TestScenario.TEST_PUBLIC_KEY_BASED_PAIRING_FAILED));
            builder.setPairingVariant(0);
            return builder.build();
        case 9:
            builder = TestConfig2.builder();
            builder.setTitleResId(R.string.module_private_key_based_pairing_after_bond_title);
            builder.setSummaryResId(R.string.module_private_key_based_pairing_after_bond_summary);
            builder.setTestScenarios(ImmutableList.of(TestScenario.TEST_PUBLIC_KEY_BASED_PAIRING_REQUEST_AFTER_DEVICE_BONDED));
            // Apart from the distance cases, only cases 9 and 10 require user action, each with 5
            // retries and a 10-second timeout.
            builder.setRequiresUserAction(true);
            builder.setRetryCount(5);
            builder.setTimeoutSeconds(10);
            return builder.build();
        case 10:
            builder = TestConfig2.builder();
            builder.setTitleResId(R.string.module_private_key_based_pairing_after_retroactive_title);
            builder.setSummaryResId(R.string.module_private_key_based_pairing_after_retroactive_summary);
            builder.setTestScenarios(ImmutableList.of(TestScenario.TEST_PUBLIC_KEY_BASED_PAIRING_REQUEST_AFTER_RETROACTIVE_PAIR));
            builder.setRequiresUserAction(true);
            builder.setRetryCount(5);
            builder.setTimeoutSeconds(10);
            return builder.build();
        case 11:
            builder2 = TestConfig2.builder();
            builder2.setTitleResId(R.string.module_retroactive_pairing_title);
            builder2.setSummaryResId(R.string.module_retroactive_pairing_summary);
            builder2.setTestScenarios(ImmutableList.of(TestScenario.TEST_RETROACTIVE_PAIR));
            return builder2.build();
        case 12:
            builder2 = TestConfig2.builder();
            builder2.setTitleResId(R.string.module_hearing_aid_initial_paring_title);
            builder2.setSummaryResId(R.string.module_hearing_aid_initial_pairing_summary);
            builder2.setTestScenarios(ImmutableList.of(TestScenario.TEST_HEARING_AID_INITIAL_PAIRING));
            builder2.setPairingVariant(3);
            return builder2.build();
        case 13:
            builder2 = TestConfig2.builder();
            builder2.setTitleResId(R.string.module_hearing_aid_retroactive_pairing_title);
            builder2.setSummaryResId(R.string.module_hearing_aid_retroactive_pairing_summary);
            builder2.setTestScenarios(ImmutableList.of(TestScenario.TEST_HEARING_AID_RETROACTIVE_PAIRING));
            builder2.setPairingVariant(3);
            return builder2.build();
        case 14:
            builder2 = TestConfig2.builder();
            builder2.setTitleResId(R.string.module_hearing_aid_subsequent_pairing_title);
            builder2.setSummaryResId(R.string.module_hearing_aid_subsequent_pairing_summary);
            builder2.setTestScenarios(ImmutableList.of(TestScenario.TEST_HEARING_AID_SUBSEQUENT_PAIRING));
            builder2.setPairingVariant(3);
            return builder2.build();
        case 15:
            builder2 = TestConfig2.builder();
            builder2.setTitleResId(R.string.module_initial_pair_and_temporary_pair_title);
            builder2.setSummaryResId(R.string.module_initial_pair_and_temporary_pair_summary);
            builder2.setTestScenarios(ImmutableList.of(TestScenario.TEST_INITIAL_PAIR_AND_TEMPORARY_PAIR));
            builder2.setPairingVariant(4);
            return builder2.build();
        case 16:
            builder2 = TestConfig2.builder();
            builder2.setTitleResId(R.string.module_retroactive_pair_and_settings_temporary_pair_title);
            builder2.setSummaryResId(R.string.module_retroactive_pair_and_settings_temporary_pair_summary);
            builder2.setTestScenarios(ImmutableList.of(TestScenario.TEST_RETROACTIVE_PAIR_AND_SETTINGS_TEMPORARY_PAIR));
            builder2.setPairingVariant(4);
            return builder2.build();
        case 17:
            builder2 = TestConfig2.builder();
            builder2.setTitleResId(R.string.module_settings_temporary_pair_after_wrong_key_title);
            builder2.setSummaryResId(R.string.module_settings_temporary_pair_after_wrong_key_summary);
            builder2.setTestScenarios(ImmutableList.of(TestScenario.TEST_SETTINGS_TEMPORARY_PAIR_WRONG_ACCOUNT_KEY));
            builder2.setPairingVariant(4);
            return builder2.build();
        case 18:
            builder2 = TestConfig2.builder();
            builder2.setTitleResId(R.string.module_temporary_pair_after_wrong_key_title);
            builder2.setSummaryResId(R.string.module_temporary_pair_after_wrong_key_summary);
            builder2.setTestScenarios(ImmutableList.of(TestScenario.TEST_TEMPORARY_PAIR_WRONG_ACCOUNT_KEY));
            builder2.setPairingVariant(4);
            return builder2.build();
        case 19:
            builder2 = TestConfig2.builder();
            // Message stream and the SASS default are the only cases with a minimum SDK level, 26,
            // and both use pairing variant 1.
            builder2.setPairingVariant(1);
            builder2.setMinSdkLevel(26);
            builder2.setTitleResId(R.string.module_message_stream_title);
            builder2.setSummaryResId(R.string.module_message_stream_title);
            builder2.setTestScenarios(ImmutableList.of(TestScenario.TEST_MESSAGE_STREAM_VERIFICATION));
            return builder2.build();
        default:
            builder2 = TestConfig2.builder();
            builder2.setTitleResId(R.string.module_sass_verify_msg);
            builder2.setSummaryResId(R.string.module_sass_verify_msg);
            builder2.setMinSdkLevel(26);
            builder2.setPairingVariant(1);
            builder2.setTestScenarios(ImmutableList.of(TestScenario.TEST_SASS_PAYLOAD_VERIFICATION));
            return builder2.build();
        }
    }

    @Override
    public final ModuleTask createTask() {
        // Must return the task for the test that buildTestInfo describes at the same index; for
        // example, case 2 pairs with CommonAudioServiceUuidVerificationTask and the default with
        // SassPayloadVerificationTask.
        switch (this.caseIndex) {
        case 0:
            // Calibration gets the shared NO_OP task instead of a new object.
            return ModuleTask.NO_OP;
        case 1:
            return new AdvertiseAddressVerificationTest();
        case 2:
            return new CommonAudioServiceUuidVerificationTask();
        case 3:
            // The three distance tasks differ in name, FloatRange, the int that follows and the
            // summary resource, which matches the one buildTestInfo sets for that index. The
            // ranges follow the test names: 1.0 to 1.0 for always, 0.0 to 0.2 for at most twenty
            // percent, and 0.0 to 0.0 for never.
            return new AutoPairingTestTask("DistanceAlwaysShowHalfSheetTask", new FloatRange(1.0f, 1.0f), 1, R.string.module_distance_always_show_half_sheet_summary);
        case 4:
            return new AutoPairingTestTask("DistanceMaxTwentyPercentShowHalfSheetTask", new FloatRange(0.0f, 0.2f), 2, R.string.module_distance_max_20_percent_show_half_sheet_summary);
        case 5:
            return new AutoPairingTestTask("DistanceNeverShowHalfSheetTask", new FloatRange(0.0f, 0.0f), 3, R.string.module_distance_never_show_half_sheet_summary);
        case 6:
            return new KeyBasedRequestReservedBitsTask();
        case 7:
            return new NonDiscoverablePairingTask();
        case 8:
            return new KeyBasedPairingTask();
        case 9:
            return new PairingAfterDeviceBondedTask();
        case 10:
            return new RetroactivePairingTask();
        case 11:
            return new RetroactivePairTask2();
        case 12:
            return new HearingAidInitialPairingTask();
        case 13:
            return new HearingAidRetroactivePairingTask();
        case 14:
            // Apart from the distance tasks, this is the only task built with a constructor
            // argument, 0.
            return new HearingAidSubsequentPairingTask(0);
        case 15:
            return new InitialPairTask();
        case 16:
            return new RetroactivePairTask();
        case 17:
            return new SettingsWrongKeyTask();
        case 18:
            return new TemporaryPairWrongKeyTask();
        case 19:
            return new FastPairSession();
        default:
            return new SassPayloadVerificationTask();
        }
    }

    @Override
    public final boolean isSupported(Bundle bundle) {
        // All twenty listed indexes fall through to the default, so support never depends on
        // caseIndex and the bundle is not read. Only isSdkAtLeast decides.
        switch (this.caseIndex) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 18:
        case 19:
        default:
            return ObfuscatedBase.isSdkAtLeast(this);
        }
    }
}
