// Stand-in for androidx LiveData.ObserverWrapper (outside library, not rebuilt here).
package unnamed;

/**
 * Wraps an observer of a live value with the owner whose lifecycle decides when it is active
 * (null owner: always active).
 */
public final class abo implements LifecycleEventObserver {
    final abp liveData;
    final abt observer;
    final LifecycleOwner owner;
    int lastVersion = -1;

    abo(abp liveData, abt observer, LifecycleOwner owner) {
        this.liveData = liveData;
        this.observer = observer;
        this.owner = owner;
    }

    boolean isActive() {
        return owner == null || owner.getLifecycle().state.isAtLeast(LifecycleState.STARTED);
    }

    /** Whether this wrapper belongs to the given owner. */
    public boolean c(Object candidate) {
        return owner == candidate;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        if (owner.getLifecycle().state == LifecycleState.DESTROYED) {
            liveData.h(observer);
            return;
        }
        // Delivers on any event while started, without the onActive and onInactive calls
        // androidx's wrapper makes when the active state changes.
        if (isActive()) {
            liveData.deliver(this);
        }
    }
}
