/*
 * Produces the IntegrationTestItem config by resolving the component's optional value against a
 * ServiceFactory(4) provider. That provider builds a config with URL auto-sanitization turned off.
 */
package unnamed;

public final class ExecutorProvider implements Factory {

    private final DependencyProvider provider;

    public ExecutorProvider(DependencyProvider dependencyProvider) {
        this.provider = dependencyProvider;
    }

    @Override
    public final IntegrationTestItem get() {
        ComponentProvider provider = (ComponentProvider)this.provider;
        OptionalValue optional = provider.get();
        Provider provider2 = new ServiceFactory(4);
        IntegrationTestItem integrationTestItem = (IntegrationTestItem)ExtensionProvider.resolve(optional, provider2);
        // getClass turns a null result into an immediate NullPointerException.
        integrationTestItem.getClass();
        return integrationTestItem;
    }
}
