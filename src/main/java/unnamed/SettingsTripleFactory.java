/*
 * Forwards its three dependencies in order to GraphFactory, after a leading 0.
 */
package unnamed;

/** Factory of the startup graph: settings built from three bindings. */
final class SettingsTripleFactory extends GraphFactory {
    SettingsTripleFactory(Object p0, Object p1, Object p2) {
        super(0, p0, p1, p2);
    }
}
