/*
 * A lifecycle adapter that starts the wrapped service on start and stops it on stop.
 */
package unnamed;

final class ServiceStarter extends StartStopLifecycle {
    private final ManagedService service;

    public ServiceStarter(ManagedService service) {
        this.service = service;
    }

    @Override
    public final void onStart() {
        service.start();
    }

    @Override
    public final void onStop() {
        service.stop();
    }
}
