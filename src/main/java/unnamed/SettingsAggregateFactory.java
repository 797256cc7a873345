/*
 * Forwards its seven dependencies in order to the GraphFactory constructor, after a leading 0.
 */
package unnamed;

/** Factory of the startup graph: aggregate of the settings bindings. */
final class SettingsAggregateFactory extends GraphFactory {
    SettingsAggregateFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        super(0, p0, p1, p2, p3, p4, p5, p6);
    }
}
