/*
 * Each constant holds the string resource shown as that page's instruction; the fragment looks
 * steps up by constant name with valueOf, so renaming a constant breaks that lookup.
 */
package unnamed;

/** The pages of the calibration wizard: the three distances the device is scanned at, then done. */
public enum CalibrationStep {
    CALIBRATION_1M(R.string.calibration_step_1m),
    CALIBRATION_3M(R.string.calibration_step_3m),
    CALIBRATION_0POINT3M(R.string.calibration_step_0point3m),
    CALIBRATION_DONE(R.string.calibration_step_done);

    public final int instructionResId;

    CalibrationStep(int instructionResId) {
        this.instructionResId = instructionResId;
    }
}
