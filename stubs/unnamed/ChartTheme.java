// Stand-in for the aplos chart library's global chart style holder (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * The chart style in use: {@link #styleFactory} makes axes and paints for every chart created
 * after it is set; {@link #DEFAULT} reads the current factory.
 */
public class ChartTheme {
    public static StyleFactory styleFactory = new DefaultStyleFactory(0);
    public static final ChartTheme DEFAULT = new ChartTheme();

    /** Makes a numeric axis view; {@code vertical} lays it along the chart's height. */
    public BaseChartRenderer newRenderer(Context context, AttributeSet attrs, boolean vertical) {
        return styleFactory.createFooterView(context, attrs, vertical);
    }

    public Paint getLabelPaint() {
        return styleFactory.getLabelPaint();
    }

    public Paint getGridPaint() {
        return styleFactory.getGridPaint();
    }

    public Paint getAxisPaint() {
        return styleFactory.getDividerPaint();
    }
}
