/*
 * Presenter for the integration test category: it lists the selected tests, launches an activity
 * for each test and turns activity results into a pass verdict. runTest picks the target by module
 * id. Calibration runs under request code 1, and integration modules run under the request code
 * stored in their IntegrationModuleConfig. Every other module goes to FeatureTestActivity with
 * code 0. onActivityResult maps those codes back to either the calibration result or a passed
 * config, and isPassed combines both. The IntegrationTestController holds the per-module configs
 * and the LE and CSIP flags copied into every launch.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Switch;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;
import com.google.location.nearby.apps.fastpair.validator.ui.calibration.CalibrationActivity;
import com.google.location.nearby.apps.fastpair.validator.ui.integration.IntegrationActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class TestListPresenter extends TestPresenter {
   /**
    * Set only from results for request code 1; isPassed fails while it is false.
    */
   private boolean calibrationPassed;
   private final DeviceModel model;
   /**
    * Shared with the switch dialog; its configs map, keyed by module id, is read by runTest,
    * onActivityResult and isPassed.
    */
   private final IntegrationTestController state;

   public TestListPresenter(TestHost host, DeviceModel model) {
      super(host);
      this.model = model;
      this.state = new IntegrationTestController(model, host);
   }

   @Override
   public final int getTitleResId() {
      return R.string.test_category_integration;
   }

   @Override
   public final ImmutableList createTestItems() {
      PairStageTimeRecorder recorder = PairStageTimeRecorder.getInstance();
      Integer zero = 0;
      Iterable tests = recorder.selectTests(ImmutableList.of(zero), ImmutableList.of(zero, 1));
      // Presized from the selection's size; a null test makes requireNonNull throw, and each test
      // becomes an entry with flag true.
      Collection items = new ArrayList<>(CollectionUtils.sizeOrDefault(tests));

      for (FastPairTest test : (Iterable<FastPairTest>) tests) {
         items.add(new TestResultEntry(Objects.requireNonNull(test), true));
      }

      return FlagRegistry.toImmutableList(items);
   }

   @Override
   public final void onSwitchClick(Switch switchWidget) {
      IntegrationTestController state = this.state;
      // For data-only connections the dialog is skipped: the switch is forced on and locked, and a
      // config for module 1 is stored from the integration scenario's description, replacing any
      // earlier one under that key.
      if (model.dataOnlyConnection) {
         state.confirmed = true;
         switchWidget.setChecked(true);
         switchWidget.setClickable(false);
         Integer moduleId = 1;
         IntegrationModuleConfig config = new IntegrationModuleConfig(true, true, 2, Objects.requireNonNull(TestScenario.TEST_INTEGRATION.description));
         state.configs.put(moduleId, config);
      } else {
         // Otherwise the choice is left to the controller's dialog for module 1.
         state.showStateDialog(switchWidget, 1);
      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Request code 1 is the calibration launch: only -1 (Activity.RESULT_OK) passes, and any
      // other result, cancel included, clears an earlier pass.
      if (requestCode != 1) {
         // Codes 2 to 5 pass only on RESULT_OK. The loop takes the first config whose requestCode
         // equals the code and leaves found null when none does. For example, an OK result for
         // code 3 marks the config holding code 3 as passed. A failed result never clears passed.
         if ((requestCode == 2 || requestCode == 3 || requestCode == 4 || requestCode == 5) && resultCode == -1) {
            Iterator iterator = state.configs.values().iterator();
            Object found;
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }
               found = iterator.next();
            } while (((IntegrationModuleConfig) found).requestCode != requestCode);

            IntegrationModuleConfig config = (IntegrationModuleConfig) found;
            if (config != null) {
               config.passed = true;
            }
         }
      } else {
         calibrationPassed = resultCode == -1;
      }

      // The host is told after every result, unknown request codes included.
      host.onTestsFinished();
   }

   @Override
   public final void setupTests() {
      ObfuscatedBase.configureFilters(model, false, false, false);
   }

   @Override
   public final void runTest(FastPairTest test) {
      switch(test.getModuleId()) {
      case 0:
         TestHost calibrationHost = host;
         // Both LE spec extras take state.confirmed; request code 1 makes the result land in the
         // calibration branch of onActivityResult.
         Intent calibrationIntent = (new Intent()).putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_MODEL_ID", ObfuscatedBase.formatModelId(model)).putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_BLE_TX_POWER_LEVEL", model.bleTxPowerLevel).putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_CSIP_SUPPORTED", state.dialogShown).putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_ENABLE_LE_SPEC_TEST", state.confirmed).putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_LE_SPEC_SUPPORTED", state.confirmed).putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_EXPECT_LE_AUDIO_CONNECTION", state.lastDenied).putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_PROVIDER_LE_AUDIO_SUPPORTED", state.lastChecked).setClass(context, CalibrationActivity.class);
         DeviceTypeValues.sendIntent(calibrationHost, calibrationIntent, 1);
         return;
      case 1:
      case 100:
      case 101:
      case 102:
         Integer key = test.getModuleId();
         IntegrationModuleConfig config = (IntegrationModuleConfig)state.configs.get(key);
         // Integration modules launch only when a config exists for their id, otherwise nothing
         // happens; onActivityResult later matches the config's own requestCode.
         if (config != null) {
            TestHost integrationHost = host;
            Intent integrationIntent = (new Intent()).putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_MODEL_ID", ObfuscatedBase.formatModelId(model)).putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_ANTI_SPOOFING_KEY", ObfuscatedBase.decodeAccountKey(model)).putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_CAN_WAIVE_SUBSEQUENT_PAIRING_TEST", ObfuscatedBase.canWaivePairing(model)).putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_DATA_ONLY_CONNECTION", model.dataOnlyConnection).putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_DEVICE_TYPE_NUMBER", model.deviceType).putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_ENABLE_LE_SPEC_TEST", config.isEnableLeSpecTest).putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_LE_SPEC_SUPPORTED", config.isLeSpecSupported).putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_EXPECT_LE_AUDIO_CONNECTION", state.lastDenied).putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_PROVIDER_LE_AUDIO_SUPPORTED", state.lastChecked).putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_CSIP_SUPPORTED", state.dialogShown).putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_TEST_CASE_NAME", config.testCaseName).setClass(context, IntegrationActivity.class);
            DeviceTypeValues.sendIntent(integrationHost, integrationIntent, config.requestCode);
         }
         return;
      default:
         // Every other module goes to FeatureTestActivity with request code 0, whose result only
         // triggers onTestsFinished.
         int moduleId = test.getModuleId();
         Bundle bundle = new Bundle();
         bundle.putString("extra_module_name", context.getString(test.getTestInfo().nameResId));
         bundle.putString("extra_model_id", ObfuscatedBase.formatModelId(model));
         bundle.putByteArray("extra_anti_spoofing_key", ObfuscatedBase.decodeAccountKey(model));
         bundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_DATA_ONLY_CONNECTION", model.dataOnlyConnection);
         bundle.putInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_DEVICE_TYPE_NUMBER", model.deviceType);
         bundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_CAN_WAIVE_SUBSEQUENT_PAIRING_TEST", ObfuscatedBase.canWaivePairing(model));
         bundle.putInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_BLE_TX_POWER_LEVEL", model.bleTxPowerLevel);
         bundle.putFloat("com.google.location.nearby.apps.fastpair.validator.EXTRA_TRIGGER_DISTANCE", model.triggerDistance);
         bundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_ENABLE_LE_SPEC_TEST", state.confirmed);
         bundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_LE_SPEC_SUPPORTED", state.confirmed);
         bundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_EXPECT_LE_AUDIO_CONNECTION", state.lastDenied);
         bundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_PROVIDER_LE_AUDIO_SUPPORTED", state.lastChecked);
         bundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_CSIP_SUPPORTED", state.dialogShown);
         // Module overrides replace the LE spec value taken from state.confirmed: 103, 105, 106
         // and 108 force it true, and 104 and 107 force it false. Modules 121 to 125 set the two
         // cross-seeker LE audio expectations, prior and main: 121 sets both true, 122 only prior,
         // 123 only main, and 124 and 125 neither. Other ids keep the base bundle.
         switch(moduleId) {
         case 103:
         case 106:
            bundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_LE_SPEC_SUPPORTED", true);
            break;
         case 104:
         case 107:
            bundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_LE_SPEC_SUPPORTED", false);
            break;
         case 105:
         case 108:
            bundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_LE_SPEC_SUPPORTED", true);
            break;
         case 121:
            bundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_CROSS_SEEKERS_TEST_EXPECT_LE_AUDIO_CONNECTION_FOR_PRIOR_INITIAL_PAIRING", true);
            bundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_CROSS_SEEKERS_TEST_EXPECT_LE_AUDIO_CONNECTION_FOR_MAIN_SUBSEQUENT_PAIRING", true);
            break;
         case 122:
            bundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_CROSS_SEEKERS_TEST_EXPECT_LE_AUDIO_CONNECTION_FOR_PRIOR_INITIAL_PAIRING", true);
            bundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_CROSS_SEEKERS_TEST_EXPECT_LE_AUDIO_CONNECTION_FOR_MAIN_SUBSEQUENT_PAIRING", false);
            break;
         case 123:
            bundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_CROSS_SEEKERS_TEST_EXPECT_LE_AUDIO_CONNECTION_FOR_PRIOR_INITIAL_PAIRING", false);
            bundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_CROSS_SEEKERS_TEST_EXPECT_LE_AUDIO_CONNECTION_FOR_MAIN_SUBSEQUENT_PAIRING", true);
            break;
         case 124:
         case 125:
            bundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_CROSS_SEEKERS_TEST_EXPECT_LE_AUDIO_CONNECTION_FOR_PRIOR_INITIAL_PAIRING", false);
            bundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_CROSS_SEEKERS_TEST_EXPECT_LE_AUDIO_CONNECTION_FOR_MAIN_SUBSEQUENT_PAIRING", false);
            break;
         default:
            break;
         }

         TestHost featureHost = host;
         // The bundle travels nested under extra_test_bundle, with the module id as a separate
         // extra.
         Intent featureIntent = (new Intent()).putExtra("extra_module_id", moduleId).putExtra("extra_test_bundle", bundle).setClass(this.context, FeatureTestActivity.class);
         DeviceTypeValues.sendIntent(featureHost, featureIntent, 0);
      }

   }

   @Override
   public final boolean isPassed() {
      // Every config must have passed equal to active. For example, calibration passed, module 1
      // active and passed, and module 100 inactive and not passed give true. An active but
      // unpassed config gives false, and with no configs the calibration result alone decides.
      if (this.calibrationPassed) {
         Collection configs = this.state.configs.values();
         Iterator iterator = configs.iterator();

         while(iterator.hasNext()) {
            IntegrationModuleConfig config = (IntegrationModuleConfig)iterator.next();
            if (config.active != config.passed) {
               return false;
            }
         }

         return true;
      }

      return false;
   }

   @Override
   public final boolean isAutoConfirm() {
      return true;
   }
}
