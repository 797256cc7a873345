/*
 * Supplier of one value per id, computed from the stored source object. Results include shared
 * preferences, parsed numbers, installer and GMS package info, a sorted immutable list, disk
 * space, a cached sampling period and a fully defaulted FlagContext. Ids 14 to 19 work together:
 * id 14's builder fills missing suppliers with new SwitchProvider instances for ids 15, 16, 18 and
 * 19. Those run later, when the FlagContext calls them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Comparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchProvider implements ValueSupplier {

    private final int id;
    public final Object source;

    public SwitchProvider(Object source, int id) {
        this.id = id;
        this.source = source;
    }

    @Override
    public final Object get() {
        int id = this.id;
        switch (id) {
            case 0:
                Context context = (Context)this.source;
                // Mode 0 is Context.MODE_PRIVATE. The file name "primes" is shared by every caller
                // of this id.
                return context.getSharedPreferences("primes", 0);
            case 1:
                BatchSelector batchSelector = BatchSelector.sharedInstance;
                // Returns the source unchanged.
                return this.source;
            case 2:
                StringConfig stringConfig = (StringConfig)this.source;
                // Parses through Double and truncates toward zero, so "2.9" gives 2 and "-2.9"
                // gives -2. A non-numeric string throws NumberFormatException, and null throws
                // NullPointerException.
                return Long.valueOf(Double.valueOf((String)stringConfig.supplier.get()).longValue());
            case 3:
                Provider booleanProvider = (Provider)this.source;
                return (Boolean)booleanProvider.get();
            case 4:
                return this.source;
            case 5:
                Context context1 = (Context)this.source;
                // getInstallSourceInfo needs API 30, so older devices and unknown packages both
                // give AbsentValue. A null installer name is also absent, through ofNullable.
                if (Build.VERSION.SDK_INT < 30) {
                    return AbsentValue.INSTANCE;
                } else {
                    PackageManager packageManager = context1.getPackageManager();
                    String packageName = context1.getPackageName();
                    try {
                        InstallSourceInfo installSourceInfo = packageManager.getInstallSourceInfo(packageName);
                        return OptionalValue.ofNullable(installSourceInfo.getInstallingPackageName());
                    } catch (PackageManager.NameNotFoundException namenotfoundexception) {
                        return AbsentValue.INSTANCE;
                    }
                }
            case 6:
                // Sorts in descending order of the key from SwitchFunction(9); keys 1, 3, 2 come
                // out as 3, 2, 1. Arrays.sort on objects is stable, so equal keys keep their input
                // order.
                Comparator comparator = Comparator.comparing(
                    new SwitchFunction(9), Comparator.reverseOrder());
                LazyProvider lazyProvider = (LazyProvider)this.source;
                Iterable iterable;
                int count;
                Object[] elements;
                iterable = (Iterable)lazyProvider.get();
                count = ImmutableList.d;
                comparator.getClass();
                elements = ImmutableList.copyOf(iterable).toArray();
                // Null elements are rejected before sorting.
                CollectionUtils.requireNonNullElements(elements);
                Arrays.sort(elements, comparator);
                return ImmutableList.asImmutableList(elements);
            case 7:
                StorageSource storageSource = (StorageSource)this.source;
                StorageDirectory storageDirectory = storageSource.rootDirectory;
                StorageDirectory storageDirectory1 = storageDirectory;
                File file = storageDirectory1.getDirectory();
                long totalSpace = file.getTotalSpace();
                // Integer division gives whole KiB rounded down, so 1,048,575 bytes give 1023.
                return Long.valueOf(totalSpace / 1024);
            case 8:
                MetricSupplier metricSupplier = (MetricSupplier)this.source;
                return metricSupplier.get();
            case 9:
                // Returns the sampling period in nanoseconds, computed once and cached in a static
                // field that uses 0 as "not yet computed". It uses double-checked locking on the
                // class. The rate defaults to 60, and any rate below 1 is replaced by 60. So 60
                // gives ceil(1e9/60) = 16666667, and 90 gives ceil(11111111.1) = 11111112. Any
                // finite rate of at least 1 gives a value of at least 1, so a stored result is
                // never mistaken for unset.
                Context context3 = (Context)this.source;
                int unusedConstant = SamplingConstants.VALUE;
                long l = SamplingConfig.cachedPeriod;
                if (l == 0) {
                    synchronized (SamplingConfig.class) {
                        l = SamplingConfig.cachedPeriod;
                        if(l == 0) {
                            OptionalValue optionalValue = SamplingConfig.forContext(context3);
                            float farPeriod = (Float)optionalValue.orElse(60.0F);
                            l = (long)Math.ceil((double)1000000000L / (farPeriod < 1.0f ? 60.0F : farPeriod));
                            SamplingConfig.cachedPeriod = l;
                        }
                    }
                }
                return Long.valueOf(l);
            case 10:
                MetricsSource metricsSource = (MetricsSource)this.source;
                Context context2 = metricsSource.context;
                return ProcessUtils.getRunningProcesses(context2, "getMemoryUsageMetric");
            case 11:
                Provider provider = (Provider)this.source;
                return provider.get();
            case 12:
                OptionalValue optionalValue2 = (OptionalValue)this.source;
                return (SharedPreferences)optionalValue2.get();
            case 13:
                // Returns what ServiceHolder's instance creates from the source Context.
                return ServiceHolder.instance.get().create((Context)this.source);
            case 14:
                AtomicReference instanceRef = FlagContext.instanceRef;
                // Builds a FlagContext from a fresh builder, filling only the fields still null.
                // The storage is filled before the id 18 supplier is created, and that supplier
                // reads builder.storage when called, so it sees the default storage. getClass
                // makes a null source Context fail here with NullPointerException.
                FlagContextBuilder builder = new FlagContextBuilder();
                builder.context = (Context)this.source;
                Context builderContext = builder.context;
                builderContext.getClass();
                if (builder.storage == null) {
                    builder.storage = FlagContext.defaultStorage;
                }
                if (builder.deviceIdSupplier == null) {
                    builder.deviceIdSupplier = ApiUtils.wrapSerializable(new SwitchProvider(builderContext, 15));
                }
                if (builder.storeProviderSupplier == null) {
                    builder.storeProviderSupplier = new SwitchProvider(builder, 18);
                }
                if (builder.eventLoggerSupplier == null) {
                    Context backendContext = builder.context;
                    // Event-logger backends in fixed order: context-backed storage first, then
                    // plain storage.
                    ArrayList backends = new ArrayList<>();
                    StorageBackend[] backendArray = new StorageBackend[2];
                    DeviceId deviceId = new DeviceId(backendContext, (char[])null);
                    backendArray[0] = new ContextStorageBackend(deviceId);
                    backendArray[1] = new PlainStorageBackend();
                    Collections.addAll(backends, backendArray);
                    builder.eventLoggerSupplier = ApiUtils.wrapSerializable(new SwitchProvider(backends, 16));
                }
                if (builder.gmsInfoSupplier == null) {
                    builder.gmsInfoSupplier = new SwitchProvider(builder, 19);
                }
                return new FlagContext(builder.context, builder.storage, builder.deviceIdSupplier,
                    builder.storeProviderSupplier, builder.eventLoggerSupplier, builder.gmsInfoSupplier);
            case 15:
                AtomicReference instanceRef2 = FlagContext.instanceRef;
                // New DeviceId built over the source Context on each call.
                return new DeviceId(new DeviceIdSource((Context)this.source), null);
            case 16:
                AtomicReference instanceRef3 = FlagContext.instanceRef;
                // New FileStorage over the backend list given as the source.
                return new FileStorage((List)this.source);
            case 17:
                AtomicReference instanceRef4 = FlagContext.instanceRef;
                // Unwraps the FlagConfigHolder held inside the supplier's ValueHolder.
                ValueSupplier valueSupplier2 = (ValueSupplier)this.source;
                ValueHolder flagConfigHolder3 = (ValueHolder)valueSupplier2.get();
                return (FlagConfigHolder)flagConfigHolder3.value;
            case 18:
                // Wraps the builder's storage as it is at call time in a StoreProvider.
                FlagContextBuilder flagContextBuilder = (FlagContextBuilder)this.source;
                FlagStore flagStore = flagContextBuilder.storage;
                return OptionalValue.of(new StoreProvider(flagStore));
            case 19:
                FlagContextBuilder flagContextBuilder2 = (FlagContextBuilder)this.source;
                Context context4 = flagContextBuilder2.context;
                AtomicReference instanceRef5 = FlagContext.instanceRef;
                // Returns GMS application info if that package is installed, otherwise
                // AbsentValue.
                try {
                    PackageManager packageManager2 = context4.getPackageManager();
                    return OptionalValue.of(packageManager2.getApplicationInfo("com.google.android.gms", 0));
                } catch (PackageManager.NameNotFoundException namenotfoundexception2) {
                    return AbsentValue.INSTANCE;
                }
            // Ids above 19 or negative build a flag store from the source Context.
            default:
                DefaultsHolder defaults = Constants.defaults;
                return FlagStoreFactory.create((Context)this.source);
        }
    }
}
