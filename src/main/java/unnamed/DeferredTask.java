/*
 * Callable that performs one of several small jobs on a target object, picked by an integer id.
 * Ids 0 and 2 unblock a DeferrableExecutor, 1 runs DeferredWork, 3 finishes a pending broadcast, 4
 * and 5 list external storage directories, 6 disconnects a ringing device, 7 clears a session
 * connection, and any other id waits for a service connection.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Binder;
import android.util.Log;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.util.concurrent.Callable;

public final class DeferredTask implements Callable {
  private final int id;
  public final Object target;

  /**
   * Both constructors store the same fields. This one only narrows the target type for
   * DeferredWork callers.
   */
  public DeferredTask(DeferredWork work, int id) {
    this.id = id;
    this.target = work;
  }

  @Override
  public final Object call() {
    int id = this.id;
    boolean flag = true;
    Object result = null;
    // The target is cast per case, so the id must match the target's actual type or a
    // ClassCastException follows.
    switch (id) {
      case 0:
        LogBuilder log =
          AosEventLogger.logger.atSeverity().
                         withCallSite("com/google/android/libraries/performance/primes/DeferrableExecutor", "unblockAfterMaxDelay", 'r', "DeferrableExecutor.java");
        log.log("DeferrableExecutor unblocked after max task delay");
        ((DeferrableExecutor) target).unblock();
        return null;
      case 1:
        DeferredWork thisTask = (DeferredWork) target;
        thisTask.started.set(true);
        try {
          // Priority 10 is Android's background thread priority, which keeps the work below
          // foreground threads.
          android.os.Process.setThreadPriority(10);
          result = thisTask.compute();
          Binder.flushPendingCommands();
        } catch (Throwable t) {
          // Marks failure and rethrows the same throwable. finish still runs next with result left
          // null.
          thisTask.failed.set(true);
          throw t;
        } finally {
          // Runs on both success and failure, so finish always receives exactly one call per run.
          thisTask.finish(result);
        }
        return result;
      case 2:
        LogBuilder log2 = AosEventLogger.logger.atSeverity().
                          withCallSite("com/google/android/libraries/performance/primes/DeferrableExecutor", "unblockAfterResume", 'x', "DeferrableExecutor.java");
        log2.log("DeferrableExecutor unblocked after onResume");
        ((DeferrableExecutor) target).unblock();
        return null;
      case 3:
        BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) target;
        pendingResult.finish();
        return null;
      case 4:
        String[] storageNames = StorageLocations.names;
        result = ((Context) target).getExternalFilesDirs(null);
        return result;
      case 5:
        String[] storageNames2 = StorageLocations.names;
        result = ((Context) target).getExternalCacheDirs();
        return result;
      case 6:
        RingingDevice thisClient = (RingingDevice) target;
        ConsoleItem consoleItem = thisClient.getConsoleItem();
        LogBuilder log3 = RingingDevice.logger.atSecondarySeverity().forTag(LogTagHolder.TAG, 284).
                          withCallSite("com/google/android/libraries/spot/ble/GattClientImpl", "disconnect", 1019, "GattClientImpl.java");
        log3.log("BluetoothGatt.disconnect() - %s", consoleItem.describe());
        thisClient.disconnect();
        result = null;
        return null;
      case 7:
        // Nulls the connection under the owner's lock so it does not race other code that syncs on
        // that lock.
        synchronized (((RingSession) target).owner.lock) {
          ((RingSession) target).connection = null;
        }
        return result;
      default:
        Context serviceContext = (Context) target;
        FastPairUtils.triggerServiceConnection(serviceContext);
        int i = 0;
        // Polls up to 10 times, 1000 ms apart, returning true as soon as the service appears.
        // After 10 failed checks, roughly 10 s, it returns false.
        while (true) {
          if (i >= 10) {
            flag = false;
            break;
          }
          if (ValidatorInTestService.sharedState.getService() != null) {
            break;
          }
          try {
            Thread.sleep(1000);
          } catch (InterruptedException e) {
            Log.w("FastPairUtils", "Get service connection: sleeper error: ", e);
          }
          i++;
        }
        result = Boolean.valueOf(flag);
        return result;
    }
  }

  public DeferredTask(Object target, int id) {
    this.id = id;
    this.target = target;
  }
}
