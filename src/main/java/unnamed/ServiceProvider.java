/*
 * Factory that builds one component per id from its dependency source. Most ids read an optional
 * override from the source and resolve it via ExtensionProvider against a ServiceFactory id, then
 * reject a null result through getClass. Other ids wrap a Context from a ContextProvider, or call
 * context-based lookups on ServiceLookup or FeatureFlags. The source's actual type must match what
 * the id casts it to.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.Random;

public final class ServiceProvider implements Factory {

    private final int id;
    private final DependencyProvider source;

    public ServiceProvider(DependencyProvider dependencyProvider, int id) {
        this.id = id;
        this.source = dependencyProvider;
    }

    @Override
    public final Object get() {
        int id = this.id;
        switch (id) {
            // FileRecorder, resolved against ServiceFactory(0), which builds new
            // FileRecorder(null).
            case 0:
                SourceHolder sourceHolder = (SourceHolder)this.source;
                ServiceFactory instance2 = new ServiceFactory(0);
                Provider dependencyProvider = instance2;
                OptionalValue optionalValue = (OptionalValue)sourceHolder.value;
                FileRecorder fileRecorder = (FileRecorder)ExtensionProvider.resolve(optionalValue, dependencyProvider);
                fileRecorder.getClass();
                return fileRecorder;
            // Wraps the Context from the source in a new ContextHolder on each call.
            case 1:
                ContextProvider contextProvider = (ContextProvider)this.source;
                Context context = contextProvider.get();
                return new ContextHolder(context);
            // ExecutorConfig, resolved against ServiceFactory(9).
            case 2:
                SourceHolder sourceHolder2 = (SourceHolder)this.source;
                ServiceFactory instance3 = new ServiceFactory(9);
                Provider dependencyProvider2 = instance3;
                OptionalValue optionalValue2 = (OptionalValue)sourceHolder2.value;
                ExecutorConfig executorConfig = (ExecutorConfig)ExtensionProvider.resolve(optionalValue2, dependencyProvider2);
                executorConfig.getClass();
                return executorConfig;
            // MemoryConfig, resolved against ServiceFactory(8), whose default is disabled.
            case 3:
                ComponentProvider provider = (ComponentProvider)this.source;
                OptionalValue optionalValue3 = provider.get();
                Provider dependencyProvider3 = new ServiceFactory(8);
                MemoryConfig memoryConfig = (MemoryConfig)ExtensionProvider.resolve(optionalValue3, dependencyProvider3);
                memoryConfig.getClass();
                return memoryConfig;
            // ThreadRecorder, resolved against ServiceFactory(1).
            case 4:
                SourceHolder sourceHolder3 = (SourceHolder)this.source;
                ServiceFactory instance4 = new ServiceFactory(1);
                Provider dependencyProvider4 = instance4;
                OptionalValue optionalValue5 = (OptionalValue)sourceHolder3.value;
                ThreadRecorder threadRecorder = (ThreadRecorder)ExtensionProvider.resolve(optionalValue5, dependencyProvider4);
                threadRecorder.getClass();
                return threadRecorder;
            // When the optional holds a provider, it is called and its ConfigData is wrapped, with
            // null allowed. An empty optional gives AbsentValue without calling anything.
            case 5:
                SourceHolder sourceHolder4 = (SourceHolder)this.source;
                OptionalValue val = (OptionalValue)sourceHolder4.value;
                if (val.isPresent()) {
                    Provider provider2 = (Provider)val.get();
                    Object configData = provider2.get();
                    ConfigData configData2 = (ConfigData)configData;
                    return OptionalValue.ofNullable(configData2);
                } else {
                    return AbsentValue.INSTANCE;
                }
            // NetworkRecorder, resolved against ServiceFactory(2).
            case 6:
                SourceHolder sourceHolder5 = (SourceHolder)this.source;
                ServiceFactory instance5 = new ServiceFactory(2);
                Provider dependencyProvider5 = instance5;
                OptionalValue optionalValue7 = (OptionalValue)sourceHolder5.value;
                NetworkRecorder networkRecorder = (NetworkRecorder)ExtensionProvider.resolve(optionalValue7, dependencyProvider5);
                networkRecorder.getClass();
                return networkRecorder;
            // ServiceConfig, resolved against ServiceFactory(3), the plain builder default.
            case 7:
                ComponentProvider provider6 = (ComponentProvider)this.source;
                OptionalValue optionalValue9 = provider6.get();
                Provider dependencyProvider6 = new ServiceFactory(3);
                ServiceConfig serviceConfig = (ServiceConfig)ExtensionProvider.resolve(optionalValue9, dependencyProvider6);
                serviceConfig.getClass();
                return serviceConfig;
            // Builds a default ThreadPoolConfig and checks that its pool size is positive, then
            // returns the override if present, else that default. The check always runs on the
            // default, before orElse, so it applies even when an override exists.
            case 8:
                SourceHolder sourceHolder7 = (SourceHolder)this.source;
                OptionalValue optionalValue11 = (OptionalValue)sourceHolder7.value;
                ThreadPoolConfig threadPoolConfig = new ThreadPoolConfig(null);
                boolean poolSizeIsPositive = false;
                if(threadPoolConfig.poolSize > 0) {
                    poolSizeIsPositive = true;
                }
                Preconditions.checkArgument(poolSizeIsPositive, "Thread pool size must be less than or equal to %s", 2);
                return (ThreadPoolConfig)optionalValue11.orElse(threadPoolConfig);
            // Config, resolved against ServiceFactory(5), whose default is disabled.
            case 9:
                ComponentProvider provider8 = (ComponentProvider)this.source;
                OptionalValue optionalValue12 = provider8.get();
                Provider dependencyProvider7 = new ServiceFactory(5);
                Config config = (Config)ExtensionProvider.resolve(optionalValue12, dependencyProvider7);
                config.getClass();
                return config;
            // TaskQueue, resolved against ServiceFactory(7), a queue with options value 0.
            case 10:
                SourceHolder sourceHolder8 = (SourceHolder)this.source;
                ServiceFactory taskQueueFactory = new ServiceFactory(7);
                Provider dependencyProvider8 = taskQueueFactory;
                OptionalValue optionalValue14 = (OptionalValue)sourceHolder8.value;
                TaskQueue taskQueue = (TaskQueue)ExtensionProvider.resolve(optionalValue14, dependencyProvider8);
                taskQueue.getClass();
                return taskQueue;
            // New StorageHolder around the source's Context.
            case 11:
                ContextProvider contextProvider2 = (ContextProvider)this.source;
                Context context2 = contextProvider2.get();
                return new StorageHolder(context2);
            // The cast throws ClassCastException if the source does not yield a Channel. The
            // Random is seeded with elapsed realtime at call time, so calls in different
            // milliseconds get different seeds.
            case 12:
                DependencyProvider dependencyProvider9 = this.source;
                Object channel = dependencyProvider9.get();
                channel = (Channel)channel;
                return new Random(SystemClock.elapsedRealtime());
            // Uses the component's Channel if present, otherwise Channel(0). The default is
            // constructed on every call, even when unused.
            case 13:
                ComponentProvider provider13 = (ComponentProvider)this.source;
                OptionalValue channelOptional = provider13.get();
                return (Channel)channelOptional.orElse(new Channel(0));
            // Same Channel cast as id 12, then a new ElapsedTimeSource.
            case 14:
                DependencyProvider dependencyProvider10 = this.source;
                Object channel2 = dependencyProvider10.get();
                channel2 = (Channel)channel2;
                return new ElapsedTimeSource();
            // Takes the override provider if present, else ServiceFactory(10), which builds the
            // default NetworkConfig. It calls get and rejects null through getClass.
            case 15:
                ComponentProvider provider15 = (ComponentProvider)this.source;
                OptionalValue optionalValue15 = provider15.get();
                Provider fastPairProvider = new ServiceFactory(10);
                Provider provider16 = (Provider)optionalValue15.orElse(fastPairProvider);
                Object networkConfig = provider16.get();
                networkConfig = (NetworkConfig)networkConfig;
                networkConfig.getClass();
                return (NetworkConfig)networkConfig;
            // Ids 16 to 19 and the default each pass the source's Context to a lookup on
            // ServiceLookup or FeatureFlags.
            case 16:
                ContextProvider contextProvider8 = (ContextProvider)this.source;
                Context context8 = contextProvider8.get();
                return ServiceLookup.instance.get().primaryValue(context8);
            case 17:
                ContextProvider contextProvider9 = (ContextProvider)this.source;
                Context context9 = contextProvider9.get();
                return ServiceLookup.instance.get().secondaryValue(context9);
            case 18:
                ContextProvider contextProvider10 = (ContextProvider)this.source;
                Context context10 = contextProvider10.get();
                return FeatureFlags.instance.get().firstValue(context10);
            case 19:
                ContextProvider contextProvider11 = (ContextProvider)this.source;
                Context context11 = contextProvider11.get();
                return FeatureFlags.instance.get().secondValue(context11);
            // Any id not listed above, from 20 upward or negative, uses FeatureFlags' third value.
            default:
                ContextProvider contextProvider12 = (ContextProvider)this.source;
                Context context12 = contextProvider12.get();
                return FeatureFlags.instance.get().thirdValue(context12);
        }
    }
}
