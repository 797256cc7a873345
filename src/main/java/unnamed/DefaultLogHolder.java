/*
 * The logger is created when this class is first initialized, that is, on first access to logger.
 */
package unnamed;

/** Holds the logger of the tag library's beacon data parsing. */
final class DefaultLogHolder {
    static final ConnectionLogger logger = ConnectionLogger.forName(
        "com/google/android/libraries/spot/ble/BeaconData");
}
