// Stand-in for Guava's MoreExecutors.directExecutor() (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.Executor;

/** Executor that runs each task at once on the calling thread. */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }

    @Override
    public String toString() {
        return "MoreExecutors.directExecutor()";
    }
}
