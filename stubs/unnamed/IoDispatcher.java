// Stand-in for kotlinx.coroutines' DefaultIoScheduler behind Dispatchers.IO (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.Executors;

/** Dispatcher for blocking work (network, disk): an unbounded pool of reused daemon threads. */
public final class IoDispatcher extends ValueItem {
    public static final IoDispatcher instance = new IoDispatcher();

    private IoDispatcher() {
        // Unbounded here, unlike Dispatchers.IO, which defaults to at most 64 threads.
        super(Executors.newCachedThreadPool(SectionItem.daemonThreads("DefaultDispatcher-io")));
    }
}
