package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * Shows a message to the tester on the UI handler and waits until the tester confirms it; run on
 * an executor so that the test step waits for the tester.
 */
public final class ScanAction implements Callable<Void> {
    private final Context context;
    private final Handler handler;
    private final String message;

    public ScanAction(Context context, Handler handler, String message) {
        this.context = context;
        this.handler = handler;
        this.message = message;
    }

    @Override
    public Void call() throws InterruptedException {
        CountDownLatch confirmed = new CountDownLatch(1);
        handler.post(() -> new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> confirmed.countDown())
                .show());
        confirmed.await();
        return null;
    }
}
