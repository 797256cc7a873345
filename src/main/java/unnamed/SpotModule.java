/*
 * Holds only a static logger, created once when the class loads, that the module's tasks share; it
 * cannot be instantiated.
 */
package unnamed;

/** The module of the locator-tag tests: holds the logger of its module tasks. */
final class SpotModule {
    static final ConnectionLogger logger =
        ConnectionLogger.forClassName("com/google/location/nearby/apps/fastpair/validator/module/spot/SpotModule");

    private SpotModule() {
    }
}
