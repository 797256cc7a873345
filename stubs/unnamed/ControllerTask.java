// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Starts a metric controller's scheduling on its executor. */
public final class ControllerTask implements Runnable {
    private final MetricController controller;

    public ControllerTask(MetricController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        new TaskRunnable(controller, 9, null).run();
    }
}
