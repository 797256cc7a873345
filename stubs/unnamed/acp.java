// Stand-in for androidx's CloseableCoroutineScope behind viewModelScope (outside library, not rebuilt here).
package unnamed;

/** A view model's coroutine scope; closing it (when the view model is cleared) cancels its job. */
public final class acp implements LaunchScope, AutoCloseable {
    private final ffk context;

    public acp(ffk context) {
        this.context = context;
    }

    @Override
    public ffk getCoroutineContext() {
        return context;
    }

    @Override
    public void close() {
        fkx job = context.job();
        if (job != null) {
            job.cancel();
        }
    }
}
