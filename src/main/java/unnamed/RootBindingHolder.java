/*
 * Created once at class initialisation; the private constructor prevents instances.
 */
package unnamed;

/** The root binding of the startup graph: the optional override, which is absent. */
final class RootBindingHolder {
    static final DependencyProvider INSTANCE = (DependencyProvider) SourceHolder.of(AbsentValue.INSTANCE);

    private RootBindingHolder() {}
}
