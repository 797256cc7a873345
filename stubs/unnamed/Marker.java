// Stand-in for the aplos chart library's point marker (outside library, not rebuilt here).
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Round marker drawn on a selected point; its radius follows the style. */
public class Marker {
    public final MarkerStyle style;

    public Marker(MarkerStyle style) {
        this.style = style;
    }

    public float radius(float density) {
        return (style == MarkerStyle.COMPACT ? 3f : 5f) * density;
    }

    public void draw(Canvas canvas, float x, float y, float density, Paint paint) {
        canvas.drawCircle(x, y, radius(density), paint);
    }
}
