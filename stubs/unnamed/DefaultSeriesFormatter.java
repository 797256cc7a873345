// Stand-in for the aplos chart library's default series formatter (outside library, not rebuilt here).
package unnamed;

/** Names a series by its accessible name attribute, else by its own name. */
public class DefaultSeriesFormatter implements SeriesFormatter {
    public DefaultSeriesFormatter() {
    }

    @Override
    public CharSequence format(Series series) {
        return (CharSequence) series.getAttribute(AxisKey.ACCESSIBLE_SERIES_NAME, series.name);
    }
}
