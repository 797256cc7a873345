// Stand-in for the aplos chart library's base chart view (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chart view: lays out a domain axis, a measure axis (named {@link #DEFAULT_AXIS}), the series
 * renderer of the current style over the drawing area, and the views of attached behaviours; each
 * layout pass fits the scales to the series, places the ticks, recomputes the series' points and
 * then tells the chart listeners.
 */
public abstract class BaseConfigView extends ViewGroup {
    public static final String DEFAULT_AXIS = "DEFAULT";

    /** One entry per series shown, in order. */
    public final List entries = new ArrayList();
    /** Whether the axes are swapped (the measure axis laid along the width). */
    public boolean reversed;

    private final List<ClientFactory> listeners = new ArrayList<>();
    private final List<ChartBehavior> behaviors = new ArrayList<>();
    private final List<View.OnTouchListener> touchHandlers = new ArrayList<>();
    private final Map<NamedKey, Object> attachments = new HashMap<>();
    private final Map<String, BaseChartRenderer> measureAxes = new HashMap<>();
    private final List<Series> series = new ArrayList<>();
    private final ChartRenderer seriesRenderer;
    private BaseChartRenderer domainAxis;
    private boolean animated;
    public final Rect plotArea = new Rect();

    public BaseConfigView(Context context) {
        this(context, null, 0);
    }

