// Stand-in for the aplos chart library's chart behaviour type (outside library, not rebuilt here).
package unnamed;

/** Something that works on a chart while attached to it (legend, touch handling, animation...). */
public interface ChartBehavior {
    void attachToChart(BaseConfigView chart);

    void detachFromChart(BaseConfigView chart);
}
