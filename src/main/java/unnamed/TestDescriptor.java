/*
 * Covers seven test items in one class, chosen by the constructor's variant. Values 0 to 5 each
 * have their own type id, config, task and run rule, and any other value gets the public key
 * pairing test. The four switches must stay in step, because a test is identified by getTestTypeId
 * but is run through createTask and gated by shouldRun. For example, variant 2 yields id 5, the
 * battery notification config and a BatteryNotificationVerificationTask, and it runs unless the
 * model is a special device.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

/**
 * Describes one of several test items; the variant selects which one.
 */
public final class TestDescriptor implements FastPairTest {
  /**
   * Fixed at construction; any value outside 0 to 5, including negatives, selects the default
   * branch.
   */
  private final int variant;

  public TestDescriptor(int variant) {
    this.variant = variant;
  }

  @Override
  public int getTestTypeId() {
    switch (variant) {
      case 0: return 140;
      case 1: return 14;
      case 2: return 5;
      case 3: return 11;
      case 4: return 3;
      case 5: return 80;
      // For example, variant 6 and variant -1 both report 88.
      default: return 88;
    }
  }

  @Override
  public TestConfig2 createTestItem() {
    TestConfigBuilder b;
    // Every branch builds a fresh builder with a name, a description and one scenario.
    switch (variant) {
      case 0:
        b = TestConfig2.builder();
        b.setName(R.string.test_buds_battery_notification_validation_advertisement_both_undocked_name);
        b.setDescription(R.string.test_buds_battery_notification_validation_advertisement_both_undocked_description);
        b.setScenarios(ImmutableList.p(TestScenario.TEST_BATT_VALIDATE_ADVERTISEMENT_WHEN_BOTH_BUDS_ARE_UNDOCKED));
        return b.build();
      case 1:
        b = TestConfig2.builder();
        b.setName(R.string.test_account_key_broadcast_ui_name);
        b.setDescription(R.string.test_account_key_broadcast_description);
        b.setScenarios(ImmutableList.p(TestScenario.TEST_ACCOUNT_KEY_BROADCAST));
        return b.build();
      case 2:
        b = TestConfig2.builder();
        b.setName(R.string.test_battery_notification_verification_ui_name);
        b.setDescription(R.string.test_battery_notification_verification_description);
        b.setScenarios(ImmutableList.p(TestScenario.TEST_BATTERY_NOTIFICATION_VERIFICATION));
        return b.build();
      case 3:
        b = TestConfig2.builder();
        b.setName(R.string.test_battery_suppress_notification_verification_ui_name);
        b.setDescription(R.string.test_battery_suppress_notification_verification_description);
        b.setScenarios(ImmutableList.p(TestScenario.TEST_BATTERY_SUPPRESS_NOTIFICATION_VERIFICATION));
        return b.build();
      case 4:
        b = TestConfig2.builder();
        b.setName(R.string.test_personalized_name_update_ui_name);
        b.setDescription(R.string.test_personalized_name_update_description);
        b.setScenarios(ImmutableList.p(TestScenario.TEST_PERSONALIZED_NAME_UPDATE));
        return b.build();
      case 5:
        b = TestConfig2.builder();
        b.setName(R.string.test_personalized_name_with_provider_first_time_pairing_ui_name);
        b.setDescription(R.string.test_personalized_name_with_provider_first_time_pairing_description);
        b.setScenarios(ImmutableList.p(TestScenario.TEST_PERSONALIZED_NAME_WITH_PROVIDER_FIRST_TIME_PAIRING));
        return b.build();
      default:
        b = TestConfig2.builder();
        b.setName(R.string.test_public_key_based_pairing_request_ui_name);
        b.setDescription(R.string.test_public_key_based_pairing_request_description);
        b.setScenarios(ImmutableList.p(TestScenario.TEST_PUBLIC_KEY_BASED_PAIRING_REQUEST_IN_NON_DISCOVERABLE_MODE));
        // A repeat count of 10 and a 5 second timeout apply only to this item.
        b.setRepeatable(true);
        b.setRepeatCount(10);
        b.setTimeoutSeconds(5);
        return b.build();
    }
  }

  @Override
  public ModuleTask createTask() {
    // Case numbers match createTestItem, so variant 3 runs
    // BatterySuppressNotificationVerificationTask under the battery suppress notification config.
    switch (variant) {
      case 0: return new BatteryAdvertisementValidateTask();
      case 1: return new AccountKeyBroadcastTest();
      case 2: return new BatteryNotificationVerificationTask();
      case 3: return new BatterySuppressNotificationVerificationTask();
      case 4: return new PersonalizedNameUpdateTask();
      case 5: return new PersonalizedNameFirstPairingTask();
      default: return new NonDiscoverablePairingTask2();
    }
  }

