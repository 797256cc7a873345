// Stand-in for the aplos chart library's series renderer view type (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

/** View laid over a chart's drawing area that draws its series on the chart's two scales. */
public abstract class ChartRenderer extends View {
    protected ChartRenderer(Context context) {
        super(context);
    }

    /** Recomputes what is drawn for {@code series} on the domain and measure scales. */
    public abstract void update(List<Series> series, ScaleConfig domainScale, ScaleConfig measureScale);

    /** Returns the colour the series at {@code index} is drawn in. */
    public abstract int colorFor(Series series, int index);
}
