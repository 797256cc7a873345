// Stand-in for the AppDoctor fixer framework (outside library, not rebuilt here).
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Executor of the asynchronous fixers, and failure logging of the framework. */
public final class FixerExecutors {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private FixerExecutors() {}

    /** Runs the callable on the fixer executor; the returned future completes with its result. */
    public static ListenableFuture submit(Callable callable) {
        return DeviceTypeValues.submitCallable(callable, EXECUTOR);
    }

    public static void logFailure(Throwable throwable, FixRequest request, String tag) {
        Log.e(tag, "Fixer failed for source " + (request.source == null ? null : request.source.name), throwable);
    }
}
