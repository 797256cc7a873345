/*
 * Each service exposes just start and stop, both without arguments or results.
 */
package unnamed;

/** A service that a lifecycle starts and stops. */
public interface ManagedService {
    void start();

    void stop();
}
