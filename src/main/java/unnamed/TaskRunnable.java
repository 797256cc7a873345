/*
 * Runs one of many no-argument actions, chosen by an integer kind, against a single target object
 * that run() casts to the type that kind expects. The branches cover sign-in failure and
 * disconnection, cancel delivery, connection mode changes, response refreshes, a delayed process
 * restart, metric scheduling, startup timing marks, broadcast completion, and flag-store refresh
 * and loading. Some kinds start further work: kind 9 schedules kind 6 on a fixed delay, kind 19
 * attaches a CallbackRunnable of kind 13, and the default branch starts a storage load once. Both
 * constructors store the same fields; the byte array only distinguishes the signature.
 */
package unnamed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch; 0 to 19 are explicit, and any other value runs the default flag-storage
     * load.
     */
    private final int kind;
    final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0: reports a ConnectionResult with code 4 to the sign-in dispatcher, the same
            // code CallbackRunnable kind 0 uses when account info or scopes are null.
            case 0:
                ((SignInHolder) this.target).dispatcher.reportFailure(new ConnectionResult(4));
                return;
            case 1:
                {
                    // Kind 1: disconnects the wrapped client with a message that names the
                    // client's class.
                    ApiClient client = ((ClientConnection) ((CallbackWrapper) this.target).delegate).client;
                    client.disconnect(String.valueOf(client.getClass().getName()).concat(" disconnecting because it was signed out."));
                    return;
                }
            case 2:
                {
                    Object target = this.target;
                    // Kind 2: delivers cancellation under the lock on pair.first, the same way
                    // CallbackRunnable kinds 4 to 6 deliver the other outcomes.
                    synchronized (((ResultPair) target).first) {
                        ((CancelListener) ((ResultPair) target).second).onCanceled();
                    }
                    return;
                }
            case 3:
                {
                    ModeState state = (ModeState) this.target;
                    // Kind 3: moves from EXPLORE to DESCRIBE only if DESCRIBE is among the
                    // supported modes; any other current mode is left unchanged.
                    if (state.mode == ConnectionMode.EXPLORE) {
                        Set modes = state.modes;
                        ConnectionMode describe = ConnectionMode.DESCRIBE;
                        if (modes.contains(describe)) {
                            state.enterMode(describe);
                            return;
                        }
                    }
                    break;
                }
            case 4:
                {
                    Object target = this.target;
                    ResponseSet set = (ResponseSet) target;
                    // Kind 4: pending is cleared even when the owner is inactive, so it is false
                    // after every run; items refresh only while the owner is active.
                    set.pending = false;
                    if (((ResponseOwner) target).active) {
                        ValuePair position = set.source.position();
                        for (ResponseItem item : set.items) {
                            ((Double) position.first).doubleValue();
                            ((Double) position.second).doubleValue();
                            item.refresh();
                        }
                    }
                    break;
                }
            case 5:
                // waits ten minutes before killing the processes
                try {
                    Thread.sleep(Math.max(0L, 600000L));
                } catch (InterruptedException e) {
                    // An interrupt ends the wait early and restores the interrupt status, but the
                    // processes are still killed.
                    Log.e("AppDoctorRestartUtil", "Interrupted. Killing processes now.", e);
                    Thread.currentThread().interrupt();
                }
                // killProcesses runs before killSelf on every path, including after an interrupt.
                RestartTimeouts.killProcesses((Context) this.target);
                RestartTimeouts.killSelf();
                return;
            case 6:
                {
                    // Kind 6: reads the target's queue field as a RandomSource and adds a
                    // SchedulerTask for it to that source's queue; kind 9 schedules this kind
                    // repeatedly.
                    RandomSource source = (RandomSource) ((RandomSource) this.target).queue;
                    SchedulerTask task = new SchedulerTask(source);
                    ((TaskQueue) source.queue).add(task);
                    return;
                }
            case 7:
                {
                    ForegroundMonitor monitor = (ForegroundMonitor) this.target;
                    ClassLabel label = monitor.lastActivityName;
                    // fails fast when no activity was recorded
                    label.getClass();
                    // Kind 7: only when no activity is resumed is pendingResumeNotify set and each
                    // listener told of going to the background; notifyIfIdle runs in either case.
                    if (monitor.resumedCount == 0) {
                        monitor.pendingResumeNotify = true;
                        for (ForegroundListener listener : (Set<ForegroundListener>) monitor.listeners) {
                            listener.onBackground(label);
                        }
                    }
                    monitor.lastActivityName.getClass();
                    monitor.notifyIfIdle();
                    return;
                }
            // Kind 8: runs the foreground task.
            case 8:
                ((ForegroundTask) this.target).execute();
                return;
            case 9:
                {
                    MetricController controller = (MetricController) this.target;
                    // Kind 9: when enabled, each queue entry's fetched future is transformed with
                    // a QueueFunction on the queue's executor.
                    if ((Boolean) controller.enabledFlag.get()) {
                        TaskQueue queue = controller.queue;
                        for (QueueEntry entry : (Set<QueueEntry>) queue.entries) {
                            FluentFuture.from(entry.fetch()).transform(new QueueFunction(queue, 1), queue.executor);
                        }
                    }
                    RandomSource sampler = controller.sampler;
                    // A disabled sampler ends the branch without scheduling anything.
                    if (!(Boolean) ((ValueSupplier) sampler.enabled).get()) {
                        break;
                    }
                    double base = ((Long) ((ValueSupplier) sampler.base).get()).longValue();
                    Object random = sampler.random;
                    Object interval = sampler.interval;
                    // The first delay is base plus a random fraction of interval, and the task
                    // then repeats every interval milliseconds; for base 1000, interval 60000 and
                    // a draw of 0.25, the first delay is round(1000 + 15000) = 16000 ms.
                    double jitter = ((Random) random).nextDouble() * ((Long) ((ValueSupplier) interval).get()).longValue();
                    Object scheduler = sampler.scheduler;
                    long round = Math.round(base + jitter);
                    TaskRunnable task = new TaskRunnable(sampler, 6, null);
                    long longValue = (Long) ((ValueSupplier) interval).get();
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    ((ScheduledExecutor) scheduler).scheduleWithFixedDelay(task, round, longValue, unit);
                    return;
                }
            case 10:
                {
                    MetricController controller = (MetricController) this.target;
                    // Kind 10: submits a ControllerTask for the controller to the controller's
                    // executor.
                    DeviceTypeValues.submitRunnable(new ControllerTask(controller), controller.executor);
                    return;
                }
            case 11:
                ((ComponentHolder) this.target).mark(0);
                return;
            case 12:
                {
                    // Kinds 12 to 15 call ensureMainThread and then record a timestamp only once
                    // each, in firstDraw, fullyDrawn, firstPreDraw and firstIdle; a field that is
                    // already set stays unchanged.
                    int level = StartupConfig.level;
                    ThreadUtil.ensureMainThread();
                    ComponentHolder holder = ((ActivityLifecycleListener) this.target).holder;
                    if (holder.firstDraw != null) {
                        break;
                    }
                    holder.firstDraw = TimeStamp.now();
                    return;
                }
            case 13:
                {
                    int level = StartupConfig.level;
                    ThreadUtil.ensureMainThread();
                    Object target = this.target;
                    ActivityLifecycleListener listener = (ActivityLifecycleListener) target;
                    ComponentHolder holder = listener.holder;
                    if (holder.fullyDrawn != null) {
                        break;
                    }
                    holder.fullyDrawn = TimeStamp.now();
                    // Kind 13 also logs the fully-drawn time in milliseconds and unregisters the
                    // listener from the application, so it gets no later lifecycle callbacks.
                    ComponentHolder.logTiming("Primes-ttfdd-end-and-length-ms", holder.fullyDrawn.millis);
                    listener.application.unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) target);
                    return;
                }
            case 14:
                {
                    ThreadUtil.ensureMainThread();
                    ComponentHolder holder = ((ActivityLifecycleListener) this.target).holder;
                    if (holder.firstPreDraw != null) {
                        break;
                    }
                    holder.firstPreDraw = TimeStamp.now();
                    return;
                }
            case 15:
                {
                    ThreadUtil.ensureMainThread();
                    ComponentHolder holder = ((ActivityLifecycleListener) this.target).holder;
                    if (holder.firstIdle != null) {
                        break;
                    }
                    holder.firstIdle = TimeStamp.now();
                    return;
                }
            // Kind 16: completes an asynchronous broadcast by finishing its PendingResult.
            case 16:
                ((BroadcastReceiver.PendingResult) this.target).finish();
                return;
            // Kind 17: starts the store's asynchronous refresh.
            case 17:
                ((FlagStore) this.target).asyncRefresh();
                return;
            case 18:
                {
                    FlagStore store = (FlagStore) this.target;
                    // Kind 18: a file-backed store whose app context can use files is queued on
                    // the shared file updater; every other store fetches a snapshot directly.
                    if (store.fileBacked) {
                        FlagContext context = store.context;
                        if (ContextUtils.canUseFiles(context.appContext)) {
                            FlagStore.fileUpdater.enqueue(context);
                            return;
                        }
                    }
                    store.fetchSnapshot();
                    return;
                }
            case 19:
                {
                    Object target = this.target;
                    FlagStore store = (FlagStore) target;
                    FlagContext context = store.context;
                    // Kind 19: updates the account store for the store's name, then attaches a
                    // CallbackRunnable of kind 13 on the same executor to log any failure of that
                    // update.
                    ListenableFuture result = AccountStore.forContext(context).update(new MultiTaskFunction(store.name, 3), context.executor());
                    result.addListener(new CallbackRunnable(target, (Object) result, 13, (byte[]) null), context.executor());
                    return;
                }
            default:
                {
                    // Default: registers the preferences backing for the FILE type once, then
                    // starts the storage load once.
                    BackingType backingType = BackingType.FILE;
                    PrefsBacking backing = new PrefsBacking(0);
                    FlagStore store = (FlagStore) this.target;
                    FlagStorage storage = store.context.storage;
                    StorageConfig config = (StorageConfig) storage.configProvider.get();
                    // With no configuration and an unregistered store there is nothing to load, so
                    // the branch returns early.
                    if (config == null && !store.registered) {
                        ListenableFuture unused = CompletedFuture.empty;
                        return;
                    }
                    int bit = backingType.bit;
                    Preconditions.verify(true);
                    // The FILE type's bit selects one flag in registeredMask; a bit of 2 gives a
                    // mask of 1 << 2 = 4.
                    int mask = 1 << bit;
                    // The unlocked test skips the lock once the backing is registered, and the
                    // second test under the listeners lock stops two threads from adding the
                    // backing twice.
                    if ((storage.registeredMask & mask) == 0) {
                        CopyOnWriteArrayList listeners = storage.listeners;
                        synchronized (listeners) {
                            int registered = storage.registeredMask;
                            if ((registered & mask) == 0) {
                                listeners.add(backing);
                                storage.registeredMask = mask | registered;
                            }
                        }
                    }
                    // The same double check on storage.lock means only one thread assigns
                    // loadResult.
                    if (storage.loadResult == null) {
                        synchronized (storage.lock) {
                            if (storage.loadResult == null) {
                                // A missing configuration falls back to DefaultStorageConfig.
                                if (config == null) {
                                    config = new DefaultStorageConfig();
                                }
                                Context context = storage.context;
                                ListenableFuture result;
                                // When files can be used, the load reads through
                                // ContextUtils.loadAsync with a SizedMap built with 5 and
                                // transforms the data with a StorageFunction; otherwise a
                                // StorageLoader is submitted to the scheduled service.
                                if (ContextUtils.canUseFiles(context)) {
                                    SizedMap map = new SizedMap(5);
                                    LazyValue executorProvider = storage.executorProvider;
                                    result = FluentFuture.from(ContextUtils.loadAsync(context, map, (Executor) executorProvider.get())).transform(new StorageFunction(storage, config, 4),
                                            (Executor) executorProvider.get());
                                    storage.loadResult = result;
                                } else {
                                    result = ((ScheduledExecutor) storage.serviceProvider.get()).submit(new StorageLoader(storage, config));
                                    storage.loadResult = result;
                                }
                                // ResultCheck is attached as a listener on the executor on both
                                // load paths.
                                result.addListener(new ResultCheck(result, 3), (Executor) storage.executorProvider.get());
                            }
                        }
                        return;
                    }
                    break;
                }
        }
    }

    public TaskRunnable(Object target, int kind, byte[] bs) {
        this.kind = kind;
        this.target = target;
    }
}
