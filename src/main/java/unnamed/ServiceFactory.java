/*
 * Provider of default objects chosen by id. Ids 0 to 2 give recorders, and 3, 4, 5, 6, 8 and 9
 * give configs, most of them disabled. Id 7 gives a task queue, and any other id gives a default
 * network config. Each call constructs or builds a fresh object; nothing is cached in this class.
 */
package unnamed;

public final class ServiceFactory implements Provider {

    private final int id;

    public ServiceFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object get() {
        int id = this.id;
        switch (id) {
            case 0:
                return new FileRecorder(null);
            case 1:
                return new ThreadRecorder(null);
            case 2:
                return new NetworkRecorder(null);
            case 3:
                return ServiceConfig.builder().build();
            case 4:
                IntegrationTestItemBuilder testItemBuilder = IntegrationTestItem.builder();
                // Id 4's config has URL auto-sanitization turned off.
                testItemBuilder.setUrlAutoSanitization(false);
                return testItemBuilder.buildConfig();
            case 5:
                ConfigBuilder configBuilder = Config.builder();
                configBuilder.setEnabled(false);
                return configBuilder.build();
            case 6:
                BatteryConfigBuilder createBuilder = BatteryConfigImpl.createBuilder();
                createBuilder.setEnabled(false);
                return createBuilder.build();
            case 7:
                // Task queue built with options value 0.
                TaskQueueOptions taskQueueOptions = new TaskQueueOptions(0);
                return new TaskQueue(taskQueueOptions);
            case 8:
                MemoryConfigBuilder memoryConfigBuilder = MemoryConfig.builder();
                memoryConfigBuilder.setEnabled(false);
                return memoryConfigBuilder.build();
            case 9:
                return new ExecutorConfig(null);
            // Any id outside 0 to 9, including negative ones, lands here.
            default:
                return NetworkConfig.builder().build();
        }
    }
}
