// Stand-in for kotlinx.coroutines' DefaultScheduler behind Dispatchers.Default (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Dispatcher for CPU work: a pool of daemon threads, one per processor (at least two). */
public class SectionItem extends ValueItem {
    SectionItem(String name, int threads) {
        super(Executors.newFixedThreadPool(threads, daemonThreads(name)));
    }

    static java.util.concurrent.ThreadFactory daemonThreads(String name) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, name + "-worker-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
