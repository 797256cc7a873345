// Stand-in for the aplos chart library's series point data (outside library, not rebuilt here).
package unnamed;

/**
 * Screen positions of a series' points: x, y and base-line y in pixels, the plotted value (null
 * for a missing point), a common point width and a horizontal offset added to every x.
 */
public abstract class PointData extends RenderData {
    private float[] xs = new float[0];
    private float[] ys = new float[0];
    private float[] baseYs = new float[0];
    private Double[] values = new Double[0];
    private int count;
    private float width;
    private float offset;

    /** Empties the data and makes room for {@code size} points. */
    public void reset(int size) {
        if (xs.length < size) {
            xs = new float[size];
            ys = new float[size];
            baseYs = new float[size];
            values = new Double[size];
        }
        count = size;
    }

    public void set(int index, float x, float y, float baseY, Double value) {
        xs[index] = x;
        ys[index] = y;
        baseYs[index] = baseY;
        values[index] = value;
    }

    public int size() {
        return count;
    }

    public float getX(int index) {
        return xs[index] + offset;
    }

    public float getY(int index) {
        return ys[index];
    }

    public float getBaseY(int index) {
        return baseYs[index];
    }

    public Double getValue(int index) {
        return values[index];
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }
}
