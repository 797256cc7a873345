/*
 * Runnable that unregisters a broadcast receiver after its future has been cancelled. A shared
 * AtomicBoolean ensures the unregister call happens at most once among everything that holds the
 * flag.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancelReceiverTask implements Runnable {
  public final CancellableFuture future;
  public final AtomicBoolean unregistered;
  public final Context context;
  public final BroadcastReceiver receiver;

  public CancelReceiverTask(CancellableFuture future, AtomicBoolean unregistered,
      Context context, BroadcastReceiver receiver) {
    this.future = future;
    this.unregistered = unregistered;
    this.context = context;
    this.receiver = receiver;
  }

  @Override
  public final void run() {
    int counter = FileUtils.counter;
    // Short-circuit order matters: the flag is claimed only after cancellation is seen, so a
    // still-running future leaves the flag free for whoever completes it.
    if (future.isCancelled() && unregistered.compareAndSet(false, true)) {
      FileUtils.unregisterReceiver(context, receiver);
    }
  }
}
