/*
 * Passes its two dependencies to GraphFactory after a leading 0.
 */
package unnamed;

/** Factory of the startup graph: consumer of a set binding. */
final class SetConsumerFactory extends GraphFactory {
    SetConsumerFactory(Object p0, Object p1) {
        super(0, p0, p1);
    }
}
