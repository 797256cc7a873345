/*
 * Bundles several unrelated Android helpers behind two untyped fields, context and store. Each
 * method casts them to the types it needs, so the constructor that built an instance decides which
 * methods work; any other method fails with a ClassCastException. The helpers cover: building a
 * process-stats message from runtime values and /proc, starting beacon rotation tracking, deciding
 * whether the current process is the main one, calling a package-stats method by reflection,
 * running fixers and applying their results, and logging a connection event line. runFixers hands
 * its futures to applyFixes, and both share the static restart-timeout threads in RestartTimeouts.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;


import java.util.stream.Stream;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

/**
 * Neither field has a fixed type. Each method casts them, so a caller must pair a method with the
 * constructor that stored matching objects.
 */
public final class ToolkitHolder {
    /**
     * Depending on the method, this is cast to Context, CallbackWrapper, FlagStoreProvider,
     * FixerEnvironment or ConnectionLogger, or used as a reflective method name.
     */
    public final Object context;
    /**
     * Depending on the method, this is cast to FlagStoreHolder, Set, String, Class[], ArrayDeque,
     * List or Collection.
     */
    public final Object store;

    /**
     * Pairs an Android Context with a new DefaultStore.
     */
    public ToolkitHolder(Context context) {
        this.store = new DefaultStore();
        this.context = context;
    }

    /**
     * Fills one ProcessStats message field by field and marks each in presenceBits: 1 for CPU
     * time, 2 for the daemon flag and 4 for the thread count, all always set. Bit 16 marks the oom
     * score and is set only when /proc can be read. Bit 32 marks the component name and is set
     * only when a matching running process is found. A field whose bit stays clear reads as unset.
     */
    public final static ProcessStats buildProcessState(boolean isDaemon, RunningProcesses runningProcesses) {
        MessageBuilder builder = ProcessStats.defaultInstance.newBuilder();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Each field write comes after this check-and-copy pair, so the write lands on a mutable
        // instance owned by the builder. Skipping it would write into an instance the builder has
        // marked immutable.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        GeneratedMessageBase instance;
        // current and instance both point at the instance after any copy above. The check before
        // the next write therefore sees the same object.
        GeneratedMessageBase current = instance = builder.instance;
        ProcessStats cpuStats = (ProcessStats) instance;
        cpuStats.presenceBits |= 1;
        cpuStats.elapsedCpuTime = elapsedCpuTime;
        if (!current.isMutable()) {
            builder.copyOnWrite();
        }
        ProcessStats daemonStats = (ProcessStats) builder.instance;
        daemonStats.presenceBits |= 2;
        daemonStats.isDaemon = isDaemon;
        // Thread.activeCount is an estimate of the live threads in the current thread's group, not
        // an exact count.
        int activeCount = Thread.activeCount();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ProcessStats threadStats = (ProcessStats) builder.instance;
        threadStats.presenceBits |= 4;
        threadStats.activeThreadCount = activeCount;
        int myPid = android.os.Process.myPid();
        // For pid 1234 this builds "/proc/1234/oom_score_adj". Locale.US keeps the digits ASCII
        // whatever the device locale.
        String format = String.format(Locale.US, "/proc/%d/oom_score_adj", Integer.valueOf(myPid));
        // allowThreadDiskReads returns the previous policy. The finally block puts it back, so
        // reads are allowed only for this one file access, even when the read throws.
        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        OptionalValue oomScore;
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(format, "r")) {
            // Only the first line is read. A null line (an empty file) gives an absent value, and
            // the transformed result is cast to Integer below.
            oomScore = OptionalValue.fromNullable(randomAccessFile.readLine()).transform(new MultiFunction(6));
        } catch (IOException e) {
            oomScore = AbsentValue.INSTANCE;
        } finally {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
        if (oomScore.isPresent()) {
            int intValue = (Integer) oomScore.get();
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ProcessStats oomStats = (ProcessStats) builder.instance;
            oomStats.presenceBits |= 16;
            oomStats.oomScoreAdj = intValue;
        }
        OptionalValue component;
        // When runningProcesses.enabled is false, the process list is never fetched and bit 32
        // stays clear.
        if (runningProcesses.enabled) {
            Iterable processes = runningProcesses.list();
            DeviceQuery deviceQuery = new PidPredicate(myPid);
            Iterator it = processes.iterator();
            // getClass() here and later works only as a null check: a null reference throws
            // NullPointerException at this point.
            it.getClass();
            // First process entry matching this process's pid, if any.
            OptionalValue match = AbsentValue.INSTANCE;
            while (it.hasNext()) {
                Object next = it.next();
                // Stops at the first entry whose pid matches myPid. Later duplicates are ignored.
                if (deviceQuery.matches(next)) {
                    match = OptionalValue.of(next);
                    break;
                }
            }
            // The transform yields a nested OptionalValue. or() unwraps it, and it falls back to
            // absent when nothing matched.
            component = (OptionalValue) match.transform(new MultiFunction(0)).or(AbsentValue.INSTANCE);
        } else {
            component = AbsentValue.INSTANCE;
        }
        if (component.isPresent()) {
            // flattenToString gives the "package/class" form of the ComponentName.
            String flattenToString = ((ComponentName) component.get()).flattenToString();
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ProcessStats componentStats = (ProcessStats) builder.instance;
            flattenToString.getClass();
            componentStats.presenceBits |= 32;
            componentStats.componentName = flattenToString;
        }
        return (ProcessStats) builder.build();
    }

