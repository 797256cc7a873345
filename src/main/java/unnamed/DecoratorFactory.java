/*
 * Startup-graph factory that forwards its single dependency to GraphFactory after the leading 0.
 */
package unnamed;

/** Factory of the startup graph: decorator of the module link binding. */
final class DecoratorFactory extends GraphFactory {
    DecoratorFactory(Object p0) {
        super(0, p0);
    }
}
