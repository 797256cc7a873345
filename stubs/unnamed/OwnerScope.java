// Stand-in for androidx LifecycleCoroutineScope (outside library, not rebuilt here).
package unnamed;

/** The coroutine scope of a lifecycle: on the main thread, cancelled when the lifecycle is destroyed. */
public final class OwnerScope implements LaunchScope, LifecycleEventObserver {
    private final ffk context;

    OwnerScope(Lifecycle lifecycle) {
        fkx job = new fkx();
        this.context = fmm.a.f().plus(job);
        // Registers at once on the calling thread; androidx posts this registration to the main
        // dispatcher.
        if (lifecycle.state == LifecycleState.DESTROYED) {
            job.cancel();
        } else {
            lifecycle.addObserver(this);
        }
    }

    @Override
    public ffk getCoroutineContext() {
        return context;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
        if (owner.getLifecycle().state == LifecycleState.DESTROYED) {
            owner.getLifecycle().removeObserver(this);
            context.job().cancel();
        }
    }
}