    /**
     * Pulls its dependencies from the providers in the FlagStoreHolder and null-checks each one.
     * It then builds a RotationDetector and runs it on the calling thread. A thrown exception is
     * turned into a failed future, so callers get a future either way, except when the
     * precondition or a null check fails first.
     */
    public final ListenableFuture trackRotations(ProvisionData provisionData, ComponentFilter componentFilter, int i, boolean z) {
        // An empty eik throws IllegalArgumentException before any provider is touched.
        Preconditions.checkArgument(!provisionData.eik.isEmpty());
        provisionData.getClass();
        componentFilter.getClass();
        FlagStoreHolder holder = (FlagStoreHolder) this.store;
        AdvertisedBeaconStateDecryptor decryptor = (AdvertisedBeaconStateDecryptor) ((DependencyProvider) holder.decryptorProvider).get();
        decryptor.getClass();
        BleClient bleClient = (BleClient) ((DependencyProvider) holder.bleClientProvider).get();
        bleClient.getClass();
        ((Channel) ((DependencyProvider) holder.channelProvider).get()).getClass();
        ScheduledExecutor executor = (ScheduledExecutor) ((DependencyProvider) holder.executorProvider).get();
        executor.getClass();
        // The callback provider is cast to TestLoggerProvider rather than DependencyProvider,
        // unlike the other providers.
        CallbackWrapper callbackWrapper = ((TestLoggerProvider) holder.callbackProvider).get();
        ResultCallback rotationDetector = new RotationDetector(provisionData, componentFilter, i, z, decryptor, bleClient, executor, callbackWrapper);
        if (componentFilter.isComponentless()) {
            ((CallbackWrapper) this.context).log("Tracking EID/MAC rotations");
        } else {
            ((CallbackWrapper) this.context).log("Tracking EID/MAC rotations for ".concat(String.valueOf(String.valueOf(componentFilter))));
        }
        try {
            // Any exception from call() comes back as a failed future instead of being thrown to
            // the caller.
            return rotationDetector.call();
        } catch (Exception e) {
            return DeviceTypeValues.failedFuture(e);
        }
    }

    /**
     * An empty set falls back to a single componentless tracking run. Otherwise it starts one
     * trackRotations per element and combines all the futures into one result. Each element is
     * cast to ComponentFilter.
     */
    public final ListenableFuture trackRotationsForComponents(ProvisionData provisionData, Set set, int i, boolean z) {
        // The eik is checked here as well, so an empty one fails before the set is looked at.
        Preconditions.checkArgument(!provisionData.eik.isEmpty());
        if (set.isEmpty()) {
            ((CallbackWrapper) this.context).log("Tracking EID/MAC rotations");
            return trackRotations(provisionData, ComponentFilter.COMPONENTLESS, i, z);
        }
        ((CallbackWrapper) this.context).log("Tracking EID/MAC rotations for ".concat(String.valueOf(String.valueOf(set))));
        // map is lazy: no tracking starts, and no element cast happens, until the stream is
        // collected below.
        Stream stream = set.stream()
                .map(component -> trackRotations(provisionData, (ComponentFilter) component, i, z));
        int marker = ImmutableList.d;
        // Collecting the stream runs trackRotations for each component in set order. The resulting
        // futures are passed to settleAll as one list.
        FutureCombiner combiner = DeviceTypeValues.settleAll((Iterable) stream.collect(ListCollectors.TO_LIST));
        IndexedFunction combineResults = new IndexedFunction(3);
        DirectExecutor executor = DirectExecutor.INSTANCE;
        int traceLevel = TraceConfig.level;
        // The span current on the calling thread is captured now and passed to the wrapper
        // together with the combining function.
        TraceSpan span = Tracing.currentSpan();
        return combiner.call(new TracedFunction(span, combineResults, 1), executor);
    }

