// Stand-in for kotlinx.coroutines' SupervisorJobImpl (outside library, not rebuilt here).
package unnamed;

/** Job of a scope: once cancelled, the scope's coroutines are not resumed any more; a child's failure does not cancel it. */
public class fkx extends ProtocolItem {
    private volatile boolean cancelled;

    public fkx() {}

    public void cancel() {
        // Only sets the flag; kotlinx's cancel also cancels every child job.
        cancelled = true;
    }

    public boolean isActive() {
        return !cancelled;
    }

    @Override
    public fkx job() {
        return this;
    }
}
