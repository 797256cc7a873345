/*
 * One-shot broadcast receiver that, on its first delivery, unregisters itself and completes the
 * future. The completion value is the callback submitted asynchronously on the executor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

final class OnceReceiver extends BroadcastReceiver {
    final AtomicBoolean fired;
    final Context context;
    final CancellableFuture future;
    final ResultCallback callback;
    final Executor executor;

    public OnceReceiver(
                        AtomicBoolean unregistered,
                        Context context,
                        CancellableFuture future,
                        ResultCallback resultCallback,
                        Executor executor) {
        // The constructor parameter is named unregistered. Passing the same AtomicBoolean to
        // CancelReceiverTask makes unregistering happen once, whichever side claims the flag
        // first.
        this.fired = unregistered;
        this.context = context;
        this.future = future;
        this.callback = resultCallback;
        this.executor = executor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Later broadcasts fail the compareAndSet and do nothing, so the future is completed at
        // most once here.
        if (this.fired.compareAndSet(false, true)) {
            FileUtils.unregisterReceiver(this.context, this);
            this.future.complete(
                DeviceTypeValues.submitAsync(this.callback, this.executor));
        }
    }
}
