// Stand-in for androidx LifecycleOwner (outside library, not rebuilt here).
package unnamed;

/** Something that has a lifecycle. */
public interface LifecycleOwner {
    Lifecycle getLifecycle();

    default Lifecycle getOwnerLifecycle() {
        return getLifecycle();
    }
}
