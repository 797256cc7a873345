/*
 * Drives a paged calibration flow. The pager adapter supplies the pages, and the step listener,
 * sized from its page count, is handed to the base class through createAdapter. onCreate insists
 * on a model id extra and creates the Handler that onDestroy empties. The navigation overrides
 * keep the Next button enabled after moving forward or back and disable it after advanceIfAllowed.
 * onExit reports RESULT_OK only when the pager sits on the last page.
 */
package com.google.location.nearby.apps.fastpair.validator.ui.calibration;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;

import unnamed.vm;
import unnamed.CalibrationPagerAdapter;
import unnamed.CalibrationStepListener;
import unnamed.afj;
import unnamed.PagedSetupActivity;
import unnamed.Preconditions;

/**
 * Activity for testing calibration.
 */
public class CalibrationActivity extends PagedSetupActivity {

  private final vm viewDelegate;
  private final CalibrationPagerAdapter presenter = new CalibrationPagerAdapter(this);

  public Handler handler;

  public CalibrationActivity() {
    // Built here because it needs the page count, and the presenter field initializer has already
    // run before the constructor body.
    this.viewDelegate = new CalibrationStepListener(this, this.presenter.getCount());
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Fails immediately when the activity was started without a model id.
    Preconditions.checkArgument(
        getIntent().getStringExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_MODEL_ID") != null,
        "CalibrationActivity should be started with EXTRA_MODEL_ID");

    BluetoothDevice device = getIntent().getParcelableExtra("bluetooth_device");

    handler = new Handler();
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    // A null token matches everything, so no callback posted to this handler can run after
    // destruction.
    handler.removeCallbacksAndMessages(null);
    handler = null;
  }

  @Override
  protected final afj getPageHost() {
    return presenter;
  }

  /** Sets the result depending on whether the last page was reached. */
  @Override
  public final void onExit() {
    int result = Activity.RESULT_CANCELED;
    // With 4 pages, position 3 gives 3 + 1 >= 4 and RESULT_OK; position 1 leaves RESULT_CANCELED
    // and first calls listener.onRetreat().
    if (pager.position + 1 >= presenter.getCount()) { // We arrived at the end.
      result = Activity.RESULT_OK;
    } else {
      listener.onRetreat();
    }
    setResult(result);
  }

  /**
   * enable the next button.
   */
  @Override
  public final void goToNextPage() {
    super.goToNextPage();
    setNextButtonEnabled(true);
  }

  /**
   * enable the next button.
   */
  @Override
  public final void goToPreviousPage() {
    super.goToPreviousPage();
    setNextButtonEnabled(true);
  }

  /**
   * disable the next button.
   */
  @Override
  public final void advanceIfAllowed() {
    super.advanceIfAllowed();
    setNextButtonEnabled(false);
  }

  @Override
  protected final vm createAdapter() {
    return viewDelegate;
  }
}
