/*
 * Executor that holds submitted tasks in a queue until it is unblocked, then runs everything
 * through the wrapped scheduled executor. Unblocking happens 3000 ms after the app is seen in the
 * foreground, either at construction or on the first onResumed. A fallback timer of 7000 ms,
 * started by the first queued task, covers the case where no resume ever arrives. For example, a
 * task queued at 0 ms with the idle flag off is released at 3000+t if a resume comes at t under
 * 4000 ms, and at 7000 ms otherwise.
 */
package unnamed;

import android.app.Activity;
import android.os.Looper;

import java.util.concurrent.ConcurrentLinkedQueue;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeferrableExecutor implements Executor, AppLifecycleListener {
    public final ScheduledExecutor executor;
    /**
     * Tasks submitted before unblock, kept in submission order and drained FIFO.
     */
    private final ConcurrentLinkedQueue pending = new ConcurrentLinkedQueue();
    /**
     * Volatile so submitting threads see the unblock promptly. Once true it is never reset.
     */
    private volatile boolean resumed = false;
    private final AppLifecycleMonitor lifecycle;
    /**
     * Guards the fallback timer so only the first queued task starts it.
     */
    private final AtomicBoolean idleScheduled = new AtomicBoolean();
    private final Provider flagSupplier;

    public DeferrableExecutor(ScheduledExecutor scheduledExecutor, AppLifecycleMonitor lifecycle, Provider flagSupplier) {
        this.executor = scheduledExecutor;
        this.lifecycle = lifecycle;
        this.flagSupplier = flagSupplier;
        Object tracker = lifecycle.holder.holder;
        int trackerCounter = ForegroundTracker.counter;
        // Already in the foreground means no resume callback is awaited, so the listener is
        // skipped and the 3000 ms timer starts at once.
        if (((ForegroundTracker) tracker).foregroundCount.get() > 0) {
            this.scheduleUnblock();
        } else {
            lifecycle.addListener(this);
        }
    }

    private final void drainQueue() {
        while (true) {
            Runnable runnable = (Runnable)pending.poll();
            if (runnable == null) {
                break;
            }
            executor.execute(runnable);
        }
    }

    private final void scheduleUnblock() {
        executor.schedule(new DeferredTask(this, 2), 3000, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void onCreated(Activity activity) {}

    @Override
    public final void onStarted(Activity activity) {}

    @Override
    public final void onResumed(Activity activity) {
        // The listener is removed so later resumes do not schedule further unblocks.
        lifecycle.removeListener(this);
        scheduleUnblock();
    }

    @Override
    public final void onPaused(Activity activity) {}

    @Override
    public final void onStopped(Activity activity) {}

    @Override
    public final void onForeground() {}

    @Override
    public final void execute(Runnable runnable) {
        if (resumed) {
            executor.execute(runnable);
        } else {
            pending.add(runnable);
            // Rechecks after enqueueing. If unblock ran between the first check and the add, this
            // task would otherwise sit in the queue with nothing left to drain it.
            if (resumed) {
                drainQueue();
            } else {
                if (!idleScheduled.getAndSet(true)) {
                    // With the flag on, the 7000 ms fallback timer starts only once the main
                    // looper first goes idle; with it off or absent, it starts immediately.
                    if ((Boolean) ((OptionalValue) ((SourceHolder) flagSupplier).value).orElse(false)) {
                        Looper.getMainLooper().getQueue().addIdleHandler(new IdleScheduler(this));
                    } else {
                        executor.schedule(new DeferredTask(this, 0), 7000, TimeUnit.MILLISECONDS);
                    }
                }
            }
        }
    }

    @Override
    public final void onBackground() {}

    @Override
    public final void onTrimMemory(int i) {}

    /**
     * May run twice, once from the resume timer and once from the fallback. The second call just
     * finds an empty queue.
     */
    public final void unblock() {
        resumed = true;
        drainQueue();
    }
}
