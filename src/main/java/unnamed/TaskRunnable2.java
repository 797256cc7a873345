/*
 * The order of steps is fixed: open the start latch, run the task while it is marked
 * interruptible, run the reset, log the verdict, clear running, then post the done warning.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.CountDownLatch;

/**
 * Runnable that runs a module task on its worker thread (kind 2): it signals the start latch, runs
 * the task and its reset, posts "Test finished" with the verdict and then "Task done".
 */
public final class TaskRunnable2 implements Runnable {
    private final BaseModuleTask task;
    private final String taskName;
    private final CountDownLatch startLatch;
    private final Context context;
    private final Bundle bundle;
    private final int kind;

    public TaskRunnable2(BaseModuleTask task, String taskName, CountDownLatch startLatch,
            Context context, Bundle bundle, int kind) {
        this.task = task;
        this.taskName = taskName;
        this.startLatch = startLatch;
        this.context = context;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                Thread.currentThread().setName(taskName);
                // Counted down before the task runs, so a thread waiting on the latch learns only
                // that the worker has started.
                startLatch.countDown();
                boolean passed;
                try {
                    // interruptible is written under the task's monitor and marks the span in
                    // which execute may be interrupted. The finally clears it even when execute
                    // throws.
                    synchronized (task) {
                        task.interruptible = true;
                    }
                    task.execute(context, bundle);
                    // Only a normal return from execute counts as passed.
                    passed = true;
                } catch (Exception e) {
                    // A failure posted by the task itself (abortWithFailure) or a cancel ends here.
                    passed = false;
                } finally {
                    synchronized (task) {
                        task.interruptible = false;
                    }
                }
                // The reset (onInit) cleans up after the run (a tag task cancels the task it
                // made, so it runs only after execute); a failing reset fails the run.
                try {
                    task.onInit(context);
                } catch (Exception e) {
                    passed = false;
                }
                // Status 1 (logInfo) is the success event, 3 (logFailure) the failure event.
                if (passed) {
                    task.logInfo("Test finished");
                } else {
                    task.logFailure("Test finished");
                }
                // running is cleared under the task's lock after the verdict is logged, so Task
                // done is always posted after it.
                synchronized (task) {
                    task.running = false;
                }
                task.postWarning("Task done");
        }
    }
}
