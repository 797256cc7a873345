// Stand-in for the aplos chart library's axis view base (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Axis view: keeps the axis' {@link ScaleConfig}, asks its tick generator for labelled ticks and
 * draws the axis line, tick marks and labels along the side of the chart given by
 * {@link #orientation} (1 top, 2 right, 3 bottom, 4 left).
 */
public abstract class BaseChartRenderer extends View {
    public ScaleConfig scaleConfig;
    /** The scale the chart drew with in its last layout pass. */
    public ScaleConfig scale;
    /** Default tick generator of the axis kind. */
    public TickGenerator tickGenerator;
    /** Tick generator set by the axis' user; takes precedence over {@link #tickGenerator}. */
    public TickGenerator tickCalculator;
    /** Given to the tick generator: blank the label of a leading zero tick. */
    public BooleanHolder booleanHolder;
    /** When set and false, the axis line is not drawn. */
    public BooleanHolder toggle;
    public AxisStyle axisStyle;
    public final RangeBandConfig rangeBandConfig;
    public int orientation = 3;
    public CharSequence title;
    private TickFormatter tickFormatter = new TickFormatter();
    private final AxisRenderContext renderContext;
    private List<ValueLabel> ticks = new ArrayList<>();
    private Set<ValueLabel> placed = Collections.newSetFromMap(new IdentityHashMap<>());

    protected BaseChartRenderer(Context context, RangeBandConfig rangeBandConfig) {
        super(context);
        this.rangeBandConfig = rangeBandConfig;
        this.scaleConfig = new ScaleConfig();
        this.scale = scaleConfig;
        this.booleanHolder = new BooleanHolder(false);
        this.axisStyle = new AxisStyle(context);
        axisStyle.setRangeBandConfig(rangeBandConfig);
        this.renderContext = new AxisRenderContext(axisStyle);
    }

    /** The domain the axis shows before ticks are placed. */
    protected abstract Bounds computeRange();

    /** Lets the axis widen its domain to cover the generated tick labels. */
    protected abstract void adjustDomain(List<ValueLabel> labels);

    /** Moves the shown domain by a drag of the given pixels. */
    public abstract void applyPanDelta(float deltaX, float deltaY);

    /** Whether the domain is held by the axis itself rather than taken from the data. */
    protected abstract boolean hasDomainData();

    public final boolean isHorizontal() {
        return orientation == 1 || orientation == 3;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTickFormatter(TickFormatter tickFormatter) {
        this.tickFormatter = tickFormatter;
        invalidate();
    }

    public void setLabelSize(int pixels) {
        axisStyle.labelPaint.setTextSize(pixels);
        requestLayout();
    }

    /** Drops the current ticks so the next layout pass computes them again. */
    public void refresh() {
        ticks = new ArrayList<>();
        requestLayout();
        invalidate();
    }

    /** The ticks of the last pass. */
    public List<ValueLabel> getTicks() {
        return ticks;
    }

    /**
     * Computes the ticks for an axis of {@code length} pixels drawn from pixel {@code start} to
     * {@code end} (end above start on vertical axes), widening the data extent of a nice scale to
     * the outer ticks, and fixes the scale's pixel range.
     */
    public void updateTicks(float start, float end) {
        int length = (int) Math.abs(end - start);
        scaleConfig.setRange(start, end);
        TickGenerator generator = tickCalculator != null ? tickCalculator : tickGenerator;
        if (generator != null) {
            Size size = isHorizontal() ? new Size(length, getHeight()) : new Size(getWidth(), length);
            List labels = generator.calculateTicks(ticks, computeRange(), orientation, size,
                    booleanHolder, renderContext, scaleConfig, false);
            adjustDomain(labels);
            if (scaleConfig.isNiceRange() && !hasDomainData() && !scaleConfig.isFixed() && !labels.isEmpty()) {
                scaleConfig.includeValue(((Number) ((ValueLabel) labels.get(0)).value).doubleValue());
                scaleConfig.includeValue(((Number) ((ValueLabel) labels.get(labels.size() - 1)).value).doubleValue());
            }
            ticks = new ArrayList<>(labels);
        }
        scaleConfig.refresh();
        scale = scaleConfig;
    }

    /** Thickness the axis needs across its length: labels plus paddings and tick marks. */
    public int measureThickness() {
        Paint.FontMetrics fm = axisStyle.labelPaint.getFontMetrics();
        int padding = axisStyle.labelPadding + axisStyle.tickPadding;
        if (isHorizontal()) {
            return (int) Math.ceil(fm.descent - fm.ascent) + padding;
        }
        float widest = 0f;
        for (ValueLabel label : ticks) {
            widest = Math.max(widest, axisStyle.labelPaint.measureText(tickFormatter.format(label).toString()));
        }
        return (int) Math.ceil(widest) + padding;
    }

    /** Sets the animation progress of every tick that animates. */
    public void setAnimationPercent(float percent) {
        for (ValueLabel label : ticks) {
            if (label instanceof PercentAnimationTarget) {
                ((PercentAnimationTarget) label).setAnimationPercent(percent);
            }
        }
        invalidate();
    }

    /**
     * Points every animated tick at its pixel on the current scale; ticks placed before move there
     * when animating, new ticks start at their place.
     */
    public void retargetTicks(boolean animate) {
        Set<ValueLabel> shown = Collections.newSetFromMap(new IdentityHashMap<>());
        for (ValueLabel label : ticks) {
            if (label instanceof AnimatedValueLabel) {
                AnimatedValueLabel animated = (AnimatedValueLabel) label;
                float target = scaleConfig.toPixel(label.value);
                animated.setTarget(target);
                if (!animate || !placed.contains(label)) {
                    animated.setAnimationPercent(1f);
                    // Starting from the target keeps a later animation pass from moving it.
                    animated.setTarget(target);
                }
                shown.add(label);
            }
        }
        placed = shown;
    }

    private float tickPosition(ValueLabel label) {
        if (label instanceof AnimatedValueLabel) {
            return ((AnimatedValueLabel) label).currentValue;
        }
        return scaleConfig.toPixel(label.value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint axisPaint = axisStyle.axisPaint;
        Paint labelPaint = axisStyle.labelPaint;
        int w = getWidth();
        int h = getHeight();
        boolean showLine = toggle == null || toggle.value;
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float mark = axisStyle.labelPadding;
        switch (orientation) {
            case 1:
            case 3: {
                float lineY = orientation == 3 ? 0 : h;
                if (showLine) {
                    canvas.drawLine(0, lineY, w, lineY, axisPaint);
                }
                labelPaint.setTextAlign(Paint.Align.CENTER);
                for (ValueLabel label : ticks) {
                    float x = tickPosition(label);
                    if (x < -1 || x > w + 1) {
                        continue;
                    }
                    float dir = orientation == 3 ? 1 : -1;
                    canvas.drawLine(x, lineY, x, lineY + dir * mark, axisPaint);
                    float baseline = orientation == 3
                            ? mark + axisStyle.tickPadding / 2f - fm.ascent
                            : h - mark - axisStyle.tickPadding / 2f - fm.descent;
                    if (axisStyle.showLabels) {
                        canvas.drawText(tickFormatter.format(label).toString(), x, baseline, labelPaint);
                    }
                }
                break;
            }
            default: {
                float lineX = orientation == 4 ? w : 0;
                if (showLine) {
                    canvas.drawLine(lineX, 0, lineX, h, axisPaint);
                }
                labelPaint.setTextAlign(orientation == 4 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                for (ValueLabel label : ticks) {
                    float y = tickPosition(label);
                    if (y < -1 || y > h + 1) {
                        continue;
                    }
                    float dir = orientation == 4 ? -1 : 1;
                    canvas.drawLine(lineX, y, lineX + dir * mark, y, axisPaint);
                    float textX = lineX + dir * (mark + axisStyle.tickPadding / 2f);
                    float baseline = y - (fm.ascent + fm.descent) / 2f;
                    if (axisStyle.showLabels) {
                        canvas.drawText(tickFormatter.format(label).toString(), textX, baseline, labelPaint);
                    }
                }
                break;
            }
        }
    }
}
