/*
 * Picks evenly spaced axis ticks on round steps for a numeric range, gives each tick a short label
 * with a magnitude suffix, and measures that label in pixels. calculateTicks first bounds the tick
 * count from an override or from the axis length, and stretches the range to take in zero. It then
 * tries each count from the maximum down to the minimum and keeps the step whose ticks span the
 * least. Tick values live in cachedTicks and the built list in cachedResult; a later call with the
 * same range, count bounds and integerTicks gets that same list back.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

import java.util.Arrays;
import java.util.List;

public final class TickCalculator implements TickGenerator {
    /**
     * Step factors; a nice step is one of these factors scaled by a power of ten.
     */
    private static final float[] NICE_STEPS = new float[]{
            0.01F, 0.02F, 0.025F, 0.03F, 0.04F, 0.05F, 0.06F, 0.07F, 0.08F, 0.09F,
            0.1F, 0.2F, 0.25F, 0.3F, 0.4F, 0.5F, 0.6F, 0.7F, 0.8F, 0.9F,
            1.0F, 2.0F, 2.5F, 3.0F, 4.0F, 5.0F, 6.0F, 7.0F, 8.0F, 9.0F
    };

    /**
     * Tick count bounds from the last call; when either changes, cachedTicks is reallocated with
     * maxTickCount slots.
     */
    private int minTickCount;
    private int maxTickCount;
    private Double[] cachedTicks;
    /**
     * When true, the range is stretched to contain zero, e.g. 3..47 becomes 0..47.
     */
    public boolean includeZero = true;

    /**
     * Set an artificial maximum number of ticks to show
     */
    private Integer maxTicksOverride = null;
    /**
     * Requested tick count, used as the lower bound when {@link #maxTicksOverride} is set.
     */
    private Integer maxTicksRequested = null;

    /**
     * If true, ticks are placed on integral values only.
     */
    public boolean integerTicks = true;

    /**
     * Inputs of the last full computation; they form the key compared against each new call's
     * inputs.
     */
    private double lastMin, lastMax;
    private int lastMinCount, lastMaxCount;
    private boolean lastIntegerTicks;
    /**
     * List returned by the last call, handed back as is when the key matches.
     */
    private List cachedResult;
    /**
     * Number of valid ticks at the front of cachedTicks.
     */
    private int tickCount = 0;

    /**
     * Returns the smallest power of ten not below abs(n), carrying the sign of n.
     */
    private static final double magnitudeOf(double n) {
        // Examples: 47 gives 100, 100 gives 100, 0.3 gives 1, -47 gives -100; 0 gives 0 because
        // log10(0) is negative infinity.
        return Math.pow(10, Math.ceil(Math.log10(Math.abs(n)))) * (n < 0 ? -1 : 1);
    }
    /**
     * Rounds a double to 5 decimal places, or to an integer when above 100.
     */
    private static final double roundSignificant(double n) {
        // The step factors are floats, so products such as 0.3F times 1 carry binary noise; this
        // turns them back into 0.3. Example: 123.4 becomes 123.
        if (n > 100) {
            return Math.round(n);
        } else {
            return Math.round(n * 100000) / 100000.;
        }
    }

    @Override
    public final List calculateTicks(List<ValueLabel> originalDomainValues, Bounds originalDomainRange, int axisPosition,
                                     Size size, BooleanHolder booleanHolder,
                                     AxisRenderContext axisRenderContext, ScaleConfig scaleConfig,
                                     boolean isRecompute) {
        //positions 2 and 4 lay the ticks out along the height, the others along the width
        int axisLength;
        switch (axisPosition) {
            case 2:
            case 4:
                axisLength = size.height;
                break;
            default:
                axisLength = size.width;
        }

        int newMin, newMax;
        // setMaxTicks stores the same value in both fields, so both bounds equal it and a value of
        // 6 yields exactly 6 ticks.
        if (maxTicksOverride != null) {
            newMin = Math.max((int) maxTicksRequested, 2);
            newMax = Math.max((int) maxTicksOverride, newMin);
        } else {
            //try not to use too many grid lines:
            //    at most one tick per 25dp of axis length
            newMax = Math.max(2, (int) Math.floor(axisLength / ChartUtils.dpToPixels(null, 25)));
            newMin = 2;
        }
        // The cache key holds both bounds, so a change here also forces the ticks to be recomputed
        // below.
        if (newMax != maxTickCount || newMin != minTickCount) {
            maxTickCount = newMax; minTickCount = newMin;
            //the tick count bounds changed: reallocate the tick cache
            cachedTicks = new Double[maxTickCount];
            tickCount = 0;
        }

        final Double[] cache = this.cachedTicks;
        // The domain bounds are read as Double, so originalDomainRange must hold Double values.
        double min = (Double) originalDomainRange.min, max = (Double) originalDomainRange.max;
        //copy from field
        final int minCount = this.minTickCount, maxCount = this.maxTickCount;

        if (includeZero) {
            if (min > 0) {
                min = 0.;
            }
            if (max < 0) {
                max = 0.;
            }
        }

        // Opens a zero-width range: 0..0 becomes 0..1, 5..5 becomes 4.75..5.25, and -5..-5 becomes
        // -5.25..-4.75. An equal nonzero pair only reaches here when includeZero is false.
        if (max == min) {
            if (max == 0) {
                max = 1;
            } else if (max > 0) {
                max = (max * 1.05);
                min = (min * 0.95);
            } else {
                max = (max * 0.95);
                min = (min * 1.05);
            }
        }

        double tickStart, tickStep;
        // On a matching key with no list built yet, control falls through and rebuilds the list
        // from the ticks already in cachedTicks.
        if (min == lastMin && max == lastMax && minCount == lastMinCount && maxCount == lastMaxCount
                && this.integerTicks == lastIntegerTicks) {
            //same inputs as the last computation: reuse its result
            if (cachedResult != null) {
                return cachedResult;
            }
        } else {
            final double diff = max - min;
            // Fallback start and step, whole when integerTicks is set; they are used only if no
            // count yields a candidate, which gives two ticks.
            tickStart = this.integerTicks ? Math.floor(min) : min;
            tickStep = this.integerTicks ? Math.ceil(diff) : diff;
            double bestReqDiff = Double.MAX_VALUE;
            // Shadows the field of the same name; its final value is stored into the field after
            // the search.
            int tickCount = 2;

            // Counts run from most to fewest, and a later count needs a strictly smaller span to
            // win, so ties go to the larger count.
            for (int ticks = maxCount; ticks >= minCount; ticks--) {
                final ValuePair tt;

                //spaces between the ticks
                final int spaces = ticks - 1;

                // The range touches or crosses zero: zero is kept as a tick, and the spaces are
                // split above and below it.
                if (max >= 0 && min <= 0) {
                    double uptoZero;
                    if (max > 0) {
                        uptoZero = Math.min(1, max / diff);
                    } else {
                        uptoZero = 0;
                    }

                    // Example: for -1..3 with 5 ticks (4 spaces), uptoZero is 0.75, so upSpaces =
                    // ceil(4 * 0.75) = 3 and downSpaces = 1.
                    int upSpaces = (int) Math.ceil(spaces * (float) uptoZero);
                    int downSpaces = spaces - upSpaces;
                    // When rounding gives every space to the positive side but the range dips
                    // below zero, one space moves down, provided there are at least two spaces.
                    if (downSpaces == 0) {
                        if (min < 0 && spaces > 1) {
                            upSpaces--;
                            downSpaces = 1;
                        } else {
                            downSpaces = 0;
                        }
                    }
                    //the case where the minimum value is 0 and the maximum value is 0 is handled before we get to this block

                    double upStep = Math.abs(max > 0 ? max / upSpaces : 0);
                    // downStep is zero or negative. Whichever side has the larger step magnitude
                    // decides which space count must cover that side.
                    double downStep = min < 0 ? min / downSpaces : 0;

                    //this is a bit confusing, since upStep and downStep can be negative or positive; via abs, we use the upSpaces or downSpaces count
                    //ie, +- 1.45, 2 up 0 down => up step is 1.45/2
                    //ie, +- 0.5, 2 up 1 down => down step is -.5/1
                    //ie, +- 0.5, 1 up 2 down => down step is -.5/2
                    int maxSpaces;
                    if (Math.abs(upStep) > Math.abs(downStep)) {
                        maxSpaces = upSpaces;
                    } else {
                        maxSpaces = downSpaces;
                    }
                    // maxStep is the whole extent of the dominant side (max or |min|), not a
                    // per-space step; a step fits when maxSpaces times it reaches that extent.
                    double maxStep = Math.abs(upStep > Math.abs(downStep) ? max : min);

                    double mag = magnitudeOf(maxStep);
                    ValuePair candidate = null;
                    double num;
                    // Example: 0..47 with 4 ticks has 3 spaces up and magnitude 100. The first
                    // factor passing the integer filter with 3 * num >= 47 is 0.2, so the step is
                    // 20 and the ticks are 0, 20, 40, 60.
                    for (int ix = 0; ix < NICE_STEPS.length; ix++) {
                        num = Math.abs(mag) * NICE_STEPS[ix];
                        num = roundSignificant(num);
                        // With integerTicks, fractional steps such as 2.5 are skipped and the
                        // search moves to the next factor.
                        if (integerTicks && Math.round(num) != num) {
                            continue;
                        }
                        if (maxSpaces * num >= maxStep) {
                            // The first tick sits downSpaces steps below zero. For -1..3 with 5
                            // ticks, step 1 with one space down starts at -1, giving -1, 0, 1, 2,
                            // 3.
                            candidate = new ValuePair(num, downSpaces > 0 ? -num * downSpaces : 0.);
                            break;
                        }
                    }
                    tt = candidate;
                } else {
                    // The range lies wholly on one side of zero: the step scale comes from the
                    // range width, and the first tick is the step multiple at or below min.
                    double mag = magnitudeOf(diff);
                    ValuePair candidate = null;
                    double num;
                    for (int ix = 0; ix < NICE_STEPS.length; ix++) {
                        num = (mag * NICE_STEPS[ix]);
                        num = roundSignificant(num);
                        if (integerTicks && Math.round(num) != num) {
                            continue;
                        }
                        double first = (min == 0 || num == 0) ? 0 : (num > 0 ? Math.floor(min / num) : Math.ceil(min / num)) * num;
                        // Example with includeZero off: for 3..47 with 4 ticks, step 10 fails (0 +
                        // 30 < 47), while step 20 gives 0 + 3 * 20 = 60 >= 47, so the ticks are 0,
                        // 20, 40, 60.
                        if (first + (spaces * num) >= max) {
                            candidate = new ValuePair(num, first);
                            break;
                        }
                    }
                    tt = candidate;
                }
                if (tt != null) {
                    //keep the candidate whose ticks span the least
                    double reqDiff = (double) ticks * (double) (Double) tt.first;
                    if (reqDiff < bestReqDiff) {
                        tickCount = ticks;
                        bestReqDiff = reqDiff;
                        tickStart = (Double) tt.second;
                        tickStep = (Double) tt.first;
                    }
                }
            }
            // tickCount is either 2 or a tried count, never above maxCount, so it fits the cache
            // length.
            for (int tick = 0; tick < tickCount; tick++) {
                cache[tick] = roundSignificant(tickStart + tick * tickStep);
            }
            this.tickCount = tickCount;
            // The key is recorded only after the ticks are stored, so a later match always finds
            // ticks for it.
            lastMin = min; lastMax = max;
            lastMinCount = minCount; lastMaxCount = maxCount;
            lastIntegerTicks = integerTicks;
        }

        // A view backed by the cachedTicks array, not a copy of it.
        List<Double> domainValues = Arrays.asList(cachedTicks).subList(0, this.tickCount);
        // If every tick is whole, labels round the value and show no decimals below 1000.
        boolean allIntegers = true;
        for (double d : domainValues) {
            if (Math.floor(d) != d) {
                allIntegers = false;
                break;
            }
        }

        int nGridLines = domainValues.size();
        final String[] labels = new String[nGridLines];
        int ix = 0;
        for (Number d : domainValues) {
            double absd;
            double v = Math.round(d.doubleValue());
            if (!allIntegers) {
                v = d.doubleValue();
            }
            if (v == 0) {
                labels[ix++] = "0";
                continue;
            }
            absd = Math.abs(v);
            boolean useDecimals = !allIntegers || absd >= 1000;

            // Power is the number of thousands to divide by. Below 1, the +2 shift keeps 0.05
            // unscaled while 0.005 takes power -1 (shown as 5.00m).
            int power = (int) (absd >= 1 ? Math.floor(Math.log10(absd) / 3)
                    : Math.floor((Math.log10(absd) + 2) / 3));

            // Clamped to the suffix table, from -5 (f) to 4 (T), since the empty suffix sits at
            // index 5.
            power = Math.min(MagnitudeSuffixes.SUFFIXES.length - 1 - MagnitudeSuffixes.ZERO_SUFFIX_INDEX,
                    Math.max(-MagnitudeSuffixes.ZERO_SUFFIX_INDEX, power));
            double mantissa = absd / Math.pow(10, power * 3);

            String format = "%.0f";
            String suffix = MagnitudeSuffixes.SUFFIXES[power + MagnitudeSuffixes.ZERO_SUFFIX_INDEX];
            // Example: 2500 among whole ticks gives power 1 and mantissa 2.5, so the format is
            // %.2f and the label is 2.50k; 250 keeps %.0f and reads 250.
            if (useDecimals) {
                if (mantissa < 10) format = "%.2f";
                else if (mantissa < 100) format = "%.1f";
            }
            String result = String.format(format, mantissa);
            // The mantissa is built from the absolute value, so the sign is added back here.
            labels[ix++] = (v >= 0 ? "" : "-") + result + suffix;
        }
        //when flagged, blank the label of a leading zero tick
        if (booleanHolder.value && domainValues.size() > 1 && domainValues.get(0).doubleValue() == 0) {
            labels[0] = "";
        }

        ScaleConfig proxy = scaleConfig;
        if (isRecompute && this.tickCount > 0) {
            //extend a copy of the scale so that it covers the first and the last tick
            proxy = scaleConfig.copy();
            proxy.includeValue(cachedTicks[0]);
            proxy.includeValue(cachedTicks[this.tickCount - 1]);
        }
        Preconditions.checkArgument(domainValues.size() == labels.length,
                "domainValues and labels should have the same size");
        TickListBuilder builder = new TickListBuilder();
        {
            if (!domainValues.isEmpty()) {
                AnimatedValueLabel prev = null;
                for (int t = 0; t < domainValues.size(); t++) {
                    Object domainValue = domainValues.get(t);
                    AnimatedValueLabel animItem = new AnimatedValueLabel(domainValue,
                            MultiLineText.wrap((CharSequence) labels[t]));
                    // fromSecondary takes currentSecondary, which is still at its default of 0
                    // here.
                    animItem.snapshotStart();
                    TextPaint paint = axisRenderContext.style.labelPaint;
                    // Pixel position of the tick on the scale, widened when recomputing; the label
                    // bounds are placed around it.
                    float position = proxy.toPixel(animItem.value);
                    // A label with no text gets zero size and a single-point bound at its
                    // position.
                    if (animItem.text == null) {
                        animItem.layoutBounds = new Size(0, 0);
                        animItem.bounds = new Bounds(position, position);
                    } else {
                        Paint.Align alignment = AxisRenderContext.alignmentFor(axisPosition, 0);
                        int rotation = (int) AxisRenderContext.rotationFor(axisPosition, 0);
                        MultiLineText text = MultiLineText.wrap(animItem.text);
                        LabelMetrics metrics = axisRenderContext.textMeasurer.measure(text, paint, alignment, rotation, 0);
                        // Positions 1 and 3 use the label's vertical extent as its bounds and add
                        // tickPadding to its height; other positions use the horizontal extent and
                        // pad its width.
                        switch (axisPosition) {
                            case 1:
                            case 3:
                                animItem.bounds = new Bounds(position + metrics.topOffset,
                                        position + metrics.topOffset + metrics.height);
                                animItem.layoutBounds = new Size(metrics.textWidth, metrics.textHeight
                                        + axisRenderContext.style.tickPadding);
                                break;
                            default:
                                animItem.bounds = new Bounds(
                                        position + metrics.leftOffset,
                                        position + metrics.leftOffset + metrics.width);
                                animItem.layoutBounds = new Size(metrics.textWidth + axisRenderContext.style.tickPadding
                                        , metrics.textHeight);
                        }

                    }
                    int tickLength = axisRenderContext.style.tickLength;
                    Bounds bounds = animItem.bounds;
                    if (bounds != null && prev != null && prev.bounds != null) {
                        //edges of the gap between this label and the previous one
                        float point;
                        float offset;
                        if ((Float) bounds.min < (Float) prev.bounds.min) {
                            point = (Float) bounds.max;
                            offset = (Float) prev.bounds.min;
                        } else {
                            point = (Float) prev.bounds.max;
                            offset = (Float) bounds.min;
                        }
                    }
                    // Each tick yields exactly one item, in tick order.
                    builder.items.add(animItem);
                    prev = animItem;
                }
            }
        }
        // Kept so that the next call with the same key returns this list without rebuilding it.
        cachedResult = builder.items;
        return cachedResult;
    }

    /**
     * Sets the tick count override; values of 1 or less clear it.
     */
    public final void setMaxTicks(Integer maxTicksOverride) {
        // The request and the override get the same value, so for any n of 2 or more,
        // calculateTicks makes exactly n ticks.
        if (maxTicksOverride <= 1) maxTicksOverride = null;
        this.maxTicksRequested = maxTicksOverride;
        this.maxTicksOverride = maxTicksOverride;
    }
}