  @Override
  public boolean shouldRun(Bundle bundle) {
    // model2 is used only by the default branch; all other cases use model.
    DeviceModel model;
    DeviceModel model2;
    switch (variant) {
      case 0:
        try {
          // If the bundle is missing or does not parse, case 0 falls back to DEFAULT_INSTANCE in
          // the catch.
          model = (DeviceModel) FlagRegistry.parse(bundle, DeviceModel.DEFAULT_INSTANCE, ExtensionRegistry.getInstance());
        } catch (NullPointerException | ProtoParseException e) {
          Log.w("TEST_BATT_VALIDATE_ADVERTISEMENT_WHEN_BOTH_BUDS_ARE_UNDOCKED",
              "There isn't a device model info.", e);
          model = DeviceModel.DEFAULT_INSTANCE;
        }
        // Runs only when the model's converted features include BATTERY_ALL_THE_TIME and
        // isSdkAtLeast holds.
        return new ConvertedList(model.features, DeviceModel.FEATURES_CONVERTER).contains(FeatureType.BATTERY_ALL_THE_TIME)
            && ObfuscatedBase.isSdkAtLeast(this);
      case 1:
        // Cases 1 to 5 preset the default before parsing, so a failed parse leaves it in place,
        // with the same result as the catch fallback in case 0.
        model = DeviceModel.DEFAULT_INSTANCE;
        try {
          model = (DeviceModel) FlagRegistry.parse(bundle, model, ExtensionRegistry.getInstance());
        } catch (NullPointerException | ProtoParseException e) {
          // The log tag is the TEST_AUTO_SUBSEQUENT_PAIRING description, here and in cases 2, 3
          // and 5.
          Log.w(TestScenario.TEST_AUTO_SUBSEQUENT_PAIRING.description, "There isn't a device model info.", e);
        }
        // A model for which canWaivePairing is true skips this test regardless of the SDK.
        if (ObfuscatedBase.canWaivePairing(model)) {
          return false;
        }
        return ObfuscatedBase.isSdkAtLeast(this);
      case 2:
        model = DeviceModel.DEFAULT_INSTANCE;
        try {
          model = (DeviceModel) FlagRegistry.parse(bundle, model, ExtensionRegistry.getInstance());
        } catch (NullPointerException | ProtoParseException e) {
          Log.w(TestScenario.TEST_AUTO_SUBSEQUENT_PAIRING.description, "There isn't a device model info.", e);
        }
        // Cases 2 and 3 share this rule: special devices are skipped, and the others depend on the
        // SDK check.
        if (ObfuscatedBase.isSpecialDevice(model)) {
          return false;
        }
        return ObfuscatedBase.isSdkAtLeast(this);
      case 3:
        model = DeviceModel.DEFAULT_INSTANCE;
        try {
          model = (DeviceModel) FlagRegistry.parse(bundle, model, ExtensionRegistry.getInstance());
        } catch (NullPointerException | ProtoParseException e) {
          Log.w(TestScenario.TEST_AUTO_SUBSEQUENT_PAIRING.description, "There isn't a device model info.", e);
        }
        if (ObfuscatedBase.isSpecialDevice(model)) {
          return false;
        }
        return ObfuscatedBase.isSdkAtLeast(this);
      case 4:
        model = DeviceModel.DEFAULT_INSTANCE;
        try {
          model = (DeviceModel) FlagRegistry.parse(bundle, model, ExtensionRegistry.getInstance());
        } catch (NullPointerException | ProtoParseException e) {
          Log.w("PersonalizedNameUpdateModule", "There isn't a device model info.", e);
        }
        // Cases 4 and 5 skip any model whose features include NO_PERSONALIZED_NAME.
        if (new ConvertedList(model.features, DeviceModel.FEATURES_CONVERTER).contains(FeatureType.NO_PERSONALIZED_NAME)) {
          return false;
        }
        return ObfuscatedBase.isSdkAtLeast(this);
      case 5:
        model = DeviceModel.DEFAULT_INSTANCE;
        try {
          model = (DeviceModel) FlagRegistry.parse(bundle, model, ExtensionRegistry.getInstance());
        } catch (NullPointerException | ProtoParseException e) {
          Log.w(TestScenario.TEST_AUTO_SUBSEQUENT_PAIRING.description, "There isn't a device model info.", e);
        }
        if (new ConvertedList(model.features, DeviceModel.FEATURES_CONVERTER).contains(FeatureType.NO_PERSONALIZED_NAME)) {
          return false;
        }
        return ObfuscatedBase.isSdkAtLeast(this);
      default:
        try {
          // Unlike cases 1 to 5, this branch assigns the fallback in the catch.
          model2 = (DeviceModel) FlagRegistry.parse(bundle, DeviceModel.DEFAULT_INSTANCE, ExtensionRegistry.getInstance());
        } catch (NullPointerException | ProtoParseException e) {
          Log.w("TEST_PUBLIC_KEY_BASED_PAIRING_REQUEST_IN_NON_DISCOVERABLE_MODE",
              "There isn't a device model info.", e);
          model2 = DeviceModel.DEFAULT_INSTANCE;
        }
        // Same rule as case 1, applied to the public key pairing test.
        if (ObfuscatedBase.canWaivePairing(model2)) {
          return false;
        }
        return ObfuscatedBase.isSdkAtLeast(this);
    }
  }
}
