/*
 * Produces the battery config by resolving the component's optional value against a
 * ServiceFactory(6) provider, whose default has battery monitoring disabled.
 */
package unnamed;

public final class TaskProvider implements Factory {

    private final DependencyProvider provider;

    public TaskProvider(DependencyProvider dependencyProvider) {
        this.provider = dependencyProvider;
    }

    @Override
    public final BatteryConfigImpl get() {
        ComponentProvider provider = (ComponentProvider)this.provider;
        OptionalValue optional = provider.get();
        Provider provider2 = new ServiceFactory(6);
        BatteryConfigImpl batteryConfigImpl = (BatteryConfigImpl)ExtensionProvider.resolve(optional, provider2);
        // getClass turns a null result into an immediate NullPointerException.
        batteryConfigImpl.getClass();
        return batteryConfigImpl;
    }
}
