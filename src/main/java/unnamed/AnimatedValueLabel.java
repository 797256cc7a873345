/*
 * Value label whose number and a secondary value animate: setTarget starts a move from the current
 * value, snapshotStart freezes the secondary's start, and setAnimationPercent blends each start
 * toward the target and toward 0 through ChartUtils.lerp.
 */
package unnamed;

public final class AnimatedValueLabel extends ValueLabel implements PercentAnimationTarget {
    public float fromValue;
    private float targetValue;
    public float currentValue;

    public float fromSecondary;
    public float currentSecondary;

    public AnimatedValueLabel(Object value, CharSequence text) {
        super(value, text);
    }

    public final void setTarget(float value) {
        fromValue = currentValue;
        targetValue = value;
    }

    public final void snapshotStart() {
        fromSecondary = currentSecondary;
    }

    @Override
    public final void setAnimationPercent(float percent) {
        currentValue = ChartUtils.lerp(fromValue, targetValue, percent);
        currentSecondary = ChartUtils.lerp(fromSecondary, 0.f, percent);
    }
}
