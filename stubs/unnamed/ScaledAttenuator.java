// Stand-in for Material's AdjustedCornerSize (outside library, not rebuilt here).
package unnamed;

import android.graphics.RectF;

/** Another corner size plus a fixed adjustment, never below zero. */
public final class ScaledAttenuator implements Attenuator {
    /**
     * Unlike Material's AdjustedCornerSize, this stub defines no equals or hashCode, so two
     * instances with the same adjustment and inner size are not equal.
     */
    private final float adjustment;
    private final Attenuator other;

    public ScaledAttenuator(float adjustment, Attenuator other) {
        this.adjustment = adjustment;
        this.other = other;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return Math.max(0f, other.getCornerSize(bounds) + adjustment);
    }
}
