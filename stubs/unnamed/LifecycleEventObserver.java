// Stand-in for androidx LifecycleEventObserver (outside library, not rebuilt here).
package unnamed;

/** Told of every lifecycle event of the lifecycle it is added to. */
public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner owner, LifecycleEvent event);
}
