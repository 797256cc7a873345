/*
 * Builds the provider graph for one test run and hands out what the task factories need: a
 * ValidatorImpl, a Dependencies helper and a session DeviceId. The constructor wires the providers
 * in dependency order, and the create methods read those providers. Every create call, and every
 * alias that forwards to one, constructs new objects, so two calls never return the same
 * ValidatorImpl, Dependencies or DeviceId.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.security.SecureRandom;

final class TaskFactoryContext {
    /**
     * Kept for createTaskHelper and also wrapped in pairingSource, from which the logger provider
     * is built.
     */
    private final TestLogger pairingRepository;
    /**
     * Its context field is cast to Context by createTaskHelper and by the task factories.
     */
    public final DeviceId deviceContext;
    /** The device context under the name the tag task factories read it by. */
    public final DeviceId contextHolder;
    public final Bundle arguments;
    public final Handler handler;
    
    final DependencyProvider sharedLimitsProvider;
    final DependencyProvider contextProvider;
    final DependencyProvider executorProvider;
    final DependencyProvider channelProvider;
    final DependencyProvider defaultProvider;
    final DependencyProvider deviceStatusProvider;
    final DependencyProvider bleConfigProvider;
    final DependencyProvider listenerRegistryProvider;
    final DependencyProvider componentProvider;
    final DependencyProvider bleClientProvider;
    final DependencyProvider pairingSource;
    final DependencyProvider loggerProvider;
    /** The logger provider under the name the tag task factories read it by. */
    final DependencyProvider dependencyProvider;
    final DependencyProvider ringingDeviceInfoProvider;

    /**
     * The field assignments must stay in this order, because each provider below is built from
     * providers assigned above it. Reading a blank final before its assignment does not compile.
     */
    public TaskFactoryContext(DeviceId deviceId, TestLogger repository, Bundle args, Handler handler) {
        this.pairingRepository = repository;
        this.deviceContext = deviceId;
        this.contextHolder = deviceId;
        this.arguments = args;
        this.handler = handler;
        
        sharedLimitsProvider = Factory.of(SharedLimits.SIZED_POOL);
        contextProvider = new ContextProvider(deviceId, 1);
        executorProvider = Factory.of(DeviceSource.INSTANCE);
        channelProvider = SourceHolder.of(Channel.DEFAULT);
        defaultProvider = TaskDependencies.defaultProvider;
        
        // Built from the context, executor, channel and shared default providers, all assigned
        // above.
        deviceStatusProvider = Factory.of(new DeviceStatusProvider(
            contextProvider,
            executorProvider,
            channelProvider,
            defaultProvider,
            4, 
            (int[]) null
        ));
        
        bleConfigProvider = Factory.of(new IndexedBinding(5));
        // Needs deviceStatusProvider and bleConfigProvider, so it must come after both.
        listenerRegistryProvider = Factory.of(new ComponentFactory(
            deviceStatusProvider,
            executorProvider,
            bleConfigProvider,
            5
        ));
        
        // Uses the static TaskLimits.limit binding rather than a provider of this context.
        IndexedBinding limits = TaskLimits.limit;
        componentProvider = new ComponentProvider(limits, 2, (byte[]) null);
        
        // Takes five providers, including the listener registry, so it is built last in this
        // group.
        bleClientProvider = Factory.of(new BleClientProvider(
            listenerRegistryProvider,
            channelProvider,
            executorProvider,
            bleConfigProvider,
            componentProvider,
            5,
            (boolean[]) null
        ));
        
        pairingSource = SourceHolder.of(repository);
        // Wraps the repository source. createTaskDependencies and the factories cast it back to
        // TestLoggerProvider.
        loggerProvider = new TestLoggerProvider(pairingSource);
        dependencyProvider = loggerProvider;
        // createTaskDependencies casts this to RingingDeviceInfo, so it must stay that type.
        ringingDeviceInfoProvider = new RingingDeviceInfo(executorProvider);
    }

    /**
     * Builds a new ValidatorImpl on every call. get() is called more than once on the executor,
     * logger, ring-info and BLE config providers, so whether those pieces are shared depends on
     * the providers.
     */
    final ValidatorImpl createTaskDependencies() {
        DependencyProvider cqlProvider = this.bleClientProvider;
        DependencyProvider channelProvider = this.channelProvider;
        DependencyProvider executor = this.executorProvider;
        DependencyProvider logger = this.loggerProvider;
        
        FlagStoreHolder toolkit = new FlagStoreHolder(
            this.sharedLimitsProvider,
            cqlProvider,
            channelProvider,
            executor,
            logger
        );
        
        // This cast requires loggerProvider to be the TestLoggerProvider that the constructor
        // assigns.
        TestLoggerProvider loggerFactory = (TestLoggerProvider) logger;
        CallbackWrapper loggingCallback = loggerFactory.get();
        ToolkitHolder toolkitHolder = new ToolkitHolder((Object) toolkit, (Object) loggingCallback, (byte[]) null);
        
        ListenerRegistry crypto = (ListenerRegistry) this.listenerRegistryProvider.get();
        BleClient bleClient = (BleClient) cqlProvider.get();
        DependencyProvider ringingInfo = this.ringingDeviceInfoProvider;
        RingingDeviceInfo ringingDeviceInfo = (RingingDeviceInfo) ringingInfo;
        
        // get() is called again below for the ValidatorImpl's DeviceId argument.
        DeviceId ringingDeviceId = ringingDeviceInfo.get();
        DeviceId taskHelper = new DeviceId(executor);
        DependencyProvider bleConfigProvider = this.bleConfigProvider;
        BleConfig config = (BleConfig) bleConfigProvider.get();
        ScheduledExecutor executorService = (ScheduledExecutor) executor.get();
        
        Dependencies taskDependencies = new Dependencies(
            ringingDeviceId, taskHelper, config, executorService
        );
        
        ToolkitHolder channelHolder = new ToolkitHolder(channelProvider, executor);
        Dependencies helper1 = new Dependencies(
            channelProvider, executor, ringingInfo, bleConfigProvider
        );
        ToolkitHolder helper1Holder = new ToolkitHolder((Object) channelHolder, (Object) helper1, (byte[]) null);
        
        DeviceId deviceId = ringingDeviceInfo.get();
        BleConfig bleConfig2 = (BleConfig) bleConfigProvider.get();
        ScheduledExecutor executor2 = (ScheduledExecutor) executor.get();
        ToolkitHolder configHolder = new ToolkitHolder((Object) bleConfig2, (Object) executor2, (char[]) null);
        
        EventLogger eventLogger = new EventLogger(ringingInfo, bleConfigProvider, executor);
        SecureRandom random = new SecureRandom();
        Channel channel = (Channel) channelProvider.get();
        ScheduledExecutor logExecutor = (ScheduledExecutor) executor.get();
        CallbackWrapper finalLogger = loggerFactory.get();
        
        return new ValidatorImpl(
            toolkitHolder,
            crypto,
            bleClient,
            taskDependencies,
            helper1Holder,
            deviceId,
            configHolder,
            eventLogger,
            random,
            logExecutor,
            finalLogger
        );
    }

    final Dependencies createTaskHelper() {
        TestLogger logger = this.pairingRepository;
        // deviceContext.context must hold an Android Context, or the cast throws
        // ClassCastException.
        Context context = (Context) this.deviceContext.context;
        return new Dependencies(logger, context, this.arguments, this.handler);
    }

    final DeviceId createSessionHelper() {
        DependencyProvider executorProvider = this.executorProvider;
        // Wraps the executor provider's ScheduledExecutor in a new DeviceId on each call.
        return new DeviceId((ScheduledExecutor) executorProvider.get());
    }

    /** The validator of this run, as the task factories call it. */
    final ValidatorImpl getValidator() {
        return createTaskDependencies();
    }

    /**
     * Same as getValidator: another alias that builds a new validator on each call.
     */
    final ValidatorImpl operations() {
        return createTaskDependencies();
    }

    final Dependencies getDependencies() {
        return createTaskHelper();
    }

    final DeviceId getDeviceId() {
        return createSessionHelper();
    }

    final Dependencies dependencies() {
        return createTaskHelper();
    }

    final DeviceId deviceId() {
        return createSessionHelper();
    }
}
