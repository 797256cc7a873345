/*
 * One shared instance with kind 0 and no dependencies; get builds a new ServiceConfig with enabled
 * false on each call and keeps no copy of it.
 */
package unnamed;

/**
 * Configuration of the metric services as a whole. The app turns it off: the metrics would go to the monitoring
 * library's server, which is not reachable from here.
 */
final class MetricServiceConfigHolder extends GraphFactory {
    static final MetricServiceConfigHolder INSTANCE = new MetricServiceConfigHolder();

    private MetricServiceConfigHolder() {
        super(0);
    }

    @Override
    public Object get() {
        return ServiceConfig.builder().setEnabled(false).build();
    }
}
