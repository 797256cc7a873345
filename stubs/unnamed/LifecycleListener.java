// Stand-in for androidx LifecycleObserver (outside library, not rebuilt here).
package unnamed;

/** Marks an object that can be added to a lifecycle as a listener. */
public interface LifecycleListener {
}
