// Stand-in for the aplos chart library's per-chart analytics record (outside library, not rebuilt here).
package unnamed;

/** Usage record attached to a chart: the time of its last recorded operation. */
public class AnalyticsState {
    public final int level;
    public long timestamp;

    public AnalyticsState(int level) {
        this.level = level;
    }
}