    /**
     * Returns false when process names are unavailable, and true when the current name cannot be
     * found. Otherwise it compares the current name to the expected main-process name. That name
     * comes from the Set stored in the store field, which holds zero or one CustomMainProcess.
     */
    public final boolean isMainProcess() {
        CustomMainProcess customMainProcess;
        String str;
        if (!ProcessNames.isAvailable()) {
            return false;
        }
        String processName = ProcessNames.currentProcessName((Context) this.context);
        if (processName == null) {
            return true;
        }
        Set set = (Set) this.store;
        boolean z = false;
        int size = set.size();
        // With no custom entry, the main process is the default process, whose name equals the
        // package name.
        if (size == 0) {
            str = ((Context) this.context).getPackageName();
        } else if (size == 1) {
            customMainProcess = (CustomMainProcess) FlagRegistry.onlyElement((Iterable) set);
            // For package "app.pkg" and suffix ":main", the expected name is "app.pkg:main".
            String suffix = customMainProcess.value();
            // Only an app-private suffix starting with ':' is accepted; any other value makes
            // checkArgument throw IllegalArgumentException.
            if (suffix.startsWith(":")) {
                z = true;
            }
            Preconditions.checkArgument(z, "The provided @CustomMainProcess is not an app-private one, i.e. the one staring with colon(':'). @CustomMainProcess value: %s", suffix);
            str = String.valueOf(((Context) this.context).getPackageName()).concat(String.valueOf(suffix));
        } else {
            // Two or more custom entries are rejected outright instead of picking one.
            throw new IllegalArgumentException("More than 1 custom main process specified");
        }
        if (processName.equals(str)) {
            return true;
        }
        return false;
    }

    /**
     * The store field is used as a String here and the context field as a FlagStoreProvider. That
     * pairing comes from one of the generic two-Object constructors.
     */
    public final FlagValue createCacheStore(String str, boolean z) {
        return new CachedFlagValue((String) this.store, str, (FlagStoreProvider) this.context, z);
    }

    /**
     * Same pairing as createCacheStore, plus a key mapper and a second string handed straight to
     * KeyedFlagValue.
     */
    public final FlagValue createKeyedCacheStore(String str, FlagKeyMapper keyMapper, String str2) {
        return new KeyedFlagValue((String) this.store, str, (FlagStoreProvider) this.context, keyMapper, str2);
    }

    /**
     * Uses the context field as the method name and the store field as the parameter types. It
     * accepts only a (String, IPackageStatsObserver) or a (String, int, IPackageStatsObserver)
     * signature. It returns true only after a successful invoke, and false after logging any
     * failure.
     */
    public final boolean invokePackageStats(PackageManager packageManager, String str, int i, IPackageStatsObserver iPackageStatsObserver) {
        try {
            // getMethod finds public methods only, including inherited ones. A missing one throws
            // NoSuchMethodException, which is logged as a warning.
            Method method = packageManager.getClass().getMethod((String) this.context, (Class[]) this.store);
            Class[] parameterTypes = (Class[]) this.store;
            if (parameterTypes.length == 2) {
                if (parameterTypes[0] == String.class && parameterTypes[1] == IPackageStatsObserver.class) {
                    method.invoke(packageManager, new Object[]{str, iPackageStatsObserver});
                    return true;
                }
            } else if (parameterTypes[0] == String.class && parameterTypes[1] == int.class
                    && parameterTypes[2] == IPackageStatsObserver.class) {
                // The int is boxed because Method.invoke takes Object arguments.
                method.invoke(packageManager, new Object[]{str, Integer.valueOf(i), iPackageStatsObserver});
                return true;
            }
            // This exception is caught by the handler below in the same method, so callers see
            // false, not a thrown exception.
            throw new IllegalArgumentException("Invalid parameter for PackageStatsInvocation.");
        } catch (NoSuchMethodException e) {
            int logLevel = LogConfig.level;
            StorageLogs.logger.atWarning().withCause(e)
                    .withInjectedLogSite("com/google/android/libraries/performance/primes/metrics/storage/PackageStatsCapture$PackageStatsInvocation", "invoke", 117, "PackageStatsCapture.java").log("PackageStats getter not found");
        } catch (Exception | Error e2) {
            int logLevel = LogConfig.level;
            LogBuilder logApi = StorageLogs.logger.atSevere()
                    .withInjectedLogSite("com/google/android/libraries/performance/primes/metrics/storage/PackageStatsCapture$PackageStatsInvocation", "invoke", 123, "PackageStatsCapture.java");
            Object methodName = this.context;
            Object parameterTypes = this.store;
            // The log line names the exception's simple class, the method name and the parameter
            // type list.
            logApi.logFormatted("%s for %s (%s) invocation", e2.getClass().getSimpleName(), methodName, Arrays.asList((Object[]) parameterTypes));
        }
        return false;
    }

