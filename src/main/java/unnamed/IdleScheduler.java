/*
 * Main-looper idle handler that starts a DeferrableExecutor's 7000 ms fallback unblock timer once
 * the looper first goes idle.
 */
package unnamed;

import android.os.MessageQueue;

import java.util.concurrent.TimeUnit;

public final class IdleScheduler implements MessageQueue.IdleHandler {
    public final DeferrableExecutor deferrableExecutor;

    public IdleScheduler(DeferrableExecutor deferrableExecutor) {
        this.deferrableExecutor = deferrableExecutor;
    }

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        this.deferrableExecutor.executor.schedule(new DeferredTask((Object) this.deferrableExecutor, 0), 7000, TimeUnit.MILLISECONDS);
        // Returning false removes this handler from the queue, so the timer is scheduled only
        // once.
        return false;
    }
}
