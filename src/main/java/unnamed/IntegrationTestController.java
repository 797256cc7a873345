/*
 * Holds the four integration test modules keyed by module id and shows the confirmation dialog for
 * the integration switch. showStateDialog picks a dialog by integration type. Confirming the LE
 * audio variant calls onConfirmed, which does five things in order: locks the switch on, records
 * the flags, passes them to the config's filter setup, marks every module whose recorded test
 * state is 0 as active, and tells the host to refresh. The map keeps insertion order 1, 100, 101,
 * 102, and the activation pass follows that order.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Switch;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class IntegrationTestController {
    /**
     * LinkedHashMap from module id to its config, filled once in the constructor.
     */
    public final Map configs;
    private final TestHost host;
    private final DeviceModel testConfig;
    public boolean dialogShown;
    /**
     * These three are set together by onConfirmed: confirmed becomes true, and the other two keep
     * the two flags passed in.
     */
    public boolean confirmed;
    public boolean lastChecked;
    public boolean lastDenied;

    public IntegrationTestController(DeviceModel testConfig, TestHost host) {
        this.testConfig = testConfig;
        this.host = host;

        String description = Objects.requireNonNull(TestScenario.TEST_INTEGRATION.description);
        // Module 1: value false with mask 3 gives an LE spec test flag of false and request code
        // 2. It is the only module that starts active.
        IntegrationModuleConfig entry = new IntegrationModuleConfig(false, 2, description, 3);
        entry.active = true;
        KeyValue t = new KeyValue(1, entry);
        description = Objects.requireNonNull(TestScenario.TEST_INTEGRATION_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_LE_AUDIO_CONNECTION.description);
        IntegrationModuleConfig config1 = new IntegrationModuleConfig(true, true, 3,  description);
        KeyValue u = new KeyValue(100, config1);
        description = Objects.requireNonNull(TestScenario.TEST_INTEGRATION_WITH_SEEKER_NOT_SUPPORT_BLE_SPEC_AND_CLASSIC_PROFILE_CONNECTION.description);
        // Module 101: value true with mask 2 keeps the LE spec test flag true, while its supported
        // flag is forced false.
        IntegrationModuleConfig config2 = new IntegrationModuleConfig(true, 4, description, 2);
        KeyValue v = new KeyValue(101, config2);
        description = Objects.requireNonNull(TestScenario.TEST_INTEGRATION_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_CLASSIC_PROFILE_CONNECTION.description);
        IntegrationModuleConfig config3 = new IntegrationModuleConfig(true, true, 5, description);
        KeyValue w = new KeyValue(102, config3);
        Map map = new LinkedHashMap(CollectionUtils.mapCapacity(4));
        KeyValue[] pairs = new KeyValue[]{t, u, v, w};
        CollectionUtils.putAll(map, pairs);
        this.configs = map;
    }

    public final void onConfirmed(Switch switchCompat, boolean isLeAudioSupported, boolean isEarbudSupported) {
        switchCompat.setChecked(true);
        switchCompat.setClickable(false);
        this.confirmed = true;
        this.lastChecked = isLeAudioSupported;
        this.lastDenied = isEarbudSupported;
        Map map = this.configs;
        // Module 1 is deactivated first. The loop below sets it active again if its recorded test
        // state is 0.
        IntegrationModuleConfig config1 = (IntegrationModuleConfig) map.get(1);
        if (config1 != null) {
            config1.active = false;
        }

        DeviceModel testConfig = this.testConfig;
        ObfuscatedBase.configureFilters(testConfig, true, isEarbudSupported, isLeAudioSupported);
        Map map2 = new LinkedHashMap();

        for (Map.Entry o : (Set<Map.Entry>) map.entrySet()) {
            int moduleId = ((Number) o.getKey()).intValue();
            // Only a recorded state of 0 selects a module for activation. Modules in any other
            // state keep their current flag.
            if (PairStageTimeRecorder.getInstance().getTestState(moduleId) == 0) {
                map2.put(o.getKey(), o.getValue());
            }
        }

        Iterator e = ((Iterable) map2.entrySet()).iterator();
        while (e.hasNext()) {
            Map.Entry v = (Map.Entry) e.next();
            ((IntegrationModuleConfig) v.getValue()).active = true;
        }

        // Runs last, so the host sees the updated active flags and switch state.
        this.host.onTestsFinished();
    }

    public final void showStateDialog(Switch switchCompat, int integrationType) {
        // Cancelling any of these dialogs unchecks the switch through SwitchCancelListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.host.getContext()).setOnCancelListener(new SwitchCancelListener(switchCompat));

        // integrationType is 1-based: 1 shows the no-classic dialog, 2 the earbuds dialog and 3
        // the seeker dialog. Any other value, including 0 or 4, shows the LE audio dialog.
        switch (integrationType - 1) {
            case 0:
                builder.setTitle(R.string.integration_no_classic_modules_title).setMessage(R.string.integration_no_classic_modules_message).setPositiveButton(R.string.ready, new DialogClickListener2(this, switchCompat, 9, null)).setNegativeButton(R.string.cancel, new DialogClickListener2(this, switchCompat, 10, null));
                break;
            case 1:
                builder.setTitle(R.string.integration_no_earbuds_modules_title).setMessage(R.string.integration_no_earbuds_modules_message).setPositiveButton(R.string.ready, new DialogClickListener2(this, switchCompat, 11, null)).setNegativeButton(R.string.cancel, new DialogClickListener2(this, switchCompat, 12, null));
                break;
            case 2:
                builder.setTitle(R.string.integration_no_seeker_modules_title);
                builder.setMessage(ObfuscatedBase.toSpanned(builder.getContext().getString(R.string.integration_no_seeker_modules_message))).setPositiveButton(R.string.finished_selected, new DialogClickListener2(this, switchCompat, 13, null)).setNegativeButton(R.string.skip, new DialogClickListener2(this, switchCompat, 14, null));
                break;
            default:
                // Only this branch confirms directly through ConfirmClickListener and has no
                // negative button. The other branches send both buttons to DialogClickListener2,
                // each with its own constant.
                boolean isLeAudioSupported = FastPairUtils.isLeAudioSupported2();
                String supportText;
                // The chosen phrase fills the message's format argument, and the boolean is reused
                // as the listener's captured flag.
                if (true != isLeAudioSupported) {
                    supportText = "does not support";
                } else {
                    supportText = "supports";
                }

                builder.setTitle(R.string.integration_no_le_audio_modules_title);
                Context context = builder.getContext();
                String text = context.getString(R.string.integration_no_le_audio_modules_message, supportText);
                builder.setMessage(ObfuscatedBase.toSpanned(text)).setPositiveButton(R.string.got_it, new ConfirmClickListener(this, switchCompat, isLeAudioSupported));
        }

        builder.create().show();
    }
}
