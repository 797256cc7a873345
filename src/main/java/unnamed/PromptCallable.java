/*
 * Blocks the calling thread on a one-count latch while a dialog posted to the task's handler waits
 * for the tester; either button releases the latch, and the shared flag carries the answer back.
 */
package unnamed;

import android.app.AlertDialog;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Asks the tester to get a component combination ready for tracking validation (kind 2): the
 * message is shown on the task's handler, Yes records true in the answer and Skip leaves it
 * false; the call waits for the answer and returns it.
 */
public final class PromptCallable implements Callable<Boolean> {
    private final MulticomponentTracking task;
    private final String message;
    private final AtomicBoolean answer;

    public PromptCallable(MulticomponentTracking task, String message, AtomicBoolean answer, int kind) {
        this.task = task;
        this.message = message;
        this.answer = answer;
    }

    @Override
    public Boolean call() throws InterruptedException {
        CountDownLatch answered = new CountDownLatch(1);
        // The dialog is not cancelable, so it cannot close without a button press, which would
        // otherwise leave the latch uncounted and call waiting forever.
        task.handler.post(() -> new AlertDialog.Builder(task.context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_yes, (dialog, which) -> {
                    answer.set(true);
                    answered.countDown();
                })
                .setNegativeButton(R.string.skip, (dialog, which) -> answered.countDown())
                .show());
        // This must not run on the handler's thread: the dialog only appears there, so the wait
        // would never end.
        answered.await();
        // Skip leaves the flag untouched, so the result is false only if the caller passed it in
        // as false.
        return answer.get();
    }
}
