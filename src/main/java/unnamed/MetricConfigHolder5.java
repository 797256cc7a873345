/*
 * One shared instance, made with kind 0 and no dependencies; get builds a new Config with enabled
 * false on every call rather than keeping one.
 */
package unnamed;

/**
 * Configuration override of the coordinated metric service. The app turns it off: the metrics would go to the monitoring
 * library's server, which is not reachable from here.
 */
final class MetricConfigHolder5 extends GraphFactory {
    static final MetricConfigHolder5 INSTANCE = new MetricConfigHolder5();

    private MetricConfigHolder5() {
        super(0);
    }

    @Override
    public Object get() {
        return Config.builder().setEnabled(false).build();
    }
}