    public final synchronized void pollPending() {
        BundleUtils2 pending = (BundleUtils2) ((ArrayDeque) this.store).peek();
    }

    public final synchronized void clearPending() {
        BundleUtils2 pending = (BundleUtils2) ((ArrayDeque) this.store).peek();
    }

    public final synchronized void flushPending() {
        BundleUtils2 pending = (BundleUtils2) ((ArrayDeque) this.store).peek();
    }

    /**
     * Blocks on each future in list order and reports each completion's status. It ORs the restart
     * flags into one FixResults and starts restart timeout threads. A failed future is logged and
     * skipped, and the loop continues.
     */
    public final FixResults applyFixes(List list) {
        FixResults results = new FixResults();
        for (ListenableFuture future : (List<ListenableFuture>) list) {
            try {
                // get() blocks until the fixer finishes. From runFixers' synchronous path every
                // future is already done, so it returns at once.
                FixCompletion completion = (FixCompletion) future.get();
                Object environment = this.context;
                // Without an environment, status reporting is skipped, but restart flags and
                // timeout threads are still handled.
                if (environment != null) {
                    Object reporter = ((FixerEnvironment) environment).reporter;
                    Object client = ((FixerEnvironment) environment).client;
                    Object request = ((FixerEnvironment) environment).request;
                    try {
                        FixRequest completionRequest = completion.request;
                        if (completionRequest != null) {
                            Fixer fixer = completion.fixer;
                            if (fixer != null) {
                                FixType type = fixer.type;
                                // Only status code 5 is reported with mark_fix_completed; every
                                // other code is reported with mark_fix_attempted. The fixer's uuid
                                // is passed in a fresh argument bundle.
                                if (completionRequest.statusOf(type).code == 5) {
                                    String uuid = fixer.uuid;
                                    // Both report paths build the same uuid bundle and differ only
                                    // in the call name.
                                    Bundle bundle = ((FixStatusClient) client).newArguments();
                                    bundle.putString("com.google.android.gms.common.appdoctor.uuid", uuid);
                                    ((FixStatusClient) client).provider.call("mark_fix_completed", null, bundle);
                                } else {
                                    completionRequest.statusOf(type);
                                    String uuid = fixer.uuid;
                                    Bundle bundle = ((FixStatusClient) client).newArguments();
                                    bundle.putString("com.google.android.gms.common.appdoctor.uuid", uuid);
                                    ((FixStatusClient) client).provider.call("mark_fix_attempted", null, bundle);
                                }
                            } else {
                                Log.e("AppDoctor", "Null CompletionResult from Fixer.");
                            }
                        } else {
                            Log.e("AppDoctor", "Null CompletionResult from Fixer.");
                        }
                    } catch (RemoteException e) {
                        Context fixContext = ((FixRequest) request).context;
                        MessageBuilder builder = FixAttempt.defaultInstance.newBuilder();
                        Fixer fixer = completion.fixer;
                        FixType type = fixer.type;
                        if (!builder.instance.isMutable()) {
                            builder.copyOnWrite();
                        }
                        ((FixAttempt) builder.instance).type = type.number();
                        String uuid = fixer.uuid;
                        if (!builder.instance.isMutable()) {
                            builder.copyOnWrite();
                        }
                        FixAttempt attempt = (FixAttempt) builder.instance;
                        // A null uuid throws NullPointerException here. The loop's handler does
                        // not catch it, so it leaves applyFixes.
                        uuid.getClass();
                        attempt.uuid = uuid;
                        FixAttempt builtAttempt = (FixAttempt) builder.build();
                        FixSource source = ((FixRequest) request).source;
                        ((FixReporter) reporter).report(fixContext, builtAttempt, source);
                    }
                }
                // Flags are ORed, so a single fixer asking for a restart is enough for the whole
                // batch.
                results.restartProcess |= completion.requiresProcessRestart();
                results.restartApp |= completion.requiresAppRestart();
                if (completion.requiresAppRestart()) {
                    FixRequest restartRequest = completion.request;
                    if (restartRequest != null) {
                        Context appContext = restartRequest.context;
                        // The RestartTimeouts class lock guards both static thread fields, so
                        // concurrent applyFixes calls cannot start duplicate timeout threads.
                        synchronized (RestartTimeouts.class) {
                            Thread processThread = RestartTimeouts.processThread;
                            if (processThread != null) {
                                // An app restart supersedes a pending process restart, so a
                                // running process timeout thread is interrupted first.
                                processThread.interrupt();
                            }
                            // Only a non-null check decides this, not isAlive. Once appThread is
                            // set, later app restart requests here only interrupt the process
                            // thread.
                            if (RestartTimeouts.appThread != null) {
                                Log.d("AppDoctorRestartUtil", "A restart app timeout thread already started.");
                                RestartTimeouts.appThread.getClass();
                                continue;
                            }
                            Context applicationContext = appContext.getApplicationContext();
                            // The application context is passed instead of the request's own
                            // context.
                            Thread thread = new Thread(new TaskRunnable(applicationContext, 5, null));
                            thread.start();
                            // The same thread is stored as the process thread too. While it is
                            // alive, the process-restart branch sees a live thread and starts no
                            // second one.
                            RestartTimeouts.processThread = thread;
                            RestartTimeouts.appThread = thread;
                            // continue skips the process-restart check for this completion, since
                            // the app restart covers it.
                            continue;
                        }
                    }
                }
                if (completion.requiresProcessRestart()) {
                    synchronized (RestartTimeouts.class) {
                        Thread processThread = RestartTimeouts.processThread;
                        if (processThread != null && processThread.isAlive()) {
                            Log.d("AppDoctorRestartUtil", "A restart process timeout thread already started.");
                            RestartTimeouts.processThread.getClass();
                            continue;
                        }
                        // Reached when no app restart was started for this completion, either
                        // because none was requested or because the request was null.
                        Thread thread = new Thread(new ProcessRestartTask(3));
                        thread.start();
                        RestartTimeouts.processThread = thread;
                    }
                }
            } catch (InterruptedException | ExecutionException | CancellationException e) {
                // A failed, cancelled or interrupted future adds nothing to the results; the
                // remaining futures are still processed.
                Log.e("AppDoctorFixerFramework", "applyFixes future failed", e);
                // Restores the interrupt flag only when the wait itself was interrupted.
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return results;
    }

    /**
     * Duplicates are detected with List.contains, which uses equals. A second add of an equal
     * fixer throws IllegalStateException and leaves the list unchanged.
     */
    public final void addFixer(Fixer fixer) {
        boolean z = true;
        if (((List) this.store).contains(fixer)) {
            z = false;
        }
        Preconditions.checkState(z, "The same fixer cannot be added twice");
        ((List) this.store).add(fixer);
    }

    /**
     * Runs every registered fixer against one request. It returns whether any fixer applied, plus
     * a future that completes once the results have been handled. If every future is already done,
     * the results are applied on the calling thread; otherwise a background task applies them.
     */
    public final TaskCombiner runFixers(FixRequest request) {
        FixResults results = new FixResults();
        try {
            List fixers = ImmutableList.copyOf((Collection) this.store);
            List futures = new ArrayList<>(fixers.size());
            boolean anyPending = false;
            boolean anyApplied = false;
            try {
                Iterator it = fixers.iterator();
                boolean applicable = false;
                while (it.hasNext()) {
                    // This first pass tests the original request, without any fixer set on it. It
                    // exists only to return early when no fixer could apply.
                    if (((Fixer) it.next()).appliesTo(request)) {
                        applicable = true;
                        break;
                    }
                }
                if (!applicable) {
                    // With no applicable fixer, nothing is prepared or run. The returned future is
                    // already complete with null.
                    return new TaskCombiner(false, DeviceTypeValues.immediateFuture(null));
                }
                Context context = request.context;
                // One FixState is shared by all fixers in this run, and each fixer's prepare and
                // apply see the same object.
                FixState state = new FixState(context);
                Iterator it2 = fixers.iterator();
                while (it2.hasNext()) {
                    Fixer fixer = (Fixer) it2.next();
                    // Each fixer gets its own request copy carrying that fixer, and applicability
                    // is checked again against that copy.
                    FixRequestBuilder builder = new FixRequestBuilder(request);
                    builder.fixer = fixer;
                    FixRequest fixerRequest = builder.build();
                    ListenableFuture future;
                    boolean applied;
                    if (!fixer.appliesTo(fixerRequest)) {
                        future = DeviceTypeValues.immediateFuture(FixCompletion.NONE);
                        applied = false;
                    } else {
                        FixRequestBuilder taggedBuilder = new FixRequestBuilder(fixerRequest);
                        FixerConfig config = fixer.config;
                        // The marker carries the fixer's config id, and only applicable fixers get
                        // it.
                        taggedBuilder.addMarker(new FixerMarker(config.id, 3));
                        FixRequest taggedRequest = taggedBuilder.build();
                        // prepare always runs on the calling thread, before the fixer is applied
                        // or submitted.
                        fixer.prepare(taggedRequest, config, state);
                        // Synchronous fixers run right here inside the loop, so a RuntimeException
                        // from apply ends the whole run in the handler below.
                        future = fixer.async ? FixerExecutors.submit(new FixerCallable(fixer, taggedRequest, state, 0))
                                : DeviceTypeValues.immediateFuture(fixer.apply(taggedRequest, state, config));
                        applied = true;
                    }
                    anyApplied |= applied;
                    // Synchronous results are already done. An async future may also be done by
                    // now, in which case the synchronous path is taken.
                    anyPending |= !future.isDone();
                    futures.add(future);
                }
            } catch (RuntimeException e) {
                FixerExecutors.logFailure(e, request, "AppDoctorFixerFramework");
                return new TaskCombiner(false, DeviceTypeValues.failedFuture(e));
            }
            ListenableFuture done;
            if (!anyPending) {
                done = DeviceTypeValues.immediateFuture(null);
                // Because every future is done, applyFixes never blocks here. Its restart flags
                // are then acted on by the finally block.
                results = applyFixes(futures);
            } else {
                // Results are applied asynchronously once all fixers finish.
                FixResults pendingResults = results;
                results = new FixResults();
                done = FixerExecutors.submit(Executors.callable(new ApplyFixesRunnable(this, pendingResults, futures, request, 2)));
            }
            // anyApplied is true when at least one fixer passed its per-fixer applicability check.
            return new TaskCombiner(anyApplied, done);
        } finally {
            // The finally block runs on every return, including the early ones. Only the
            // synchronous path can leave restart flags set.
            if (results.needsRestart()) {
                results.restart(request.context);
            }
        }
    }

    /**
     * Formats the fixed value "UPDATE" for LogKey.CUJ_STATE according to the key's value type,
     * giving a "key=value" pair. It then maps event code i to a name and logs both at severe
     * level. The returned BundleUtils2 is new and holds nulls.
     */
    public final BundleUtils2 logEvent(int i) {
        String str;
        String str2;
        LogBuilder logApi = ((ConnectionLogger) this.context).atSevere().withInjectedLogSite("com/google/android/libraries/bluetooth/fastpair/EventLoggerWrapper", "setCurrentEvent", 74, "EventLoggerWrapper.java");
        LogKey logKey = LogKey.CUJ_STATE;
        char[] hexDigits = LogValues.hexDigits;
        String key = logKey.key;
        int valueType = logKey.valueType;
        int typeIndex = valueType - 1;
        // A value type of 0 executes throw null, which throws NullPointerException.
        if (valueType == 0) {
            throw null;
        }
        str2 = "UPDATE";
        // typeIndex is valueType minus one, so value type 1 takes the escaping branch, 2 the
        // address-masking branch and 3 the hex branch.
        if (typeIndex != 0) {
            if (typeIndex != 1) {
                if (typeIndex != 2) {
                    if (typeIndex != 3) {
                        if (typeIndex != 4) {
                            throw new RuntimeException(null, null);
                        }
                        Preconditions.checkArgument(false);
                    } else {
                        Preconditions.checkArgument(false);
                        int intValue = Number.class.cast("UPDATE").intValue();
                        Preconditions.checkArgument(valueType == 4);
                        DeviceModelList names = (DeviceModelList) LogValues.enumNames.get(logKey);
                        if (names != null) {
                            String name = (String) names.get(intValue);
                            if (name == null) {
                                str2 = String.valueOf(intValue);
                            } else {
                                str2 = name;
                            }
                        } else {
                            str2 = String.valueOf(intValue);
                        }
                    }
                } else {
                    // Hex-encodes the value bytes.
                    byte[] bytes = "UPDATE".getBytes(Charset.defaultCharset());
                    // Each byte becomes two characters, so the output is twice the byte length. A
                    // 6-byte value gives 12 characters.
                    char[] encoded = new char[(bytes.length + bytes.length)];
                    int index = 0;
                    for (int position = 0; position < bytes.length; position++) {
                        byte b = bytes[position];
                        int next = index + 1;
                        // The high nibble indexes the table first, then the low nibble. For byte
                        // 0x5A the indices are 5 and 10.
                        encoded[index] = LogValues.hexDigits[(b & 255) >>> 4];
                        index = next + 1;
                        encoded[next] = LogValues.hexDigits[b & 15];
                    }
                    str2 = new String(encoded);
                }
            } else {
                String normalized = CollectionUtils.normalize("UPDATE");
                // Only a valid Bluetooth address is masked; any other value is logged unchanged.
                if (!BluetoothAdapter.checkBluetoothAddress(normalized)) {
                    str2 = "UPDATE";
                } else {
                    // substring(12) keeps the last two octets of a 17-character address, so
                    // "AA:BB:CC:DD:EE:FF" becomes "XX:XX:XX:XX:EE:FF".
                    str2 = "XX:XX:XX:XX:".concat(String.valueOf(normalized.substring(12)));
                }
            }
        } else {
            Preconditions.checkArgument(true);
            // Backslash is escaped first, so the backslashes added for '=' and '"' are not escaped
            // a second time.
            String replace = "UPDATE".replace("\\", "\\\\").replace("=", "\\=").replace("\"", "\\\"");
            // 32 is the space character. A value containing a space is wrapped in double quotes,
            // so "a b" becomes "\"a b\"".
            if (!(replace.indexOf(32) < 0)) {
                replace = String.format("\"%s\"", new Object[]{replace});
            }
            str2 = replace;
        }
        // An empty value is written as two quote characters, so the pair never ends in a bare '='.
        if (!str2.isEmpty()) {
            str = str2;
        } else {
            str = "\"\"";
        }
        String format = String.format("%s=%s", key, str);
        // Codes fall into three ranges: 1031–1551, mostly in steps of 10; 1601–1610; and
        // 1701–1706. The nested defaults try each range in turn. A code outside all three is
        // logged as the literal text "null".
        switch (i) {
            case 1031:
                str = "GATT_CONNECT";
                break;
            case 1041:
                str = "BR_EDR_HANDOVER_WRITE_CONTROL_POINT_REQUEST";
                break;
            case 1051:
                str = "BR_EDR_HANDOVER_READ_BLUETOOTH_MAC";
                break;
            case 1061:
                str = "BR_EDR_HANDOVER_READ_TRANSPORT_BLOCK";
                break;
            case 1071:
                str = "GET_PROFILES_VIA_SDP";
                break;
            case 1081:
                str = "DISCOVER_DEVICE";
                break;
            case 1091:
                str = "CANCEL_DISCOVERY";
                break;
            case 1101:
                str = "REMOVE_BOND";
                break;
            case 1111:
                str = "CANCEL_BOND";
                break;
            case 1121:
                str = "CREATE_BOND";
                break;
            case 1122:
                str = "CREATE_BOND_FIRST";
                break;
            case 1123:
                str = "CREATE_BOND_SECOND";
                break;
            case 1124:
                str = "CHECK_LEA_SUPPORT";
                break;
            case 1131:
                str = "CONNECT_PROFILE";
                break;
            case 1141:
                str = "DISABLE_BLUETOOTH";
                break;
            case 1151:
                str = "ENABLE_BLUETOOTH";
                break;
            case 1161:
                str = "MAGIC_PAIR_END";
                break;
            case 1171:
                str = "SECRET_HANDSHAKE";
                break;
            case 1181:
                str = "WRITE_ACCOUNT_KEY";
                break;
            case 1191:
                str = "WRITE_TO_FOOTPRINTS";
                break;
            case 1192:
                str = "WATCH_TRANSFER_ACCOUNT_KEY_RECOVER";
                break;
            case 1201:
                str = "PASSKEY_EXCHANGE";
                break;
            case 1202:
                str = "ADDITIONAL_PASSKEY_EXCHANGE";
                break;
            case 1211:
                str = "DEVICE_RECOGNIZED";
                break;
            case 1221:
                str = "GET_LOCAL_PUBLIC_ADDRESS";
                break;
            case 1231:
                str = "DIRECTLY_CONNECTED_TO_PROFILE";
                break;
            case 1241:
                str = "DEVICE_ALIAS_CHANGED";
                break;
            case 1251:
                str = "WRITE_DEVICE_NAME";
                break;
            case 1261:
                str = "UPDATE_PROVIDER_NAME_START";
                break;
            case 1271:
                str = "UPDATE_PROVIDER_NAME_END";
                break;
            case 1281:
                str = "READ_FIRMWARE_VERSION";
                break;
            case 1291:
                str = "RETROACTIVE_PAIR_START";
                break;
            case 1301:
                str = "RETROACTIVE_PAIR_END";
                break;
            case 1311:
                str = "SUBSEQUENT_PAIR_START";
                break;
            case 1321:
                str = "SUBSEQUENT_PAIR_END";
                break;
            case 1331:
                str = "BISTO_PAIR_START";
                break;
            case 1341:
                str = "BISTO_PAIR_END";
                break;
            case 1351:
                str = "REMOTE_PAIR_START";
                break;
            case 1361:
                str = "REMOTE_PAIR_END";
                break;
            case 1371:
                str = "BEFORE_CREATE_BOND";
                break;
            case 1381:
                str = "BEFORE_CREATE_BOND_BONDING";
                break;
            case 1391:
                str = "BEFORE_CREATE_BOND_BONDED";
                break;
            case 1401:
                str = "BEFORE_CONNECT_PROFILE";
                break;
            case 1411:
                str = "HANDLE_PAIRING_REQUEST";
                break;
            case 1421:
                str = "SECRET_HANDSHAKE_GATT_COMMUNICATION";
                break;
            case 1431:
                str = "GATT_CONNECTION_AND_SECRET_HANDSHAKE";
                break;
            case 1441:
                str = "CHECK_SIGNAL_AFTER_HANDSHAKE";
                break;
            case 1451:
                str = "RECOVER_BY_RETRY_GATT";
                break;
            case 1461:
                str = "RECOVER_BY_RETRY_HANDSHAKE";
                break;
            case 1471:
                str = "RECOVER_BY_RETRY_HANDSHAKE_RECONNECT";
                break;
            case 1481:
                str = "GATT_HANDSHAKE_MANUAL_RETRY_ATTEMPTS";
                break;
            case 1491:
                str = "PAIR_WITH_CACHED_MODEL_ID";
                break;
            case 1501:
                str = "DIRECTLY_CONNECT_PROFILE_WITH_CACHED_ADDRESS";
                break;
            case 1511:
                str = "PAIR_WITH_NEW_MODEL";
                break;
            case 1521:
                str = "CALLBACK_ON_PAIRED";
                break;
            case 1531:
                str = "CANCEL_BLE_BONDING_BEFORE_HANDSHAKE";
                break;
            case 1541:
                str = "WRITE_LE_AUDIO_METADATA";
                break;
            case 1551:
                str = "DATABASE_HASH";
                break;
            default:
                switch (i) {
                    case 1601:
                        str = "SPOT_PAIR_START";
                        break;
                    case 1602:
                        str = "SPOT_PAIR_END";
                        break;
                    case 1603:
                        str = "SPOT_READ_PROVISIONING_STATE_ATTEMPT";
                        break;
                    case 1604:
                        str = "SPOT_READ_PROVISIONING_STATE";
                        break;
                    case 1605:
                        str = "SEND_DESKTOP_TRANSFER_EVENT";
                        break;
                    case 1606:
                        str = "FIRMWARE_VERSION";
                        break;
                    case 1607:
                        str = "AUDIO_SHARING_SESSION_START";
                        break;
                    case 1608:
                        str = "AUDIO_SHARING_SESSION_END";
                        break;
                    case 1609:
                        str = "CASE_PAIR_START";
                        break;
                    case 1610:
                        str = "CASE_PAIR_END";
                        break;
                    default:
                        switch (i) {
                            case 1701:
                                str = "HA_PAIR_START";
                                break;
                            case 1702:
                                str = "HA_PAIR_END";
                                break;
                            case 1703:
                                str = "HA_PAIR_PROGRESSING";
                                break;
                            case 1704:
                                str = "DEVICE_ACTION_DEVICE_FEATURES";
                                break;
                            case 1705:
                                str = "DEVICE_ACTION_GET_PERSONALIZED_NAME";
                                break;
                            case 1706:
                                str = "DEVICE_ACTION_WRITE_PERSONALIZED_NAME";
                                break;
                            default:
                                str = "null";
                                break;
                        }
                }
        }
        // The first argument is the "key=value" pair and the second is the event name. Both go
        // into one severe-level line ending in START.
        logApi.logFormatted("EventLoggerWrapper: %s: %s START", format, str);
        return new BundleUtils2(null, null);
    }

    /**
     * An empty fixer list paired with an environment is the setup that addFixer, runFixers and
     * applyFixes expect.
     */
    public ToolkitHolder(FixerEnvironment environment) {
        this.store = new ArrayList();
        this.context = environment;
    }

    /**
     * The char array only selects this overload; its value is never read.
     */
    public ToolkitHolder(Object store, Object context, char[] marker) {
        this.store = store;
        this.context = context;
    }

    /**
     * Only the map's keys are kept, as the Set that isMainProcess reads for its custom suffix.
     */
    public ToolkitHolder(Context context, Map map) {
        this.context = context;
        this.store = map.keySet();
    }

    /**
     * The byte array only selects this overload; its value is never read.
     */
    public ToolkitHolder(Object store, Object context, byte[] marker) {
        this.store = store;
        this.context = context;
    }

    /**
     * Unlike the generic constructor, the first provider goes into context and the second into
     * store.
     */
    public ToolkitHolder(DependencyProvider provider, DependencyProvider provider2) {
        this.context = provider;
        this.store = provider2;
    }

    /**
     * An empty deque paired with the connection logger that logEvent casts from the context field.
     */
    public ToolkitHolder(ConnectionLogger eventLoggerState) {
        this.store = new ArrayDeque();
        this.context = eventLoggerState;
    }

    /**
     * Stores both values unchanged. Which methods work afterwards depends on what the caller
     * passed.
     */
    public ToolkitHolder(Object context, Object store) {
        this.context = context;
        this.store = store;
    }
}
