/*
 * Runs a module test on its own thread and reports its progress as colored events. start records
 * the callback, executor and context under the object lock, submits a TaskRunnable2 to a new
 * single-thread executor and waits briefly on a start latch. logInfo, postWarning and logFailure
 * turn messages into TestEvent objects and deliver them through the stored executor. stop cancels
 * the running future only while interruptible is set, and abortWithFailure ends the task by
 * throwing an undeclared ExecutionException.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public abstract class BaseModuleTask implements ModuleTask {

  public final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Kept from start so that stop can cancel the submitted runner with interruption.
   */
  private Future runningFuture;
  private Context context;
  public Executor executor;
  public TaskHandle callback;
  public boolean running = false;
  /**
   * stop sets this so that a second stop call returns false, and start clears it.
   */
  private boolean stopRequested = false;

  /**
   * stop only interrupts the runner while this is true; abortWithFailure clears it so that a later
   * stop cannot cancel the future while the failure is being thrown.
   */
  public boolean interruptible = false;

  @Override
  public final void start(
      Context context, Bundle bundle, TaskHandle callback, Executor executor) {
    CountDownLatch startLatch = new CountDownLatch(1);
    String taskName = getTaskName();
    synchronized (this) {
      // A second start while running is ignored and returns without waiting.
      if (running) {
        return;
      }

      Log.d("BaseModuleTask", String.format("Start task for %s", taskName));
      this.running = true;
      this.stopRequested = false;
      this.callback = callback;
      this.executor = executor;
      this.context = context;

      TaskRunnable2 runner = new TaskRunnable2(this, taskName, startLatch, context, bundle, 2);
      // Each start creates its own single-thread executor; the executor argument is stored for
      // event delivery, not for running the task.
      runningFuture = Executors.newSingleThreadExecutor().submit(runner);
    }
    // Waits at most one second. The await result is only logged, so start returns after the
    // timeout even if the latch is never released, and an interrupt is swallowed.
    try {
      Log.d(
          "BaseModuleTask",
          String.format("Start latch result=%s", startLatch.await(1, TimeUnit.SECONDS)));
    } catch (InterruptedException ignored) {
      Log.d("BaseModuleTask", "InterruptedException: wait start latch");
    }
  }

  /**
   * A null context is reported as a failure and aborts the task through abortWithFailure.
   */
  protected final Context getContext() {
    // abortWithFailure throws, so on a null context the return below is never reached.
    if (context == null) {
      abortWithFailure("Context is null");
    }
    return context;
  }

  public abstract void onInit(Context context);

  /** Posts the message as a failure event and aborts the task with an ExecutionException. */
  public final void abortWithFailure(String message) {
    synchronized (this) {
      interruptible = false;

      logFailure(message);
      // The throw keyword only satisfies the compiler; sneakyThrow itself throws the
      // ExecutionException.
      throw sneakyThrow(new ExecutionException(message, null));
    }
  }

  private void postEvent(String message, int type) {
    if (message == null) {
      Log.w("BaseModuleTask", "Ignoring event due to null message input.");
      return;
    }

    TestEvent event = new TestEvent(message, type);
    TaskHandle callback;
    Executor executor;
    synchronized (this) {
      // Callback and executor are read together under the lock, and the event is posted outside
      // it.
      callback = this.callback;
      executor = this.executor;
    }

    Log.i(
        "BaseModuleTask",
        (String.format(
            "event=%s, callback=%s, executor=%s",
            ObfuscatedBase.maskMacAddresses(event.toString()), callback, executor)));

    // Without a callback or an executor the event is only written to the log.
    if (callback != null && executor != null) {
      executor.execute(new TestEventRunnable(callback, event));
    }
  }

  /** Logs a line of the test, posted as a success event. */
  public final void logInfo(String message) {
    postEvent(message, 1);
  }

  /** Posts a line of the test as a failure event, without ending the task. */
  public final void logFailure(String message) {
    postEvent(message, 3);
  }

  /**
   * Type 2 is drawn in the activity's info color by TestEventRunnable.
   */
  public final void postWarning(String message) {
    postEvent(message, 2);
  }

  protected abstract String getTaskName();

  public abstract void execute(Context context, Bundle bundle)
      throws InterruptedException, ExecutionException;

  @Override
  public final boolean stop() {
    synchronized (this) {
      if (!running) {
        Log.d("BaseModuleTask", "Error: Not running, skip stop request");
        return false;
      }

      if (stopRequested) {
        Log.d("BaseModuleTask", "Error: Stop is already requested");
        return false;
      }

      // stop returns true even when it cannot interrupt; in that case the task runs to completion.
      stopRequested = true;
      if (interruptible) {
        interruptible = false;
        logFailure("Test cancelled");
        if (runningFuture != null) {
          // cancel(true) interrupts the runner thread.
          runningFuture.cancel(true);
        }
        Log.d("BaseModuleTask", "Interrupt runningFuture");
      } else {
        Log.d("BaseModuleTask", "Error: Not in interruptable zone, running task will finish soon");
      }
      return true;
    }
  }

  @Override
  public final boolean isRunning() {
    synchronized (this) {
      return running;
    }
  }

  /** Throws the given checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // At the call site T is inferred as RuntimeException, so the checked exception passes without
    // a throws clause.
    throw (T) thrown;
  }
}
