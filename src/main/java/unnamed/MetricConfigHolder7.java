/*
 * Single shared instance, kind 0, no dependencies; every get call returns a freshly built
 * MemoryConfig with enabled set to false.
 */
package unnamed;

/**
 * Memory metric configuration override. The app turns it off: the metrics would go to the monitoring
 * library's server, which is not reachable from here.
 */
final class MetricConfigHolder7 extends GraphFactory {
    static final MetricConfigHolder7 INSTANCE = new MetricConfigHolder7();

    private MetricConfigHolder7() {
        super(0);
    }

    @Override
    public Object get() {
        return MemoryConfig.builder().setEnabled(false).build();
    }
}
