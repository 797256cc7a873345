// Stand-in for the aplos chart library's series builder (outside library, not rebuilt here).
package unnamed;

import java.util.List;

/** Builds line series from parallel lists of domain and measure values. */
public final class SeriesFactory {
    private SeriesFactory() {
    }

    /**
     * Returns a series named {@code name} over the items of {@code domain}: the numeric domain of
     * point i is domain.get(i), its measure is measure.get(i). The lists are read, not copied.
     */
    public static Series create(String name, List domain, List measure) {
        Series series = new Series(name, domain);
        series.setAccessor(ChartKey.NUMERIC_DOMAIN, (item, index, owner) -> item);
        series.setAccessor(ChartKey.MEASURE,
                (item, index, owner) -> index < measure.size() ? measure.get(index) : null);
        return series;
    }
}
