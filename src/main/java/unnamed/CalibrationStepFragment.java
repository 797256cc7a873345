/*
 * When the page is shown, K makes it the activity's page listener and, unless it is the last page
 * or a device was already found, starts an unfiltered low-latency scan and a 200 ms poll on the
 * activity's handler. The scan callbacks are handed this fragment; the poll only reads
 * foundAddress and, once it is set, stops the scan and poll, shows the model and address and
 * enables Next. J stops both, and stepping back clears the step's results so the next K scans
 * again.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanSettings;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.location.nearby.apps.fastpair.validator.ui.calibration.CalibrationActivity;

/**
 * One page of the calibration wizard: it asks for the device at the step's distance and scans
 * for the model's advertisement; Next is enabled once the advertisement is seen.
 */
public final class CalibrationStepFragment extends Fragment implements PageNavigationListener {
    private static final long POLL_MILLIS = 200;

    /** RSSI statistics of the found device. */
    public RssiTracker scanStatistics;
    /** Address of the device whose advertisement matched, null until one is seen. */
    public String foundAddress;
    /** The Fast Pair service data that identifies the model (its model id). */
    public byte[] accountKeyFilter;
    /** The TX power read from the advertisement; MIN_VALUE until read. */
    public int txPower = Integer.MIN_VALUE;

    /**
     * Kept in a field so stopScan can pass the same object that startScan registered; BleSession
     * finds the scan by it.
     */
    private final Callbacks callbacks = new CalibrationCallbacks(this);
    /**
     * One Runnable instance, so removeCallbacks in stopScan cancels exactly the posts made here.
     */
    private final Runnable poll = this::checkFound;
    private CalibrationStep step;
    private boolean last;
    private BleSession scanner;
    private TextView statusView;
    private String modelId;

    @Override
    public View ab(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fp_validator_calibration_step_fragment, container, false);
        Bundle args = getArguments();
        // The step argument must be a CalibrationStep constant name, or valueOf throws.
        step = CalibrationStep.valueOf(args.getString("step"));
        last = args.getBoolean("is_last");
        modelId = requireActivity().getIntent().getStringExtra(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_MODEL_ID");
        accountKeyFilter = HexFormatter.INSTANCE.decode(modelId);
        ((TextView) view.findViewById(R.id.calibration_instruction)).setText(step.instructionResId);
        statusView = (TextView) view.findViewById(R.id.calibration_status);
        return view;
    }

    @Override
    public void K() {
        super.K();
        CalibrationActivity activity = (CalibrationActivity) requireActivity();
        activity.listener = this;
        // The last page starts no scan and leaves the Next button untouched; canAdvance answers
        // true for it.
        if (last) {
            return;
        }
        // Next reflects whether this step already has a result, for example when the page is shown
        // again after the device was found.
        activity.setNextButtonEnabled(foundAddress != null);
        if (foundAddress == null) {
            statusView.setText(R.string.scanning_for_device_model);
            // A new scanning session each time, released again in stopScan.
            scanner = BleSession.forScanner(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
            // An empty filter list passes every advertisement to the callbacks, so any selection
            // happens there.
            scanner.startScan(ImmutableList.of(), settings, callbacks);
            activity.handler.postDelayed(poll, POLL_MILLIS);
        }
    }

    @Override
    public void J() {
        stopScan();
        super.J();
    }

    /** Shows the found device and enables Next once the scan callbacks recorded it. */
    private void checkFound() {
        CalibrationActivity activity = (CalibrationActivity) requireActivity();
        if (foundAddress == null) {
            // Still nothing found: check again in 200 ms; the poll keeps rescheduling itself until
            // a result appears or stopScan removes it.
            activity.handler.postDelayed(poll, POLL_MILLIS);
            return;
        }
        stopScan();
        statusView.setText(getString(R.string.provider_found, modelId, foundAddress));
        activity.setNextButtonEnabled(true);
    }

    private void stopScan() {
        // Nulling the session makes a later call skip the stop, so J after checkFound stops
        // nothing twice.
        if (scanner != null) {
            scanner.stopScan(callbacks);
            scanner = null;
        }
        BaseActivity activity = getActivity();
        // getActivity can be null once detached; instanceof is false for null, so the handler is
        // only touched while a CalibrationActivity is attached.
        if (activity instanceof CalibrationActivity && ((CalibrationActivity) activity).handler != null) {
            ((CalibrationActivity) activity).handler.removeCallbacks(poll);
        }
    }

    @Override
    public boolean canAdvance() {
        // The last page can always move on; other pages only once a device address was recorded.
        return last || foundAddress != null;
    }

    /** Leaving this step backwards discards its result, so it is measured again on return. */
    @Override
    public void onRetreat() {
        foundAddress = null;
        scanStatistics = null;
        txPower = Integer.MIN_VALUE;
    }
}
