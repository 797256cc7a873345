// Stand-in for the aplos chart library's legend update listener (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.libraries.aplos.chart.common.legend.ImprovedLegend;

import java.util.ArrayList;
import java.util.List;

/** Rebuilds a legend's entries from its chart's series after each chart layout, when they change. */
public class LegendChartListener extends ClientFactory {
    private final ImprovedLegend legend;
    private final SeriesFormatter formatter = ChartTheme.styleFactory.createSeriesFormatter();
    private List<Object> shown = new ArrayList<>();

    public LegendChartListener(ImprovedLegend legend) {
        this.legend = legend;
    }

    @Override
    public void release() {
        BaseConfigView chart = legend.chart;
        if (chart == null) {
            return;
        }
        List<Series> series = chart.getSeries();
        List<Object> current = new ArrayList<>();
        for (int i = 0; i < series.size(); i++) {
            current.add(formatter.format(series.get(i)).toString());
            current.add(chart.getSeriesRenderer().colorFor(series.get(i), i));
        }
        if (current.equals(shown)) {
            return;
        }
        shown = current;
        ChartRenderer renderer = chart.getSeriesRenderer();
        SymbolDrawer drawer = renderer instanceof StyledChartRenderer ? ((StyledChartRenderer) renderer).symbolDrawer : null;
        // Runs after the chart's layout pass, so the legend is measured again with its new entries.
        legend.post(() -> rebuild(current, drawer));
    }

    private void rebuild(List<Object> current, SymbolDrawer drawer) {
        Context context = legend.getContext();
        List<View> entries = new ArrayList<>();
        for (int i = 0; i < current.size() / 2; i++) {
            entries.add(legend.legendDecorator.createEntry(context, (CharSequence) current.get(2 * i),
                    (Integer) current.get(2 * i + 1), drawer));
        }
        legend.removeAllViews();
        legend.addView(legend.legendLayout.layout(context, entries));
    }
}
