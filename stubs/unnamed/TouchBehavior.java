// Stand-in for the aplos chart library's drag-to-pan behaviour (outside library, not rebuilt here).
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Pans the chart's domain axis with a finger drag. */
public class TouchBehavior implements ChartBehavior, View.OnTouchListener {
    private BaseConfigView chart;
    private float lastX;
    private float lastY;

    public TouchBehavior() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                BaseChartRenderer axis = chart.getDomainRenderer();
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                // A horizontal axis follows the horizontal part of the drag only, a vertical one
                // the vertical part.
                if (axis.isHorizontal()) {
                    axis.applyPanDelta(dx, 0f);
                } else {
                    axis.applyPanDelta(0f, dy);
                }
                chart.requestLayout();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void attachToChart(BaseConfigView chart) {
        this.chart = chart;
        chart.addTouchHandler(this);
    }

    @Override
    public void detachFromChart(BaseConfigView chart) {
        chart.removeTouchHandler(this);
        this.chart = null;
    }
}
