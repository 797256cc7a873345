/*
 * A frame layout that acts as a chart legend and can be hooked to at most one chart at a time.
 * Both constructors build one listener bound to this view, then create the state, layout
 * configuration and decorator. attachToChart registers that listener and records the chart.
 * detachFromChart must be given the same chart; it removes the same listener and clears the link,
 * so a later attach is allowed.
 */
package com.google.android.libraries.aplos.chart.common.legend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ClientFactory;
import unnamed.BaseConfigView;
import unnamed.ChartBehavior;
import unnamed.LegendChartListener;
import unnamed.LegendConfig;
import unnamed.LegendDecorator;
import unnamed.Preconditions;
import unnamed.BooleanHolder;

public final class ImprovedLegend extends FrameLayout implements ChartBehavior {
    /**
     * Built once per view and kept final, so the instance added on attach is the same one removed
     * on detach.
     */
    private final ClientFactory chartListener;
    public BaseConfigView chart;
    public BooleanHolder legendState;
    public LegendConfig legendLayout;
    public LegendDecorator legendDecorator;

    public ImprovedLegend(Context context, AttributeSet set) {
        super(context, set);
        this.chartListener = new LegendChartListener(this);
        this.initialize(context, set);
    }

    public ImprovedLegend(Context context) {
        super(context);
        this.chartListener = new LegendChartListener(this);
        this.initialize(context, null);
    }

    private final void initialize(Context context, AttributeSet attrs) {
        this.legendState = new BooleanHolder((byte[]) null);
        this.legendLayout = new LegendConfig(context, attrs);
        this.legendDecorator = new LegendDecorator(context);
    }

    @Override
    public final void attachToChart(BaseConfigView chart) {
        Preconditions.checkNotNull(chart, "chart");
        // Attaching a second time without detaching fails here, before any listener is added.
        Preconditions.checkState(this.chart == null, "Already attached to a chart");
        this.chart = chart;
        chart.addListener(this.chartListener);
    }

    @Override
    public final void detachFromChart(BaseConfigView chart) {
        Preconditions.checkNotNull(chart, "chart");
        // Detaching from a different chart, or when nothing is attached, fails before the listener
        // is removed.
        Preconditions.checkState(this.chart != null && this.chart == chart, "Not attached to this chart");
        chart.removeListener(this.chartListener);
        this.chart = null;
    }
}
