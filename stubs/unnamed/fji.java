// Stand-in for kotlinx.coroutines.CoroutineDispatcher (outside library, not rebuilt here).
package unnamed;

/** Decides on which thread coroutine steps run. */
public abstract class fji extends ProtocolItem {
    /** Runs the block on this dispatcher's thread(s). */
    public abstract void dispatch(ffk context, Runnable block);

    /** False when the block may run at once in the current thread. */
    public boolean isDispatchNeeded(ffk context) {
        return true;
    }

    @Override
    public fji dispatcher() {
        return this;
    }
}
