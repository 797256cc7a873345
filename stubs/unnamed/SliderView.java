// Stand-in for the aplos chart library's range slider behaviour (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Range selection over one axis of a chart: shades the band between the lower and upper handle
 * and draws a marker line at each; a drag moves the nearer handle within the axis range. Its
 * {@link LayoutUpdater} places the handles from the axis scale after each chart layout.
 */
public class SliderView extends View implements ChartBehavior, View.OnTouchListener {
    /** The axis to select on, as set by the user. */
    public ScaleMode axisTarget = ScaleMode.DOMAIN;
    /** The axis in use since the last attach. */
    public ScaleMode scaleMode = ScaleMode.DOMAIN;
    public final Paint backgroundPaint = new Paint();
    public final Paint markerPaint = new Paint();
    public BaseConfigView source;
    public boolean initialized;
    public int orientation;
    public double startValue;
    public double endValue;
    public float rangeMin;
    public float rangeMax;
    public float lowerPosition;
    public float lowerAnchor;
    public float upperPosition;
    public float upperAnchor;
    public float trackStart;
    public float trackEnd;
    private final LayoutUpdater updater = new LayoutUpdater(this);
    private boolean draggingUpper;

    public SliderView(Context context, double startValue, double endValue) {
        super(context);
        this.startValue = startValue;
        this.endValue = endValue;
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAlpha(64);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(ChartUtils.dpToPx(context, 2f));
    }

    private boolean isHorizontal() {
        return orientation == 1 || orientation == 3;
    }

    private BaseChartRenderer axis() {
        return scaleMode == ScaleMode.DOMAIN ? source.getDomainRenderer() : source.getRenderer(BaseConfigView.DEFAULT_AXIS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!initialized) {
            return;
        }
        // The chart lets children draw outside their bounds (for axis labels); the band stays inside.
        canvas.clipRect(0, 0, getWidth(), getHeight());
        float low = Math.min(lowerPosition, upperPosition);
        float high = Math.max(lowerPosition, upperPosition);
        if (isHorizontal()) {
            canvas.drawRect(low, 0, high, getHeight(), backgroundPaint);
            canvas.drawLine(lowerPosition, 0, lowerPosition, getHeight(), markerPaint);
            canvas.drawLine(upperPosition, 0, upperPosition, getHeight(), markerPaint);
        } else {
            canvas.drawRect(0, low, getWidth(), high, backgroundPaint);
            canvas.drawLine(0, lowerPosition, getWidth(), lowerPosition, markerPaint);
            canvas.drawLine(0, upperPosition, getWidth(), upperPosition, markerPaint);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!initialized) {
            return false;
        }
        float at = isHorizontal() ? event.getX() - source.plotArea.left : event.getY() - source.plotArea.top;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingUpper = Math.abs(at - upperPosition) < Math.abs(at - lowerPosition);
                return false;
            case MotionEvent.ACTION_MOVE:
                float position = Math.max(rangeMin, Math.min(rangeMax, at));
                ScaleConfig scale = axis().scale;
                if (draggingUpper) {
                    upperPosition = position;
                    upperAnchor = position;
                    endValue = scale.toValue(position);
                } else {
                    lowerPosition = position;
                    lowerAnchor = position;
                    startValue = scale.toValue(position);
                }
                invalidate();
                return false;
            default:
                return false;
        }
    }

    @Override
    public void attachToChart(BaseConfigView chart) {
        source = chart;
        scaleMode = axisTarget;
        initialized = false;
        chart.addBackground(this);
        chart.addListener(updater);
        chart.addTouchHandler(this);
    }

    @Override
    public void detachFromChart(BaseConfigView chart) {
        chart.removeTouchHandler(this);
        chart.removeListener(updater);
        chart.removeView(this);
        source = null;
        initialized = false;
    }
}
