/*
 * One shared instance, made with kind 0 and no dependencies; get builds a new disabled Config on
 * every call instead of caching one.
 */
package unnamed;

/**
 * Configuration override of the wrapped metric service. The app turns it off: the metrics would go to the monitoring
 * library's server, which is not reachable from here.
 */
final class MetricConfigHolder10 extends GraphFactory {
    static final MetricConfigHolder10 INSTANCE = new MetricConfigHolder10();

    private MetricConfigHolder10() {
        super(0);
    }

    @Override
    public Object get() {
        return Config.builder().setEnabled(false).build();
    }
}
