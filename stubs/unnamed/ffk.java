// Stand-in for kotlin.coroutines.CoroutineContext (outside library, not rebuilt here).
package unnamed;

/**
 * Context of a coroutine: at most one dispatcher and one job. The empty context has neither;
 * plus() lets the right side's elements replace the left side's.
 */
public class ffk {
    private final fji dispatcher;
    private final fkx job;

    ffk(fji dispatcher, fkx job) {
        this.dispatcher = dispatcher;
        this.job = job;
    }

    /** The dispatcher that runs this context's coroutines, or null to run them in the caller's thread. */
    public fji dispatcher() {
        return dispatcher;
    }

    public fkx job() {
        return job;
    }

    public ffk plus(ffk other) {
        fji d = other.dispatcher() != null ? other.dispatcher() : dispatcher();
        fkx j = other.job() != null ? other.job() : job();
        return new ffk(d, j);
    }
}
