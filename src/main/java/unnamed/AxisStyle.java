/*
 * Holds the paints, paddings and tick length an axis is drawn with, plus its range band and
 * animation settings. The three paints are copies of the default theme's paints, so changing them
 * here leaves the theme alone. Paddings are given in dp and stored in pixels, and label text is
 * scaled by the system font scale when a Context is present.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

public final class AxisStyle {
    public final TextPaint labelPaint;
    public final Paint gridPaint;
    public final Paint axisPaint;
    public int labelPadding, tickPadding;
    public final int tickLength;
    public final boolean showLabels;
    public RangeBandConfig rangeBandConfig = new RangeBandConfig();
    public AnimationConfig animationConfig = new AnimationConfig(0);

    public AxisStyle(Context context) {
        showLabels = true;
        tickLength = 20;
        labelPaint = new TextPaint(ChartTheme.DEFAULT.getLabelPaint());
        gridPaint = new Paint(ChartTheme.DEFAULT.getGridPaint());
        axisPaint = new Paint(ChartTheme.DEFAULT.getAxisPaint());
        labelPadding = (int) ChartUtils.dpToPixels(context, 3);
        tickPadding = (int) ChartUtils.dpToPixels(context, 5);

        // Without a Context the label text size stays at the theme value.
        if (context != null) {
            labelPaint.setTextSize(labelPaint.getTextSize()
                    * context.getResources().getConfiguration().fontScale
            );
        }
    }

    /**
     * @param rangeBandConfig the rangeBandConfig to set
     */
    public final void setRangeBandConfig(RangeBandConfig rangeBandConfig) {
        Preconditions.checkNotNull(rangeBandConfig, "rangeBandConfig");
        this.rangeBandConfig = rangeBandConfig;
    }
}
