/*
 * Single shared instance with kind 0 and no dependencies; each get call returns a freshly built
 * Config with enabled set to false.
 */
package unnamed;

/**
 * Metric configuration override. The app turns it off: the metrics would go to the monitoring
 * library's server, which is not reachable from here.
 */
final class MetricConfigHolder11 extends GraphFactory {
    static final MetricConfigHolder11 INSTANCE = new MetricConfigHolder11();

    private MetricConfigHolder11() {
        super(0);
    }

    @Override
    public Object get() {
        return Config.builder().setEnabled(false).build();
    }
}
