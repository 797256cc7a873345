// Stand-in for the aplos chart library's numeric scale (outside library, not rebuilt here).
package unnamed;

/**
 * Linear mapping of one axis from values to pixels. The shown domain is the explicit bounds when
 * the scale is fixed or locked, otherwise the domain override if set, otherwise the extent of the
 * values included since the last {@link #resetExtent()}; it is kept inside the limits.
 */
public class ScaleConfig {
    /** Lock flag: a locked scale keeps its explicit bounds (set when the user pans). */
    public static final class Lock {
        public boolean locked;
    }

    public final Lock lock = new Lock();
    private Bounds bounds;
    private boolean fixed;
    private Bounds domainOverride;
    private Bounds limits;
    private boolean niceRange;
    private double extentMin = Double.NaN;
    private double extentMax = Double.NaN;
    private float rangeStart;
    private float rangeEnd;
    private double domainMin;
    private double domainMax = 1.0;

    public ScaleConfig() {
    }

    /** Returns a new scale with the same settings, extent and pixel range. */
    public ScaleConfig copy() {
        ScaleConfig copy = new ScaleConfig();
        copy.lock.locked = lock.locked;
        copy.bounds = bounds;
        copy.fixed = fixed;
        copy.domainOverride = domainOverride;
        copy.limits = limits;
        copy.niceRange = niceRange;
        copy.extentMin = extentMin;
        copy.extentMax = extentMax;
        copy.rangeStart = rangeStart;
        copy.rangeEnd = rangeEnd;
        copy.refresh();
        return copy;
    }

    /** Returns the shown domain as Double bounds. */
    public Bounds getBounds() {
        Bounds shown;
        if ((fixed || lock.locked) && bounds != null) {
            shown = bounds;
        } else if (domainOverride != null) {
            shown = domainOverride;
        } else if (!Double.isNaN(extentMin)) {
            shown = new Bounds(extentMin, extentMax);
        } else if (bounds != null) {
            shown = bounds;
        } else {
            shown = new Bounds(0.0, 1.0);
        }
        double min = ((Number) shown.min).doubleValue();
        double max = ((Number) shown.max).doubleValue();
        if (limits != null) {
            double low = ((Number) limits.min).doubleValue();
            double high = ((Number) limits.max).doubleValue();
            min = Math.max(low, Math.min(high, min));
            max = Math.max(low, Math.min(high, max));
        }
        return new Bounds(min, max);
    }

    public void setBounds(Bounds bounds) {
        this.bounds = new Bounds(((Number) bounds.min).doubleValue(), ((Number) bounds.max).doubleValue());
        refresh();
    }

    public boolean isLocked() {
        return lock.locked;
    }

    public void setLocked(boolean locked) {
        if (locked && bounds == null) {
            // Locking keeps what is shown now.
            bounds = getBounds();
        }
        lock.locked = locked;
    }

    /** A fixed scale shows its explicit bounds whatever the data. */
    public void setFixed(boolean fixed) {
        this.fixed = fixed;
        refresh();
    }

    public boolean isFixed() {
        return fixed;
    }

    public Bounds getDomainOverride() {
        return domainOverride;
    }

    public void setDomainOverride(Bounds domainOverride) {
        this.domainOverride = domainOverride;
        refresh();
    }

    public void setLimits(Bounds limits) {
        this.limits = limits;
    }

    public void setNiceRange(boolean niceRange) {
        this.niceRange = niceRange;
    }

    public boolean isNiceRange() {
        return niceRange;
    }

    /** Forgets the values included so far. */
    public void resetExtent() {
        extentMin = Double.NaN;
        extentMax = Double.NaN;
    }

    /** Widens the data extent so that it covers {@code value}; null and NaN are skipped. */
    public void includeValue(Double value) {
        if (value == null || value.isNaN()) {
            return;
        }
        if (Double.isNaN(extentMin)) {
            extentMin = value;
            extentMax = value;
        } else {
            extentMin = Math.min(extentMin, value);
            extentMax = Math.max(extentMax, value);
        }
        refresh();
    }

    /** Sets the pixels the domain is drawn on; start may be greater than end (vertical axes). */
    public void setRange(float start, float end) {
        this.rangeStart = start;
        this.rangeEnd = end;
        refresh();
    }

    /** Recomputes the mapping from the shown domain. */
    public void refresh() {
        Bounds shown = getBounds();
        domainMin = (Double) shown.min;
        domainMax = (Double) shown.max;
    }

    /** Moves explicit bounds by a pixel distance along the axis (the larger of the two deltas). */
    public void pan(float deltaX, float deltaY) {
        float delta = Math.abs(deltaX) >= Math.abs(deltaY) ? deltaX : deltaY;
        float length = rangeEnd - rangeStart;
        if (length == 0) {
            return;
        }
        Bounds shown = getBounds();
        double min = (Double) shown.min;
        double max = (Double) shown.max;
        // Dragging content towards the range end shows smaller values.
        double shift = -delta * (max - min) / length;
        bounds = new Bounds(min + shift, max + shift);
        refresh();
    }

    /** Returns the pixel of a numeric value. */
    public float toPixel(Object value) {
        return toPosition(((Number) value).doubleValue());
    }

    public float toPosition(double value) {
        double span = domainMax - domainMin;
        if (span == 0) {
            return (rangeStart + rangeEnd) / 2f;
        }
        return (float) (rangeStart + (value - domainMin) / span * (rangeEnd - rangeStart));
    }

    /** Returns the value shown at a pixel. */
    public double toValue(float pixel) {
        float length = rangeEnd - rangeStart;
        if (length == 0) {
            return domainMin;
        }
        return domainMin + (pixel - rangeStart) / length * (domainMax - domainMin);
    }
}
