/*
 * Pager adapter over four fixed calibration steps that builds a new step fragment for each
 * request, passing the step's enum name and whether it is the last page as arguments.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseArray;

public final class CalibrationPagerAdapter extends afj {

  private final SparseArray steps = new SparseArray();

  public CalibrationPagerAdapter(BaseActivity fm) {
    super(fm);
    steps.put(0, CalibrationStep.CALIBRATION_1M);
    steps.put(1, CalibrationStep.CALIBRATION_3M);
    steps.put(2, CalibrationStep.CALIBRATION_0POINT3M);
    steps.put(3, CalibrationStep.CALIBRATION_DONE);
  }

  @Override
  public Fragment getItem(int position) {
    int count = getCount();
    SparseArray array = steps;
    Object step = array.get(position);
    Bundle args = new Bundle();
    // With four steps only position 3 gets is_last true (3 + 1 >= 4). Positions outside 0 to 3
    // give a null step, and name() then throws.
    args.putBoolean("is_last", position + 1 >= count);
    args.putString("step", ((CalibrationStep) step).name());
    Fragment fragment = new CalibrationStepFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getCount() {
    return steps.size();
  }
}
