// Stand-in for Material's RelativeCornerSize (outside library, not rebuilt here).
package unnamed;

import android.graphics.RectF;

/** A corner size given as a fraction of the bounds' shorter side; kept as is when adjusted. */
public final class NoopAttenuator implements Attenuator {
    private final float percent;

    public NoopAttenuator(float percent) {
        this.percent = percent;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // Shorter side here; Material's RelativeCornerSize uses the height.
        return percent * Math.min(bounds.width(), bounds.height());
    }
}
