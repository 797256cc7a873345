/*
 * Single shared instance with kind 0 and no dependencies; each get call builds a new ServiceConfig
 * whose enabled flag is false.
 */
package unnamed;

/**
 * Service metric configuration override. The app turns it off: the metrics would go to the monitoring
 * library's server, which is not reachable from here.
 */
final class MetricConfigHolder18 extends GraphFactory {
    static final MetricConfigHolder18 INSTANCE = new MetricConfigHolder18();

    private MetricConfigHolder18() {
        super(0);
    }

    @Override
    public Object get() {
        return ServiceConfig.builder().setEnabled(false).build();
    }
}
