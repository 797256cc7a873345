// Stand-in for kotlinx.coroutines.ExecutorCoroutineDispatcher (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.Executor;

/** Dispatcher that hands coroutine steps to an executor. */
public class ValueItem extends fji {
    private final Executor executor;

    ValueItem(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void dispatch(ffk context, Runnable block) {
        // A rejected task throws here, while kotlinx catches the rejection and cancels the job.
        executor.execute(block);
    }
}
