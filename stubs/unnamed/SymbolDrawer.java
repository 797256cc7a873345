// Stand-in for the aplos chart library's point symbol drawer (outside library, not rebuilt here).
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws series symbols in the style of its renderer: a dot on the newest point of a series, and
 * the short line used as a series' legend symbol.
 */
public class SymbolDrawer {
    private final StyledChartRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SymbolDrawer(StyledChartRenderer renderer) {
        this.renderer = renderer;
    }

    /** Draws a dot on the last point of {@code points} that has a value and lies in the view. */
    public void drawLatest(Canvas canvas, PointData points, int color) {
        for (int i = points.size() - 1; i >= 0; i--) {
            if (points.getValue(i) == null) {
                continue;
            }
            float x = points.getX(i);
            float y = points.getY(i);
            if (x < 0 || x > renderer.getWidth() || y < 0 || y > renderer.getHeight()) {
                return;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawCircle(x, y, renderer.options.strokeWidth * 2f, paint);
            return;
        }
    }

    /** Draws the legend symbol (a line across the middle of {@code box}). */
    public void drawSymbol(Canvas canvas, RectF box, int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(renderer.options.strokeWidth);
        paint.setColor(color);
        canvas.drawLine(box.left, box.centerY(), box.right, box.centerY(), paint);
    }
}
