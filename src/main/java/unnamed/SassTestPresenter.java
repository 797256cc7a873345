/*
 * Runs the SASS test module. Turning its switch on lists bonded Bluetooth devices, optionally
 * narrowed to those the validator service matches to this model id, in a picker dialog. The
 * selected device goes into every launch. Tests start either directly as a feature-test activity
 * or through an onboarding activity with request code 20. A successful onboarding binds a
 * connection service, reads the primary flag and module id from the result and launches the
 * feature test. Results for request codes 11 to 14 are scored, unbind that service and notify the
 * host.
 */
package unnamed;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Switch;
import android.widget.Toast;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;
import com.google.location.nearby.apps.fastpair.validator.sass.ValidatorConnectionService;
import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;
import com.google.location.nearby.apps.fastpair.validator.ui.onboarding.OnBoardingActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SassTestPresenter extends TestPresenter {
    /**
     * Used as the flag on every row createTestItems builds. SassCancelListener clears it.
     */
    public boolean pending;
    /**
     * Reset to null before each picker is shown. It is put into every launch bundle and onboarding
     * intent as is, null included.
     */
    public BluetoothDevice selectedDevice;
    private boolean passed;
    /**
     * Bound after a successful onboarding, then unbound and cleared when a scored result arrives.
     */
    private V2vServiceConnection serviceConnection;
    private final String modelId;
    private final boolean isSinglePoint;
    /**
     * Starts true and is replaced from the onboarding result's extra, which defaults to true when
     * absent.
     */
    private boolean isPrimary;

    public SassTestPresenter(TestHost host, String modelId, boolean isSinglePoint) {
        super(host);
        this.modelId = modelId;
        this.isSinglePoint = isSinglePoint;
        this.isPrimary = true;
    }

    private void launchFeatureTest(int moduleNumber) {
        Bundle testBundle = new Bundle();
        testBundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_IS_SINGLE_POINT", this.isSinglePoint);
        testBundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_IS_PRIMARY", this.isPrimary);
        testBundle.putParcelable("SassModule.EXTRA_DEVICE", this.selectedDevice);
        // Request code per SASS module id
        int code;
        // Ids 20 to 23 map to codes 11 to 14, which onActivityResult scores. Example: module 22
        // launches with 13. Any other id, including the -1 from a result without the module extra,
        // launches with 0, and its result is ignored.
        switch (moduleNumber) {
            case 20:
                code = 11;
                break;
            case 21:
                code = 12;
                break;
            case 22:
                code = 13;
                break;
            case 23:
                code = 14;
                break;
            default:
                code = 0;
                break;
        }
        Intent intent = (new Intent()).putExtra("extra_module_id", moduleNumber)
                .putExtra("extra_test_bundle", testBundle)
                .putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_IS_PRIMARY", this.isPrimary)
                .setClass(this.context, FeatureTestActivity.class);
        intent.getClass();
        DeviceTypeValues.sendIntent(this.host, intent, code);
    }

    private void launchOnBoarding(int moduleType) {
        Intent intent = (new Intent()).putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_MODEL_ID", this.modelId)
                .putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_IS_SINGLE_POINT", this.isSinglePoint)
                .putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_MODULE_ID", moduleType);
        Intent sassDevice = intent.putExtra("SassModule.EXTRA_DEVICE", this.selectedDevice);
        Intent sassIntegrationTest = sassDevice.setClass(this.context, OnBoardingActivity.class);
        sassIntegrationTest.getClass();
        intent = sassIntegrationTest;
        // Onboarding always uses request code 20, so its result reaches the bind-and-launch branch
        // of onActivityResult.
        DeviceTypeValues.sendIntent(this.host, intent, 20);
    }


    @Override
    public int getTitleResId() {
        return R.string.sass_test_title;
    }

    @Override
    public ImmutableList createTestItems() {
        Iterable testScenario = DeviceTypeValues.emptyResult();
        List testList = new ArrayList(CollectionUtils.collectionSizeOrDefault(testScenario));
        Iterator iterator = testScenario.iterator();
        while (iterator.hasNext()) {
            FastPairTest enumeration = (FastPairTest) iterator.next();
            TestResultEntry entry = new TestResultEntry(Objects.requireNonNull(enumeration), this.pending);
            testList.add(entry);
        }
        return FlagRegistry.toImmutableList(testList);
    }

    @Override
    public void onSwitchClick(Switch sw) {

        sw.getClass();
        // A missing adapter and a null bonded set both fall back to an empty set, which leads to
        // the no-devices toast.
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        Set bondedDevices;
        if (defaultAdapter != null) {
            bondedDevices = defaultAdapter.getBondedDevices();
        } else {
            bondedDevices = null;
        }
        if (bondedDevices == null) {
            bondedDevices = java.util.Collections.EMPTY_SET;
        }

        // With no bonded devices, the switch is turned back off and no dialog appears.
        if (bondedDevices.isEmpty()) {
            Toast.makeText(this.context, R.string.no_bonded_devices, Toast.LENGTH_SHORT).show();
            sw.setChecked(false);

        } else {


            Iterable bondedDevs = bondedDevices;
            Collection temp = new ArrayList(CollectionUtils.collectionSizeOrDefault(bondedDevs));
            Iterator e = bondedDevs.iterator();
            while (e.hasNext()) {
                BluetoothDevice element = (BluetoothDevice) e.next();
                String address = element.getAddress();
                temp.add(address);
            }
            // Addresses are collected first because the model-id filter works on address lists.
            ImmutableList bluetoothDevices = FlagRegistry.toImmutableList(temp);

            // Unless the local flag skips the check, the list is narrowed to addresses the
            // validator service's shared state matches to this model id. With the flag on, every
            // bonded device stays selectable.
            if (!LocalConfigs.getBoolean(BoolConfigKey.SKIP_MODEL_ID_CHECK)) {
                ValidatorService validatorService = ValidatorInTestService.sharedState;
                String modelId = CollectionUtils.formatModelId(this.modelId);
                List validatedDeviceAddresses = validatorService.filterAddressByModelId(bluetoothDevices, modelId).getAddresses();
                bluetoothDevices = FlagRegistry.toImmutableList(validatedDeviceAddresses);
            }

            // the names of selectable devices
            List selectableDeviceNames = new ArrayList();
            Map deviceMap = new LinkedHashMap();
            bondedDevs = bondedDevices;
            Iterator i = bondedDevs.iterator();
            while (i.hasNext()) {
                BluetoothDevice element = (BluetoothDevice) i.next();
                // The bonded set is walked again so the device objects are kept, while only
                // addresses that survived the filter are listed. Example: a device with a null
                // name at address A shows as "empty name", a newline, then A.
                if (bluetoothDevices.contains(element.getAddress())) {
                    String devName = element.getName();
                    if (devName == null) {
                        devName = "empty name";
                    }

                    String displayName = devName + "\n" + element.getAddress();
                    selectableDeviceNames.add(displayName);
                    // Maps each shown line back to its device for the item listener.
                    deviceMap.put(displayName, element);
                }
            }
            // If filtering removed every device, the switch is turned off just as when none are
            // bonded.
            if (deviceMap.isEmpty()) {
                Toast.makeText(this.context, R.string.no_bonded_devices, Toast.LENGTH_SHORT).show();
                sw.setChecked(false);
            } else {
                this.selectedDevice = null;
                Context dialogContext = this.context;
                String[] textArray = (String[]) selectableDeviceNames.toArray(new String[0]);

                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(dialogContext)
                        .setTitle(R.string.need_to_use_manager_device)
                        .setPositiveButton(R.string.ready_to_test, new DialogClickListener2(this, sw, 15, null))
                        .setOnCancelListener(new SassCancelListener(sw, this))
                        .setSingleChoiceItems(textArray, -1, new DialogButtonListener(this, deviceMap, selectableDeviceNames, 6));
                AlertDialog dialog = builder
                        .create();
                dialog.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 11 to 14 are feature-test results and are scored below. Code 20 with RESULT_OK
        // (-1) is a finished onboarding. Any other pair is ignored, and the host is not notified.
        if (requestCode != 13
                && requestCode != 11
                && requestCode != 12
                && requestCode != 14) {
            if (requestCode == 20
                    && resultCode == -1) {
                V2vServiceConnection connection = new V2vServiceConnection();
                TestHost host = this.host;
                Context context = this.context;
                Intent sassIntegrationTest = new Intent(context, ValidatorConnectionService.class);
                ((Fragment) host).getHostActivity().bindService(sassIntegrationTest, connection, Context.BIND_AUTO_CREATE);
                this.serviceConnection = connection;
                Log.d("SassPresenter", "V2V onboarding finish");
                // Without a result intent the service stays bound, but no test is launched.
                if (data != null) {
                    boolean primary = data.getBooleanExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_IS_PRIMARY", true);
                    this.isPrimary = primary;
                    // A missing module id extra yields -1, which launchFeatureTest maps to request
                    // code 0.
                    int moduleNumber = data.getIntExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_MODULE_ID", -1);
                    this.launchFeatureTest(moduleNumber);
                }
            }
        } else {
            Iterable testResults = DeviceTypeValues.emptyResult();
            Collection results = new ArrayList(CollectionUtils.collectionSizeOrDefault(testResults));
            Iterator iterator = testResults.iterator();
            while (iterator.hasNext()) {
                FastPairTest scenario = (FastPairTest) iterator.next();
                TestResult enumRes = ResultLogger.getInstance().getResult(scenario);
                results.add(enumRes);
            }
            iterator = results.iterator();
            // found stays null only when no scenario result is UNSPECIFIED, so an empty scenario
            // list also passes.
            Object found = null;
            while (iterator.hasNext()) {
                if ((found = iterator.next()) == TestResult.TEST_RESULT_UNSPECIFIED) {
                    break;
                } else {
                    found = null;
                }
            }
            this.passed = (found == null);
            V2vServiceConnection connection = this.serviceConnection;
            // Unbinds only if an onboarding bound a connection, then clears the field either way,
            // so a later result does not try to unbind it again.
            if (connection != null) {
                ((Fragment) this.host).getHostActivity().unbindService(connection);
            }

            this.serviceConnection = null;
            this.host.onTestsFinished();
        }
    }

    @Override
    public void setupTests() {

        PairStageTimeRecorder l = PairStageTimeRecorder.getInstance();
        ImmutableList keys = ImmutableList.of(1);
        l.setTestGroups(keys);

        PairingTestSpec t1 = new PairingTestSpec(20);
        l.addTest(t1);
        PairingTestSpec t2 = new PairingTestSpec(19);
        l.addTest(t2);
        SwitchVerificationSpec t3 = new SwitchVerificationSpec(0);
        l.addTest(t3);

        if (isSinglePoint) {
            // Single point removes 23 from the recorder's tests and returns before the second
            // switch test is added. Integer.valueOf makes the removal go by value rather than by
            // position if tests is a List.
            l.tests.remove(Integer.valueOf(23));
            return;
        }
        t3 = new SwitchVerificationSpec(1);
        l.addTest(t3);
    }

    @Override
    public boolean isPassed() {
        return passed;
    }

    @Override
    public boolean isAutoConfirm() {
        // Returns true here, where the base class returns false.
        return true;
    }

    @Override
    public void runTest(FastPairTest test) {
        int moduleId;
        int moduleNumber = test.getModuleId();
        // Module 21 goes through onboarding only for multipoint and launches directly for single
        // point. Modules 22 and 23 always go through onboarding, and every other module launches
        // directly.
        if (moduleNumber == 21) {
            moduleId = test.getModuleId();
            if (!this.isSinglePoint) {
                this.launchOnBoarding(moduleId);
                return;
            }

            this.launchFeatureTest(moduleId);
        } else if (moduleNumber == 22 || moduleNumber == 23) {
            int moduleType = test.getModuleId();
            this.launchOnBoarding(moduleType);
        } else {
            moduleId = test.getModuleId();
            this.launchFeatureTest(moduleId);
        }


    }


}
