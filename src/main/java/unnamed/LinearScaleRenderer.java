/*
 * Renderer for a continuous numeric scale whose domain is the scaleConfig bounds. Panning locks
 * the scale: applyPanDelta sets the lock, hasDomainData reports it, and adjustDomain then widens
 * the locked bounds to cover every label value. unlockScale clears the lock flag directly. The
 * constructor installs a fresh ScaleConfig with default limits and nice range, and a
 * TickCalculator as the tick generator.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

public final class LinearScaleRenderer extends BaseChartRenderer {

    @Override
    protected final Bounds computeRange() {
        return scaleConfig.getBounds();
    }

    @Override
    protected final void adjustDomain(List<ValueLabel> labels) {
        //widen the locked bounds so that they cover every label value
        if (scaleConfig.isLocked() && labels.size() >= 2) {
            // Example: locked bounds 0..10 with label values 2 and 15 become 0..15, so the bounds
            // only grow. Values are cast to Double, so the labels must carry Double values.
            double min, max;
            Iterator<ValueLabel> iter = labels.iterator();
            min = max = (Double) iter.next().value;
            while (iter.hasNext()) {
                double num = (Double) iter.next().value;
                if (num > max) {
                    max = num;
                } else if (num < min) {
                    min = num;
                }
            }

            Bounds bounds = getDomainRange();
            min = Math.min((Double) bounds.min, min);
            max = Math.max((Double) bounds.max, max);

            scaleConfig.setBounds(new Bounds(min, max));
        }
    }

    @Override
    public final void applyPanDelta(float deltaX, float deltaY) {
        // Locking first makes hasDomainData true, so adjustDomain starts widening the bounds from
        // then on.
        scaleConfig.setLocked(true);
        scaleConfig.pan(deltaX, deltaY);
    }

    @Override
    protected final boolean hasDomainData() {
        return scaleConfig.isLocked();
    }

    public final Bounds getDomainRange() {
        return scaleConfig.getBounds();
    }

    public final void unlockScale() {
        scaleConfig.lock.locked = false;
    }

    public LinearScaleRenderer(Context context) {
        super(context, new RangeBandConfig());
        ScaleConfig config = new ScaleConfig();
        //a new config has no domain override; inherit the one of the config already set, if any
        if (config.getDomainOverride() == null && scaleConfig != null && scaleConfig.getDomainOverride() != null) {
            config.setDomainOverride(scaleConfig.getDomainOverride());
        }
        config.setLimits(ChartDefaults.LIMITS);
        config.setNiceRange(ChartDefaults.NICE_RANGE);
        scaleConfig = config;

        tickGenerator = new TickCalculator();
        booleanHolder = new BooleanHolder(true);
    }
}
