/*
 * Lets a caller obtain a Lifecycle from whatever implements it.
 */
package unnamed;

public interface LifecycleProvider
{

    Lifecycle getLifecycle();
}
