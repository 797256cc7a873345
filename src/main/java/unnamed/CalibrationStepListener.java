package unnamed;

import com.google.location.nearby.apps.fastpair.validator.ui.calibration.CalibrationActivity;

/**
 * Sets the calibration activity's back, next and skip buttons whenever the pager lands on a page,
 * based only on the page position and the step count given at construction.
 */
public final class CalibrationStepListener extends vm {

  private final CalibrationActivity activity;
  private final int totalSteps;

  public CalibrationStepListener(CalibrationActivity activity, int totalSteps) {
    super(null, null);
    this.activity = activity;
    this.totalSteps = totalSteps;
  }

  @Override
  public void onPageSelected(int position) {
    // The first check wins, so with one step page 0 shows next and hides skip. With four steps,
    // page 3 shows back and skip but hides next, and pages 1 and 2 show back and next.
    if (position == 0) {
      CalibrationActivity activity = this.activity;
      activity.setBackButtonVisible(false);
      activity.setNextButtonVisible(true);
      activity.setSkipButtonVisible(false);
    } else if (position + 1 == totalSteps) {
      CalibrationActivity activity = this.activity;
      activity.setBackButtonVisible(true);
      activity.setNextButtonVisible(false);
      activity.setSkipButtonVisible(true);
    } else {
      CalibrationActivity activity = this.activity;
      activity.setBackButtonVisible(true);
      activity.setNextButtonVisible(true);
      activity.setSkipButtonVisible(false);
    }
  }
}
