/*
 * One shared instance, kind 0, no dependencies; get builds and returns a new NetworkConfig with
 * enabled false every time it is called.
 */
package unnamed;

/**
 * Network metric configuration override. The app turns it off: the metrics would go to the monitoring
 * library's server, which is not reachable from here.
 */
final class MetricConfigHolder15 extends GraphFactory {
    static final MetricConfigHolder15 INSTANCE = new MetricConfigHolder15();

    private MetricConfigHolder15() {
        super(0);
    }

    @Override
    public Object get() {
        return NetworkConfig.builder().setEnabled(false).build();
    }
}
