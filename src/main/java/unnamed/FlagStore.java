/*
 * Represents one named flag store: it resolves the store's name and options, then lazily loads and
 * caches its flag snapshot. The snapshot comes either from a shared storage file allowed by the
 * package config or from the store's own local file, and a default snapshot tagged with a status
 * code is used when neither can be read. snapshot() does that load under the object lock,
 * publishes the snapshot bytes into the context's registry and queues follow-up tasks.
 * fetchSnapshot() and asyncRefresh() start asynchronous fetches, and swapInLocal() installs a
 * finished fetch result. The volatile cachedSnapshot is their shared state: once it is set,
 * snapshot() returns it without locking.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.common.Feature;



import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class FlagStore {
    public final String name;
    /**
     * Always the empty string; asyncRefresh fetches with it, and the namespace check in snapshot()
     * compares against it.
     */
    public final String namespace = "";
    public final FlagContext context;
    public final DeviceId deviceId;
    public final FlagSnapshot snapshotSource;
    public final boolean global;
    public final boolean legacy;
    private final ComponentSet keys;
    /**
     * Volatile so that the unlocked first read in snapshot() sees a snapshot published under the
     * lock by another thread. It stays null until a load is cached or swapInLocal installs one.
     */
    public volatile FlagSnapshot cachedSnapshot;
    /**
     * Holds the process-wide cache of per-name store holders that FlagStoreProvider looks up and
     * fills.
     */
    public static final ConfigKey CONFIG_KEY = new ConfigKey();
    /** Key of the default store. */
    public static final FlagKey defaultKey = new FlagKey("", "");
    /** Updater that loads the stored flag files of FILE-backed stores. */
    public static final FileUpdater fileUpdater = new FileUpdater();
    /** Whether the app registered this store's package declaratively, which FILE backing needs. */
    public final boolean registered;
    /** Whether the store's flags are FILE-backed. */
    public final boolean fileBacked;

    /**
     * Sentinel options that FlagStoreProvider compares by identity to tell that its store has
     * already been resolved.
     */
    static final FlagOptions DEFAULT_OPTIONS = new FlagOptions(new MultiFunction(10), false, false, EmptyImmutableSet.INSTANCE);

    public FlagStore(FlagContext flagContext, FlagOptions flagOptions) {
        this.context = flagContext;
        this.name = flagOptions.resolveName(flagContext.context);
        this.global = flagOptions.global;
        this.legacy = flagOptions.legacy;
        this.keys = flagOptions.keys;
        this.cachedSnapshot = null;
        // swapInLocal marks this object dirty each time it installs a snapshot.
        this.deviceId = new DeviceId((char[]) null, (byte[]) null);
        // Source of the holder context, package name, detail string, global bit and local file
        // location that snapshot() reads.
        this.snapshotSource = new FlagSnapshot(flagContext, this.name, "", this.global);
        // True only when the name appears in the registered-package map loaded from the app
        // context.
        this.registered = RegisteredPackages.load(flagContext.appContext).containsKey(this.name);
        this.fileBacked = this.registered;
    }

    public final void asyncRefresh() {
        FlagSnapshot flagSnapshot = this.snapshotSource;
        // The fetch result is transformed on the context executor. The listener runs on the same
        // executor and receives the raw fetch future, not the transformed one.
        ListenableFuture fetch = flagSnapshot.fetch(this.namespace);
        ContextMapper mapper = new ContextMapper(flagSnapshot, 2);
        FlagContext flagContext = this.context;
        FluentFuture.from(fetch).transform(mapper, flagContext.executor())
                .addListener(new CallbackRunnable((Object) this, (Object) fetch, 14, (byte[]) null), flagContext.executor());
    }

    public final void swapInLocal(ListenableFuture task) {
        try {
            // Expects a task that has already finished; a failed or cancelled task lands in the
            // catch below.
            StorageInfo storageInfo = (StorageInfo) DeviceTypeValues.getDoneChecked(task);
            // The fetched storage info is wrapped with a fixed status, so swapped-in snapshots can
            // be told apart from loaded ones.
            FlagSnapshot flagSnapshot = new FlagSnapshot(storageInfo, new ConnectionConfig(6, 2));
            boolean legacy = this.legacy;
            FlagSnapshot current = null;
            // Double-checked install. A legacy store always replaces the cached snapshot and
            // leaves current null. A non-legacy store installs only when nothing is cached yet,
            // and otherwise keeps the old snapshot in current.
            if (legacy || (current = this.cachedSnapshot) == null) {
                synchronized (this) {
                    if (!legacy) {
                        current = this.cachedSnapshot;
                    }
                    if (legacy || current == null) {
                        this.cachedSnapshot = flagSnapshot;
                        this.deviceId.markDirty();
                    }
                }
            }
            // Reached with a non-null current only by a non-legacy store that already had a
            // snapshot. That snapshot is kept, and a difference in its map is only reported to the
            // update listener, if one is supplied.
            if (current != null && !CollectionUtils.mapsEqual((Map) current.holder, flagSnapshot.holder)) {
                UpdateListener updateListener = (UpdateListener) this.context.listenerSupplier.get();
                if (updateListener != null) {
                    updateListener.notifyUpdate();
                    return;
                }
                return;
            }
            // Legacy stores also start a device-side fetch keyed by the config hash, and its
            // failures go to ErrorCallback.
            if (this.legacy) {
                FlagContext flagContext = this.context;
                FluentFuture.from(flagContext.deviceId().fetch(storageInfo.configHash_)).catching(Throwable.class, new ErrorCallback(this, 6), flagContext.executor());
            }
        } catch (ExecutionException | CancellationException e) {
            Throwable cause = e.getCause();
            // A SecurityException cause is dropped silently; any other failure is logged and the
            // existing snapshot stays in use.
            if (!(cause instanceof SecurityException)) {
                Log.w("FlagStore", "Unable to update local snapshot for " + this.name + ", may result in stale flags.", e);
            }
        }
    }

    public final void fetchSnapshot() {
        // Loads or reuses the cached snapshot, because its name selects what is requested.
        FlagSnapshot snapshot = snapshot();
        String snapshotName = (String) snapshot.name;
        FlagContext flagContext = this.context;
        // The package config for this store's global or non-global scope decides between the RPC
        // request and a plain device fetch.
        FlagPackageConfig packageConfig = flagContext.configStore.buildSnapshot(this.global);
        ListenableFuture result;
        if (packageConfig.useRpc) {
            boolean isNullOrEmpty = Preconditions.isNullOrEmpty(snapshotName);
            // With neither a snapshot name nor device inclusion there is nothing to ask for, so
            // the method returns without starting any work.
            if (isNullOrEmpty && !packageConfig.includeDevice) {
                ListenableFuture completed = CompletedFuture.NULL;
                return;
            }
            MessageBuilder flagRequestBuilder = ProtoFlagRequest.DEFAULT_INSTANCE.createBuilder();
            ConnectionConfig connectionConfig = (ConnectionConfig) snapshot.detail;
            MessageBuilder headerBuilder = ProtoRequestHeader.DEFAULT_INSTANCE.createBuilder();
            // Each direct write to builder.message is preceded by ensureMutable so that the
            // builder holds a writable message.
            if (!headerBuilder.message.isMutable()) {
                headerBuilder.ensureMutable();
            }
            ProtoRequestHeader header =
                    (ProtoRequestHeader) headerBuilder.message;
            int mode = connectionConfig.mode;
            // Mode and channel are stored minus 2, so a mode of 5 is written as 3. Presence bits 1
            // and 2 mark that each field is set.
            header.mode = mode - 2;
            header.bits |= 1;
            int channel = connectionConfig.channel;
            if (!headerBuilder.message.isMutable()) {
                headerBuilder.ensureMutable();
            }
            ProtoRequestHeader headerWithChannel =
                    (ProtoRequestHeader) headerBuilder.message;
            headerWithChannel.channel = channel - 2;
            headerWithChannel.bits |= 2;
            ProtoRequestHeader builtHeader =
                    ((ProtoRequestHeader) headerBuilder.build());
            if (!flagRequestBuilder.message.isMutable()) {
                flagRequestBuilder.ensureMutable();
            }
            ProtoFlagRequest protoFlagRequest =
                    (ProtoFlagRequest) flagRequestBuilder.message;
            // getClass() serves as a null check and throws NullPointerException before a null
            // value can be stored.
            builtHeader.getClass();
            protoFlagRequest.header = builtHeader;
            // Request presence bits: 2 marks the header, 1 the name and 4 the device field.
            protoFlagRequest.bits |= 2;
            if (!isNullOrEmpty) {
                if (!flagRequestBuilder.message.isMutable()) {
                    flagRequestBuilder.ensureMutable();
                }
                ProtoFlagRequest namedRequest =
                        (ProtoFlagRequest) flagRequestBuilder.message;
                snapshotName.getClass();
                namedRequest.bits |= 1;
                namedRequest.name = snapshotName;
            }
            if (packageConfig.includeDevice) {
                String storeName = this.name;
                if (!flagRequestBuilder.message.isMutable()) {
                    flagRequestBuilder.ensureMutable();
                }
                ProtoFlagRequest deviceRequest =
                        (ProtoFlagRequest) flagRequestBuilder.message;
                storeName.getClass();
                deviceRequest.bits |= 4;
                // The device field carries this store's name, not a device identifier.
                deviceRequest.deviceId = storeName;
            }
            DeviceId rpcHolder = flagContext.deviceId();
            ProtoFlagRequest request =
                    (ProtoFlagRequest) flagRequestBuilder.build();
            request.getClass();
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.executeMethod = new ProtoRequestCall(request, 4);
            // The call declares FLAG_FEATURE as a required feature; lock() seals the builder
            // before build().
            requestBuilder.features = new Feature[]{FlagFeatures.FLAG_FEATURE};
            requestBuilder.lock();
            BuiltRequest requestSpec = requestBuilder.build();
            Object client = rpcHolder.value;
            // Runs the request on the client held by the context's device id, chains
            // FlagSyncContinuation on the direct executor, and converts the task into the future
            // used below.
            result = DeviceId.awaitTask(((ApiClient) client).execute(requestSpec).onSuccess(DirectExecutor.INSTANCE,
                    new FlagSyncContinuation((FlagRpcClient) client, request, 0)));
        } else {
            if (Preconditions.isNullOrEmpty(snapshotName)) {
                ListenableFuture completed = CompletedFuture.NULL;
                return;
            }
            // Without RPC, the device id fetches by snapshot name, and an empty name returns early
            // just above.
            result = flagContext.deviceId().fetch(snapshotName);
        }
        // Only AppException failures from either path reach ValidatorCallback, which also gets the
        // snapshot used to build the request.
        FluentFuture.from(result).catching(AppException.class, new ValidatorCallback(this, snapshot, 2), flagContext.executor());
    }

    public final FlagSnapshot snapshot() {
        // Fast path without locking once a snapshot is cached.
        FlagSnapshot cached = this.cachedSnapshot;
        if (cached == null) {
            synchronized (this) {
                // Re-read under the lock so that only one thread loads, and threads that were
                // waiting return the published result.
                FlagSnapshot result = this.cachedSnapshot;
                if (result == null) {
                    // Disk access is allowed for the whole load, and the old policy is restored in
                    // the outer finally even when loading throws.
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
                    try {
                        FlagSnapshot source = this.snapshotSource;
                        boolean sourceGlobal = source.global;
                        // A non-global store whose storage is locked by direct boot gets default
                        // values with its own status and no disk reads.
                        if (!sourceGlobal && DirectBootUtils.isLocked(((FlagContext) source.holder).context)) {
                            result = new FlagSnapshot(StorageInfo.DEFAULT_INSTANCE, new ConnectionConfig(3, 17));
                        } else if (SnapshotPolicy.useDefaults()) {
                            result = new FlagSnapshot(StorageInfo.DEFAULT_INSTANCE, new ConnectionConfig(3, 18));
                        } else {
                            FlagContext sourceContext = (FlagContext) source.holder;
                            FlagPackageConfig config = sourceContext.configStore.buildSnapshot(sourceGlobal);
                            StorageKind kind = StorageKind.FILE;
                            String packageName = (String) source.name;
                            // A name may carry a "#suffix", and only the part before the first '#'
                            // is matched against the package lists; "com.a#x" gives "com.a". A
                            // name with no '#' but containing '@' throws here. This throw is
                            // outside the read's catch, so it reaches the caller and nothing is
                            // cached.
                            int hashIndex = packageName.indexOf("#");
                            String baseName;
                            if (hashIndex < 0) {
                                if (packageName.contains("@")) {
                                    String message = "Invalid package name: ".concat(String.valueOf(packageName));
                                    throw new IllegalArgumentException(message);
                                }
                                baseName = packageName;
                            } else {
                                baseName = packageName.substring(0, hashIndex);
                            }
                            // Zero means the shared storage file may be read; anything else is the reason it may not.
                            int status;
                            // Checks run in order and the first failing one sets the status. For
                            // example, a non-empty allowed list holding only "com.a" together with
                            // base name "com.b" gives 5, even if "com.b" is also blocked.
                            if (!config.enabled) {
                                status = 14;
                            } else if (config.sharedStorageAllowed && config.storageKinds.contains(kind)) {
                                if (config.configBytes.isEmpty()) {
                                    status = 4;
                                } else {
                                    List allowedPackages = config.allowedPackages;
                                    if (!allowedPackages.isEmpty() && !allowedPackages.contains(baseName)) {
                                        status = 5;
                                    } else if (config.blockedPackages.contains(baseName)) {
                                        status = 6;
                                    } else {
                                        status = 0;
                                    }
                                }
                            } else {
                                status = 3;
                            }
                            ReadResult readResult;
                            // Labelled block: each outcome sets readResult and breaks out,
                            // skipping the remaining steps.
                            read: {
                                if (status != 0) {
                                    // A non-zero status records no shared snapshot, which makes
                                    // the local-file fallback below run.
                                    readResult = new ReadResult(null, new ConnectionConfig(status, true, null));
                                    break read;
                                }
                                try {
                                    String dataDir = config.dataDir;
                                    // An empty configured data directory is replaced by the app's
                                    // own directory. Without app info, a non-null default shared
                                    // snapshot is used, and that skips the local fallback.
                                    if (dataDir.isEmpty()) {
                                        OptionalValue appInfo = (OptionalValue) sourceContext.appInfo.get();
                                        if (!appInfo.isPresent()) {
                                            Utils.log(Level.WARNING, sourceContext.executor(),
                                                    "Unable to get GMS application info, using defaults.");
                                            readResult = new ReadResult(SharedSnapshot.DEFAULT, new ConnectionConfig(3, 7));
                                            break read;
                                        }
                                        // Global stores use the device-protected directory where
                                        // supported, so they can be read before the user unlocks;
                                        // every other case uses the normal data directory.
                                        if (sourceGlobal) {
                                            int apiLevel = DirectBootUtils.apiLevel;
                                            if (SdkVersions.supportsDeviceStorage()) {
                                                dataDir = ((ApplicationInfo) appInfo.get()).deviceProtectedDataDir;
                                            } else {
                                                dataDir = ((ApplicationInfo) appInfo.get()).dataDir;
                                            }
                                        } else {
                                            dataDir = ((ApplicationInfo) appInfo.get()).dataDir;
                                        }
                                    }
                                    // The file path is the data directory, then the relative path,
                                    // then the folder and file derived from the config bytes,
                                    // package name and detail string, under a "file" URI.
                                    String directory = dataDir + File.separator + config.relativePath;
                                    StoragePath storagePath = new StoragePath(config.configBytes, packageName, (String) source.detail);
                                    Uri.Builder builder = new Uri.Builder().scheme("file");
                                    String relativeFile = (String) storagePath.folder.get() + "/"
                                            + (String) storagePath.file.get() + "";
                                    Uri uri = builder.appendEncodedPath(File.separator + directory + File.separator
                                            + new File(relativeFile).toString()).build();
                                    // Relaxed again around the read itself, and restored in its
                                    // own finally.
                                    StrictMode.ThreadPolicy readPolicy = StrictMode.allowThreadDiskWrites();
                                    try {
                                        FileStorage storage = sourceContext.fileStorage();
                                        boolean validate = config.readOptions.validate;
                                        SharedSnapshot shared = (SharedSnapshot) storage.read(uri, new SnapshotParser(validate));
                                        // A successful shared read returns with the status 5, 2.
                                        readResult = new ReadResult(shared, new ConnectionConfig(5, 2));
                                    } catch (FileNotFoundException e) {
                                        Utils.log(Level.INFO, sourceContext.executor(),
                                                "Shared storage file not found for %s", source.name);
                                        readResult = new ReadResult(null, new ConnectionConfig(8, null));
                                    } catch (ProtoParseException e) {
                                        Utils.logError(Level.SEVERE, sourceContext.executor(), e,
                                                "Failed to parse snapshot from shared storage for %s", source.name);
                                        readResult = new ReadResult(null, new ConnectionConfig(9, null));
                                    } finally {
                                        StrictMode.setThreadPolicy(readPolicy);
                                    }
                                } catch (Exception e) {
                                    Utils.logError(Level.WARNING, sourceContext.executor(), e, "Failed to read shared file for %s",
                                            source.name);
                                    readResult = new ReadResult(SharedSnapshot.DEFAULT, new ConnectionConfig(3, 10));
                                }
                            }
                            if (readResult.shared != null) {
                                SharedSnapshot shared = readResult.shared;
                                ConnectionConfig readStatus = readResult.status;
                                result = new FlagSnapshot(shared, readStatus);
                            } else {
                                // Without a shared snapshot, the store's own file at the source's
                                // location is parsed; the new status carries fields over from the
                                // read status.
                                ConnectionConfig readStatus = readResult.status;
                                try {
                                    FileStorage storage = sourceContext.fileStorage();
                                    Object location = source.data;
                                    ProtoFileParser parser = ProtoFileParser.of(StorageInfo.DEFAULT_INSTANCE);
                                    StorageInfo storageInfo = (StorageInfo) storage.read((Uri) location, parser);
                                    result = new FlagSnapshot(storageInfo,
                                            new ConnectionConfig(4, readStatus.channel, readStatus.enabled));
                                } catch (IOException | RuntimeException e) {
                                    Utils.log(Level.INFO, sourceContext.executor(),
                                            "Unable to retrieve flag snapshot for %s, using defaults.", source.name);
                                    // If the local read also fails, the enabled flag of the read
                                    // status picks between default storage info and the default
                                    // shared snapshot.
                                    if (readStatus.enabled) {
                                        result = new FlagSnapshot(StorageInfo.DEFAULT_INSTANCE, new ConnectionConfig(3, 11, true));
                                    } else {
                                        result = new FlagSnapshot(SharedSnapshot.DEFAULT, new ConnectionConfig(3, 16, false));
                                    }
                                }
                            }
                        }
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                    Object detail = result.detail;
                    // Codes 15 and 16, which are channels 17 and 18, skip all of the follow-up
                    // below: no config sync, no queued tasks and no registry publication.
                    int code = ((ConnectionConfig) detail).channel - 2;
                    if (code != 15 && code != 16) {
                        FlagContext flagContext = this.context;
                        ConfigStore configStore = flagContext.configStore;
                        if (!DirectBootUtils.isLocked(configStore.context)) {
                            long lastSync = configStore.storageConfig().lastSyncMillis;
                            TimeUnit unit = TimeUnit.HOURS;
                            // Refresh the package config when the last sync is more than a day old.
                            if (lastSync + 86400000L < System.currentTimeMillis()) {
                                // The sync future is made cancellable and transformed on the
                                // config store's scheduled executor; snapshot() does not wait for
                                // it.
                                ScheduledExecutor executor = (ScheduledExecutor) configStore.executorSupplier.get();
                                FluentFuture.from(FluentFuture.from(DeviceTypeValues.immediateCancellable((ListenableFuture) configStore.syncSupplier.get()))).transform(new ContextMapper(configStore, 4), executor);
                            } else {
                                ListenableFuture completed = CompletedFuture.NULL;
                            }
                        } else {
                            ListenableFuture completed = CompletedFuture.NULL;
                        }
                        // A loaded snapshot with an empty name is swapped for default storage info
                        // that keeps the same status, and it is not published to the registry.
                        if (result.isLoaded() && ((String) result.name).isEmpty()) {
                            flagContext.executor().execute(new TaskRunnable(this, 17, null));
                            result = new FlagSnapshot(StorageInfo.DEFAULT_INSTANCE, (ConnectionConfig) detail);
                        } else {
                            flagContext.executor().execute(new TaskRunnable(this, 18, null));
                            SnapshotRegistry registry = flagContext.registry;
                            Object data = result.data;
                            Set keys = this.keys;
                            String name = this.name;
                            // getAndSet makes the hook install at most once per registry, and only
                            // for stores that declare keys. The hook goes to the front of the
                            // list.
                            if (!keys.isEmpty() && !registry.hookInstalled.getAndSet(true)) {
                                HookList hookList = HookList.getInstance();
                                DeviceId hook = new DeviceId(registry, null);
                                hookList.hooks.add(0, hook);
                            }
                            // The store's name maps to its latest snapshot bytes in the registry's
                            // by-name map.
                            byte[] bytes = ((ByteString) data).toByteArray();
                            Object byName = registry.byName;
                            // From API 24 the map's compute applies BytesUpdater. Older versions
                            // use putIfAbsent and then retry replace against a fresh read until it
                            // succeeds or the stored bytes already equal the new ones.
                            if (Build.VERSION.SDK_INT >= 24) {
                                ((ConcurrentMap) byName).compute(name, new BytesUpdater(bytes));
                            } else {
                                byte[] previous = (byte[]) ((ConcurrentMap) byName).putIfAbsent(name, bytes);
                                if (previous != null) {
                                    for (; !Arrays.equals(previous, bytes) && !((ConcurrentMap) byName).replace(name, previous, bytes); previous = (byte[]) ((ConcurrentMap) byName)
                                            .get(name)) {}
                                }
                            }
                            // Each key holds one entry or an array of entries sorted by name.
                            for (String key : (Set<String>) keys) {
                                // A key seen for the first time gets a reference holding a single
                                // entry; otherwise the loop below merges this store into the
                                // existing one.
                                Object byKey = registry.byKey;
                                NamedBytes entry = new NamedBytes(name, bytes);
                                AtomicReference reference = (AtomicReference) ((ConcurrentMap) byKey)
                                        .putIfAbsent(key, new AtomicReference<>(entry));
                                if (reference != null) {
                                    Object current;
                                    NamedBytes[] updated;
                                    do {
                                        current = reference.get();
                                        if (current instanceof NamedBytes) {
                                            NamedBytes single = (NamedBytes) current;
                                            String singleName = single.name;
                                            // The same store name updates the existing entry in
                                            // place, without a compare-and-set.
                                            if (name.equals(singleName)) {
                                                NamedBytes.update(single, bytes);
                                                break;
                                            }
                                            NamedBytes added = new NamedBytes(name, bytes);
                                            // A second name makes a two-element array ordered by
                                            // compareTo: with "b" stored, adding "a" gives [a, b].
                                            updated = name.compareTo(singleName) < 0 ? new NamedBytes[]{added, single}
                                                    : new NamedBytes[]{single, added};
                                        } else {
                                            NamedBytes[] sorted = (NamedBytes[]) current;
                                            // A negative result encodes the insertion point as
                                            // -(point) - 1, which ~index recovers. With [a, c] and
                                            // name "b" the search returns -2, insertAt is 1, tail
                                            // is 1, and the result is [a, b, c].
                                            int index = Arrays.binarySearch(sorted, name);
                                            if (index >= 0) {
                                                NamedBytes.update(sorted[index], bytes);
                                                break;
                                            }
                                            int insertAt = ~index;
                                            int length = sorted.length;
                                            int newLength = length + 1;
                                            int tail = length - insertAt;
                                            // Appending at the end copies the array one longer,
                                            // and the new entry then fills the last slot.
                                            if (tail == 0) {
                                                updated = Arrays.copyOf(sorted, newLength);
                                            } else {
                                                updated = new NamedBytes[newLength];
                                                System.arraycopy(sorted, 0, updated, 0, insertAt);
                                                System.arraycopy(sorted, insertAt, updated, insertAt + 1, tail);
                                            }
                                            updated[insertAt] = new NamedBytes(name, bytes);
                                        }
                                    } while (!reference.compareAndSet(current, updated));
                                }
                            }
                            if (!this.namespace.equals("")) {
                                flagContext.executor().execute(new TaskRunnable(this, 19, null));
                            }
                            FlagSnapshot source = this.snapshotSource;
                            ConfigStore sourceConfigStore = ((FlagContext) source.holder).configStore;
                            boolean sourceGlobal = source.global;
                            StorageKind kind = StorageKind.FILE;
                            boolean watchShared;
                            // Global stores read the device storage config and other stores read
                            // the normal storage config. Watching needs sharing enabled, FILE
                            // among the storage kinds, and the config not disabled.
                            if (sourceGlobal) {
                                DeviceStorageConfig deviceConfig = sourceConfigStore.deviceStorageConfig();
                                watchShared = deviceConfig.sharedEnabled
                                        && new ConvertedList(deviceConfig.storageKinds, DeviceStorageConfig.KIND_CONVERTER).contains(kind)
                                        && !deviceConfig.disabled;
                            } else {
                                StorageConfig storageConfig = sourceConfigStore.storageConfig();
                                watchShared = storageConfig.sharedEnabled
                                        && new ConvertedList(storageConfig.storageKinds, StorageConfig.KIND_CONVERTER).contains(kind)
                                        && !storageConfig.disabled;
                            }
                            if (watchShared) {
                                flagContext.executor().execute(new TaskRunnable(this, 20, null));
                            }
                        }
                    }
                    // A legacy snapshot with channel 17 is returned but not cached, so the next
                    // call loads again; every other result is cached.
                    if (!this.legacy || ((ConnectionConfig) result.detail).channel != 17) {
                        this.cachedSnapshot = result;
                    }
                }
                return result;
            }
        }
        return cached;
    }
}
