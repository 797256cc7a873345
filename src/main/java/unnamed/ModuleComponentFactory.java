/*
 * Hands kind 0 and its six dependencies, in argument order, to GraphFactory without further work.
 */
package unnamed;

/** Factory of the startup graph: component provided by the module from five bindings. */
final class ModuleComponentFactory extends GraphFactory {
    ModuleComponentFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
        super(0, p0, p1, p2, p3, p4, p5);
    }
}
