/*
 * Loads two stored storage-info records, a per-user one and one whose URI is marked
 * device-protected when supported, and turns them into flag package configs. readConfig and
 * readInfo each read their record once through the FileStorage from storeProvider, under their own
 * static lock, and keep it in a volatile field. buildSnapshot and the two storage-config methods
 * copy fields from those cached records, so whichever of them runs first does the disk read. The
 * config and info fields wrap ConfigSupplier instances that start asynchronous work on the
 * executor.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import java.io.IOException;
import java.util.regex.Pattern;

public final class ConfigStore {
    /**
     * Both locks are static, so loads are serialized across every ConfigStore in the process,
     * while the cached records stay per instance.
     */
    public static final Object configLock = new Object();
    public static final Object infoLock = new Object();
    public final ValueSupplier config;
    public final Context context;
    public final ValueSupplier dataProvider;
    public final ValueSupplier executor;
    public final ValueSupplier info;
    /**
     * Null until loaded; volatile so the unlocked first check in readConfig and readInfo sees a
     * fully built record.
     */
    public volatile MemorySample cachedConfig;
    public volatile ProtoFlagState cachedInfo;
    public final Uri storageInfoUri;
    public final Uri deviceStorageInfoUri;
    public final ValueSupplier storeProvider;

    public ConfigStore(Context context, ValueSupplier executors, ValueSupplier storeProvider, ValueSupplier dataProvider) {
        this.context = context;
        this.executor = executors;
        this.dataProvider = dataProvider;
        this.storeProvider = storeProvider;

        Pattern pattern = StorageConstants.PATTERN;

        UriBuilder uriBuilder = new UriBuilder(context);
        uriBuilder.setDirectory("phenotype_storage_info");
        uriBuilder.setFileName("storage-info.pb");
        this.storageInfoUri = uriBuilder.build();
        UriBuilder uriBuilder2 = new UriBuilder(context);
        uriBuilder2.setDirectory("phenotype_storage_info");
        uriBuilder2.setFileName("device-encrypted-storage-info.pb");

        int i = FileUtils.FLAG;
        // The second URI is marked device-protected only when CommonUtils.isSupported() returns
        // true.
        if (CommonUtils.isSupported()) {
            uriBuilder2.setDeviceProtected();
        }

        this.deviceStorageInfoUri = uriBuilder2.build();

        // The supplier for config gets this store and reads its executor and dataProvider on each
        // get(). The supplier for info gets only the executors supplier.
        this.config = ApiUtils.wrapSerializable(new ConfigSupplier(this, 1));
        this.info = ApiUtils.wrapSerializable(new ConfigSupplier(executors, 0));
    }

    /**
     * Uses double-checked locking: the locked re-read stops a second thread from loading again. If
     * FileUtils.isReady(context) is false, the default is returned without caching, so a later
     * call tries again.
     */
    public final MemorySample readConfig() {
        MemorySample currentConfig = this.cachedConfig;
        if (currentConfig == null) {
            synchronized (configLock) {
                currentConfig = this.cachedConfig;

                if (currentConfig == null) {
                    currentConfig = MemorySample.DEFAULT_INSTANCE;

                    if (FileUtils.isReady(context)) {
                        ParseRequest request = ParseRequest.of(currentConfig);
                        // Keeps the returned old policy; the finally block restores it even when
                        // read throws.
                        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
                        try {
                            currentConfig = (MemorySample) ((FileStorage) storeProvider.get()).read(storageInfoUri, request);
                        } catch (IOException | IllegalStateException e) {
                        } finally {
                            StrictMode.setThreadPolicy(policy);
                        }
                        // Caches the parsed record, or the default when read threw IOException or
                        // IllegalStateException, so this instance never retries the disk.
                        cachedConfig = currentConfig;
                    }
                }
            }
        }
        return currentConfig;
    }

    /**
     * Follows the same scheme as readConfig for the device-protected URI, but with no readiness
     * check, so the first call always reads and caches.
     */
    public final ProtoFlagState readInfo() {
        ProtoFlagState currentConfig = this.cachedInfo;
        if (currentConfig == null) {
            synchronized (infoLock) {
                currentConfig = this.cachedInfo;

                if (currentConfig == null) {
                    currentConfig = ProtoFlagState.DEFAULT_INSTANCE;

                    ParseRequest request = ParseRequest.of(currentConfig);
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
                    try {
                        currentConfig = (ProtoFlagState) ((FileStorage) this.storeProvider.get()).read(this.deviceStorageInfoUri, request);
                    } catch (IOException | IllegalStateException e) {
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                    cachedInfo = currentConfig;
                }
            }
        }
        return currentConfig;
    }

    /**
     * When absent is true, fields are copied from the record returned by readInfo; when false,
     * from the one returned by readConfig. A null extraInfo or metadata falls back to its default.
     * version_name stays empty unless the gating bit is set and the stored sdkVersion equals the
     * running SDK_INT.
     */
    public final FlagPackageConfig buildSnapshot(boolean absent) {
        boolean status;
        ImmutableList features, tags, labels;
        ByteString hash;
        String package_name, version_name;
        int firstBit;
        boolean valid, synced;
        FlagMetadata metadata;
        version_name = "";
        if (absent) {
            ProtoFlagState infoValues = this.readInfo();
            status = infoValues.enabled;

            features = ImmutableList.copyOf(new ConvertedList(infoValues.featureList, ProtoFlagState.DEFAULT_FEATURES));
            hash = infoValues.hash;
            package_name = infoValues.name;
            tags = ImmutableList.copyOf(infoValues.tags);
            labels = ImmutableList.copyOf(infoValues.labels);

            // The stored version name only counts for the SDK level it was written on
            if ((infoValues.bits & 8) != 0) {
                VersionInfo versionInfo = infoValues.extraInfo;
                if (versionInfo == null) {
                    versionInfo = VersionInfo.DEFAULT_INSTANCE;
                }
                if (versionInfo.sdkVersion == Build.VERSION.SDK_INT) {
                    versionInfo = infoValues.extraInfo;
                    if (versionInfo == null) {
                        versionInfo = VersionInfo.DEFAULT_INSTANCE;
                    }
                    version_name = versionInfo.versionName;
                }
            }

            // Only bit 0 is kept. For example, bits 9 passes the 8 check above and gives 1 here,
            // so hasFirstField is true.
            firstBit = infoValues.bits & 1;
            valid = infoValues.isValid;
            synced = infoValues.isSynced;
            metadata = infoValues.metadata;
            if (metadata == null) {
                metadata = FlagMetadata.DEFAULT_INSTANCE;
            }
        } else {
            MemorySample c2 = this.readConfig();
            status = c2.enabled;

            features = ImmutableList.copyOf(new ConvertedList(c2.featureList, MemorySample.DEFAULT_FEATURES));
            hash = c2.hash;
            package_name = c2.name;
            tags = ImmutableList.copyOf(c2.tags);
            labels = ImmutableList.copyOf(c2.labels);

            // The per-user record uses bit 0x10 instead: bits 0x11 enables the version check,
            // while bits 0x08 does not.
            if ((c2.bits & 0x10) != 0) {
                VersionInfo versionInfo = c2.extraInfo;
                if (versionInfo == null) {
                    versionInfo = VersionInfo.DEFAULT_INSTANCE;
                }
                if (versionInfo.sdkVersion == Build.VERSION.SDK_INT) {
                    versionInfo = c2.extraInfo;
                    if (versionInfo == null) {
                        versionInfo = VersionInfo.DEFAULT_INSTANCE;
                    }
                    version_name = versionInfo.versionName;
                }
            }

            firstBit = c2.bits & 1;
            valid = c2.isValid;
            synced = c2.isSynced;
            metadata = c2.metadata;
            if (metadata == null) {
                metadata = FlagMetadata.DEFAULT_INSTANCE;
            }
        }

        boolean hasFirstField = firstBit == 1;
        return new FlagPackageConfig(status, features, hash, package_name, version_name, tags, labels, hasFirstField, valid, synced, metadata);
    }

    /** Supplies the executor on which the package config is synced. */
    public final ValueSupplier executorSupplier = this::currentExecutor;

    /**
     * Calls executor.get() on each use instead of caching its result.
     */
    private Object currentExecutor() {
        return executor.get();
    }

    /** Supplies a sync of the package config with the flag server, which has no newer config to give. */
    public final ValueSupplier syncSupplier = () -> DeviceTypeValues.immediateFuture(readConfig());

    /** The config of the per-user flag storage, taken from its stored storage info. */
    public final StorageConfig storageConfig() {
        MemorySample stored = this.readConfig();
        // enabled is passed inverted and bit 0 as a boolean; unlike deviceStorageConfig,
        // timestampMillis is passed too.
        return new StorageConfig(stored.featureList, (stored.bits & 1) != 0, !stored.enabled, stored.timestampMillis);
    }

    /** The config of the device-protected flag storage, taken from its stored storage info. */
    public final DeviceStorageConfig deviceStorageConfig() {
        // This call may perform the first disk read of readInfo on the calling thread.
        ProtoFlagState stored = this.readInfo();
        return new DeviceStorageConfig(stored.featureList, (stored.bits & 1) != 0, !stored.enabled);
    }
}
