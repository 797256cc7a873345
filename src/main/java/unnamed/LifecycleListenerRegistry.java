/*
 * An interface for adding and removing LifecycleListener instances and reporting how many are
 * registered.
 */
package unnamed;

public interface LifecycleListenerRegistry {
    void addListener(LifecycleListener lifecycleListener);

    int getListenerCount();

    void removeListener(LifecycleListener lifecycleListener);
}