    public BaseConfigView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        // Outer tick labels may reach into the padding around the drawing area.
        setClipChildren(false);
        seriesRenderer = ChartTheme.styleFactory.createRenderer(context, new ViewOptions2(context));
        addView(seriesRenderer);
        BaseChartRenderer measureAxis = createRenderer(attrs);
        measureAxes.put(DEFAULT_AXIS, measureAxis);
        addView(measureAxis);
        g(ChartTheme.styleFactory.createFooterView(context, attrs, reversed));
    }

    /** The key of the domain values this chart plots. */
    public abstract ChartKey getChartKey();

    /** Makes the default measure axis. */
    protected abstract BaseChartRenderer createRenderer(AttributeSet attrs);

    /** Attaches a behaviour. */
    public void u(ChartBehavior behavior) {
        behaviors.add(behavior);
        behavior.attachToChart(this);
        requestLayout();
    }

    /** Sets the domain axis. */
    public void g(BaseChartRenderer axis) {
        if (axis == domainAxis) {
            requestLayout();
            return;
        }
        if (domainAxis != null) {
            removeView(domainAxis);
        }
        domainAxis = axis;
        addView(axis);
    }

    /** Returns the domain axis. */
    public BaseChartRenderer a() {
        return domainAxis;
    }

    /** Shows the given series in place of the ones shown before. */
    public void n(Series... shown) {
        series.clear();
        entries.clear();
        for (Series s : shown) {
            series.add(s);
            entries.add(new ScopeEntry(s, getChartKey()));
        }
        requestLayout();
        invalidate();
    }

    public List<Series> getSeries() {
        return series;
    }

    public ChartRenderer getSeriesRenderer() {
        return seriesRenderer;
    }

    public BaseChartRenderer getDomainRenderer() {
        return domainAxis;
    }

    public BaseChartRenderer getRenderer(String name) {
        return measureAxes.get(name);
    }

    /** Returns the measure axis named {@code key}, or the default one. */
    public BaseChartRenderer findSource(String key) {
        BaseChartRenderer axis = measureAxes.get(key);
        return axis != null ? axis : measureAxes.get(DEFAULT_AXIS);
    }

    public void addListener(ClientFactory listener) {
        listeners.add(listener);
    }

    public void removeListener(ClientFactory listener) {
        listeners.remove(listener);
    }

    public void addTouchHandler(View.OnTouchListener handler) {
        touchHandlers.add(handler);
    }

    public void removeTouchHandler(View.OnTouchListener handler) {
        touchHandlers.remove(handler);
    }

    public Object getAttachment(NamedKey key) {
        return attachments.get(key);
    }

    public void setAttachment(NamedKey key, Object value) {
        attachments.put(key, value);
    }

    /** With animation on, ticks move to new places through {@link #setAnimationPercent}. */
    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public void setAnimationPercent(float percent) {
        domainAxis.setAnimationPercent(percent);
        for (BaseChartRenderer axis : measureAxes.values()) {
            axis.setAnimationPercent(percent);
        }
    }

    /** Views of behaviours (highlights) placed over the drawing area, above the series. */
    public void addOverlay(View view) {
        addView(view);
        requestLayout();
    }

    /** Views of behaviours (range bands) placed over the drawing area, behind the series. */
    public void addBackground(View view) {
        addView(view, 0);
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        for (View.OnTouchListener handler : new ArrayList<>(touchHandlers)) {
            handled |= handler.onTouch(this, event);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minimum = (int) ChartUtils.dpToPx(getContext(), 200f);
        int width = resolveSize(Math.max(minimum, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(minimum, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        BaseChartRenderer measureAxis = measureAxes.get(DEFAULT_AXIS);
        ScaleConfig domainScale = domainAxis.scaleConfig;
        ScaleConfig measureScale = measureAxis.scaleConfig;
        domainScale.resetExtent();
        measureScale.resetExtent();
        for (Series s : series) {
            ValueAccessor domain = s.getAccessor(ChartKey.NUMERIC_DOMAIN);
            ValueAccessor measure = s.getAccessor(ChartKey.MEASURE);
            for (int i = 0; i < s.getSize(); i++) {
                Object item = s.data.get(i);
                if (domain != null) {
                    Object x = domain.getValue(item, i, s);
                    if (x != null) {
                        domainScale.includeValue(((Number) x).doubleValue());
                    }
                }
                if (measure != null) {
                    Object y = measure.getValue(item, i, s);
                    if (y != null) {
                        measureScale.includeValue(((Number) y).doubleValue());
                    }
                }
            }
        }

        // Half a label of room above and right of the drawing area for the outer labels.
        int halfLabel = (int) Math.ceil(measureAxis.axisStyle.labelPaint.getTextSize() / 2f);
        int top = getPaddingTop() + halfLabel;
        int bottom = height - getPaddingBottom() - domainAxis.measureThickness();
        measureAxis.updateTicks(Math.max(0, bottom - top), 0);
        int left = getPaddingLeft() + measureAxis.measureThickness();
        int right = width - getPaddingRight() - halfLabel * 2;
        if (right < left) {
            right = left;
        }
        if (bottom < top) {
            bottom = top;
        }
        domainAxis.updateTicks(0, right - left);
        plotArea.set(left, top, right, bottom);

        layoutChild(measureAxis, getPaddingLeft(), top, left, bottom);
        layoutChild(domainAxis, left, bottom, right, height - getPaddingBottom());
        layoutChild(seriesRenderer, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != measureAxis && child != domainAxis && child != seriesRenderer) {
                layoutChild(child, left, top, right, bottom);
            }
        }
        measureAxis.retargetTicks(animated);
        domainAxis.retargetTicks(animated);
        seriesRenderer.update(series, domainScale, measureScale);
        for (ClientFactory listener : new ArrayList<>(listeners)) {
            listener.release();
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
        invalidate();
    }

    private static void layoutChild(View child, int left, int top, int right, int bottom) {
        child.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
        child.layout(left, top, right, bottom);
    }

    /** Draws the measure grid lines behind the series. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BaseChartRenderer measureAxis = measureAxes.get(DEFAULT_AXIS);
        for (ValueLabel label : measureAxis.getTicks()) {
            float y = plotArea.top + measureAxis.scaleConfig.toPixel(label.value);
            if (y >= plotArea.top - 1 && y <= plotArea.bottom + 1) {
                canvas.drawLine(plotArea.left, y, plotArea.right, y, measureAxis.axisStyle.gridPaint);
            }
        }
    }
}
