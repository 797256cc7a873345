/*
 * Screen for calibrating a BLE transmit power level by watching an estimated distance over time.
 * onCreateView builds a line chart, a legend, a slider and the buttons. onViewCreated makes the
 * scan session, the adapter and the repeating timer. The timer then reads the tracker, fills the
 * distance and RSSI texts, and appends to the two chart lists it shares with this class.
 * stopCalibration stops the scan and the timer and returns the buttons to their idle state.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.libraries.aplos.chart.common.legend.ImprovedLegend;
import com.google.android.libraries.aplos.chart.line.LineChart;

import java.util.ArrayList;
import java.util.List;

public final class TxPowerCalFragment extends Fragment {
  public TextView distanceView, rssiView;
  public EditText distanceInput;
  public Button startButton, plusButton, minusButton, calibrateButton;
  public PairedDeviceAdapter adapter;
  public BleSession session;
  public String address;
  public RssiTracker txPowerModel;
  /**
   * Base time for the chart's x values, which the timer turns into seconds elapsed since this
   * moment.
   */
  public long startTimeMillis;

  final Callbacks listener = new TxPowerScanCallbacks(this);
  /**
   * 1 is the idle value, which stopCalibration restores.
   */
  public int state = 1;
  public LineChart chart;
  /**
   * timeList and distanceList are parallel: the timer appends to both on each tick, so index i in
   * both lists is one sample.
   */
  public final List timeList = new ArrayList();
  public final List distanceList = new ArrayList();

  /**
   * bleTxPowerLevel keeps the level first read from the tracker, while txPowerLevel starts as that
   * level and is the value the timer applies to distance estimates.
   */
  public int bleTxPowerLevel = Integer.MIN_VALUE;
  public int txPowerLevel = Integer.MIN_VALUE;
  public CountDownTimer ticker;

  /**
   * The action bar is hidden while this screen is started and shown again in onStop, using the
   * support action bar when the host is a BaseActivity.
   */
  @Override public void onStart() {
    super.onStart();
    if (getActivity() instanceof BaseActivity) {
      BaseActivity activity = getActivity();
      if (activity.getSupportActionBar() != null) {
        activity.getSupportActionBar().hide();
      }
    } else if (getActivity().getActionBar() != null) {
      getActivity().getActionBar().hide();
    }
  }

  @Override public void onStop() {
    super.onStop();
    if (getActivity() instanceof BaseActivity) {
      BaseActivity activity = getActivity();
      if (activity.getSupportActionBar() != null) {
        activity.getSupportActionBar().show();
      }
    } else if (getActivity().getActionBar() != null) {
      getActivity().getActionBar().show();
    }
  }

  /**
   * Replaces whatever fills the activity's content area with a new instance and adds the change to
   * the back stack, so Back removes it; it throws first if the transaction forbids back stack
   * entries.
   */
  public static void show2(BaseActivity activity) {
    FragmentManager fragmentStack = activity.getFragmentStack();
    StackTransaction transaction = new StackRecord(fragmentStack);
    transaction.transition = 4097;
    transaction.replace(android.R.id.content, new TxPowerCalFragment());
    if (!transaction.allowAddToBackStack) {
      throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
    }
    transaction.addToBackStack = true;
    transaction.backStackName = null;
    transaction.commit();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container) {
    View v = inflater.inflate(R.layout.activity_tx_power_cal, container, false);
    BundleUtils2.installWindowInsetsListener(v, new WindowInsetsHandler(3));
    // The style factory is global and must be set before createFooterView below reads it to build
    // the axis renderer.
    ChartTheme.styleFactory = new DefaultStyleFactory(0);
    chart = (LineChart) v.findViewById(R.id.chart);
    ImprovedLegend legend = (ImprovedLegend) v.findViewById(R.id.chartlegend);
    LegendConfig legendConfig =
      new LegendConfig(requireContext());
    // The legend is laid out in one column of at most two rows.
    legendConfig.maxColumns = 1;
    Preconditions.checkArgument(true, "maxColumns should be greater than zero or NO_LIMIT");
    legendConfig.maxRows = 2;
    Preconditions.checkArgument(true, "maxRows should be greater than zero or NO_LIMIT");
    legendConfig.alignment = -1;
    legend.legendLayout = legendConfig;
    chart.u(legend);
    SliderView sliderView =
      new SliderView(requireContext(), 0.0D, 1.0D);
    ScaleMode scaleMode = ScaleMode.MEASURE;
    Preconditions.checkNotNull(scaleMode, "axisTarget");
    sliderView.axisTarget = scaleMode;
    sliderView.backgroundPaint.setColor(getResources().getColor(R.color.color_slider_background, null));
    sliderView.markerPaint.setColor(-256);
    chart.u(sliderView);
    BaseChartRenderer linearScaleRenderer =
      ChartTheme.styleFactory.createFooterView(chart.getContext(), null, false);
    TickCalculator linearTickCalculator =
      new TickCalculator();
    // This axis renderer, which the timer later re-bounds to the time window, gets at most ten
    // whole-number ticks and is not forced to include zero.
    linearTickCalculator.includeZero = false;
    linearTickCalculator.setMaxTicks(10);
    linearTickCalculator.integerTicks = true;
    linearScaleRenderer.tickCalculator = linearTickCalculator;
    chart.g(linearScaleRenderer);
    chart.u(new ChartAnimator(new AnimationConfig(0)));
    chart.u(new TouchBehavior());
    chart.u(new HighlightBehavior());
    // The series is built over the live timeList and distanceList, which start empty.
    chart.n(SeriesFactory.create("Estimated distance (m)", timeList, distanceList));
    distanceInput = (EditText) v.findViewById(R.id.calibrated_distance);
    minusButton = (Button) v.findViewById(R.id.adjust_txpower_minus_button);
    minusButton.setOnClickListener(new ClickListener(this, 18, null));
    plusButton = (Button) v.findViewById(R.id.adjust_txpower_plus_button);
    plusButton.setOnClickListener(new ClickListener(this, 19, null));
    calibrateButton = (Button) v.findViewById(R.id.calibrate_button);
    // All readouts start with the not-available text until the timer has a reading.
    calibrateButton.setText(formatString(R.string.calibrate, getString(R.string.not_available)));
    calibrateButton.setOnClickListener(new ClickListener(this, 20, null));
    v.findViewById(R.id.txpower_cal_ok).setOnClickListener(new TxPowerButtonListener(this, 1));
    distanceView = (TextView) v.findViewById(R.id.current_estimated_distance);
    distanceView.setText(formatString(R.string.current_estimated_distance, getString(R.string.not_available)));
    rssiView = (TextView) v.findViewById(R.id.current_average_rssi);
    rssiView.setText(formatString(R.string.current_average_rssi, getString(R.string.not_available)));
    startButton = (Button) v.findViewById(R.id.txpower_cal_start);
    startButton.setOnClickListener(new TxPowerButtonListener(this, 0));
    v.findViewById(R.id.txpower_cal_cancel).setOnClickListener(new TxPowerButtonListener(this, 2));
    return v;
  }

  @Override
  public void onViewCreated(View view) {
    this.adapter =
    new PairedDeviceAdapter();
    // The session wraps the default adapter's LE scanner; the timer is created here but not
    // started.
    this.session = BleSession.forScanner(android.bluetooth.BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
    this.ticker = new TxPowerTimer(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // With no session, a dialog that cannot be cancelled is shown, and its button listener is
    // built with this fragment.
    if (this.session == null) {
      new AlertDialog.Builder(requireContext()).setTitle(R.string.title_unsupported_chipset).setMessage(R.string.msg_unsupported_chipset).setPositiveButton(R.string.ok,
          new DialogDismissListener(this, 9))
        .setCancelable(false).show();
    }
  }

  /**
   * Returns to state 1, stops the scan using the listener field, disables the adjust and calibrate
   * buttons, and cancels the timer.
   */
  public void stopCalibration() {
    state = 1;
    startButton.setText(R.string.start);
    session.stopScan(listener);
    minusButton.setEnabled(false);
    plusButton.setEnabled(false);
    calibrateButton.setEnabled(false);
    ticker.cancel();
  }

  public void dismiss() {
    // Removes this fragment through its parent manager without adding to the back stack.
    FragmentManager fragmentStack = getParentStack();
    StackTransaction transaction = new StackRecord(fragmentStack);
    transaction.disallowBackStack();
    transaction.remove(this);
    transaction.commit();
  }
}
