// Stand-in for the aplos chart library's point highlight behaviour (outside library, not rebuilt here).
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Marks the point of each series nearest to a touch: a vertical line at the touch and a marker on
 * each nearest point; lifting the finger keeps the mark, a new touch moves it.
 */
public class HighlightBehavior implements ChartBehavior, View.OnTouchListener {
    private BaseConfigView chart;
    private HighlightView view;
    private float touchX = Float.NaN;

    public HighlightBehavior() {
    }

    /** Overlay that draws the highlight over the drawing area. */
    private final class HighlightView extends View {
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Marker marker = ChartTheme.styleFactory.createMarker();

        HighlightView(BaseConfigView chart) {
            super(chart.getContext());
            linePaint.setColor(0x80000000);
            linePaint.setStrokeWidth(ChartUtils.dpToPx(chart.getContext(), 1f));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (Float.isNaN(touchX) || !(chart.getSeriesRenderer() instanceof StyledChartRenderer)) {
                return;
            }
            canvas.clipRect(0, 0, getWidth(), getHeight());
            canvas.drawLine(touchX, 0, touchX, getHeight(), linePaint);
            StyledChartRenderer renderer = (StyledChartRenderer) chart.getSeriesRenderer();
            float density = getResources().getDisplayMetrics().density;
            for (int s = 0; s < renderer.seriesCount(); s++) {
                PointData points = renderer.pointsOf(s);
                int nearest = -1;
                float best = Float.MAX_VALUE;
                for (int i = 0; i < points.size(); i++) {
                    if (points.getValue(i) == null) {
                        continue;
                    }
                    float distance = Math.abs(points.getX(i) - touchX);
                    if (distance < best) {
                        best = distance;
                        nearest = i;
                    }
                }
                if (nearest >= 0) {
                    markerPaint.setColor(renderer.colorFor(chart.getSeries().get(s), s));
                    marker.draw(canvas, points.getX(nearest), points.getY(nearest), density, markerPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            touchX = event.getX() - chart.plotArea.left;
            view.invalidate();
            return true;
        }
        return false;
    }

    @Override
    public void attachToChart(BaseConfigView chart) {
        this.chart = chart;
        this.view = new HighlightView(chart);
        chart.addOverlay(view);
        chart.addTouchHandler(this);
    }

    @Override
    public void detachFromChart(BaseConfigView chart) {
        chart.removeTouchHandler(this);
        chart.removeView(view);
        this.view = null;
        this.chart = null;
    }
}
