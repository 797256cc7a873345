/*
 * A chart view that adds no behaviour of its own; each constructor passes its arguments straight
 * to ConfigurableView.
 */
package com.google.android.libraries.aplos.chart.line;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ConfigurableView;

public class LineChart extends ConfigurableView {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
