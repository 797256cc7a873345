// Stand-in for the aplos chart library's series renderer base (outside library, not rebuilt here).
package unnamed;

import java.util.List;

/**
 * Turns a series into screen points on two scales; {@link #dirty} is set whenever the points
 * change so subclasses rebuild what they draw.
 */
public abstract class BaseRenderer {
    public RenderData data;
    public boolean dirty;

    protected BaseRenderer(RenderData data) {
        this.data = data;
    }

    /**
     * Computes the pixel position of every point of {@code series}: x from its numeric domain on
     * {@code xConfig}, y from {@code measures} (or the series' measure accessor) on
     * {@code yConfig}, base line at measure 0 clamped into the y range.
     */
    public void computeBounds(ScaleConfig xConfig, ScaleConfig yConfig, Series series,
            ValueAccessor measures, boolean interactionResolved) {
        PointData points = (PointData) data;
        points.setSource(series);
        ValueAccessor domain = series.getAccessor(ChartKey.NUMERIC_DOMAIN);
        ValueAccessor measure = measures != null ? measures : series.getAccessor(ChartKey.MEASURE);
        List<Object> items = series.data;
        int size = series.getSize();
        points.reset(size);
        Bounds yBounds = yConfig.getBounds();
        double base = Math.max((Double) yBounds.min, Math.min((Double) yBounds.max, 0.0));
        float baseY = yConfig.toPosition(base);
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            Object x = domain != null ? domain.getValue(item, i, series) : Integer.valueOf(i);
            Object y = measure != null ? measure.getValue(item, i, series) : null;
            Double value = y == null ? null : ((Number) y).doubleValue();
            float px = x == null ? Float.NaN : xConfig.toPixel(x);
            float py = value == null ? baseY : yConfig.toPosition(value);
            points.set(i, px, py, baseY, value);
        }
        dirty = true;
    }
}
