/*
 * An immutable pair of settings, each kept twice, as a primitive and as a boxed copy for code that
 * reads plain values; instances come from newBuilder.
 */
package unnamed;

/** How the tag library's GATT client connects to a tracker: the time allowed and auto-connect. */
public final class ScanOptions {
    public final int timeoutMillis;
    public final boolean autoConnect;
    /** The timeout as a value (an Integer), as a chain step reads it. */
    public final Object primary;
    /** The auto-connect setting as a value (a Boolean). */
    public final Object secondary;

    ScanOptions(int timeoutMillis, boolean autoConnect) {
        this.timeoutMillis = timeoutMillis;
        this.autoConnect = autoConnect;
        // Autoboxing gives an Integer here and a Boolean below.
        this.primary = timeoutMillis;
        this.secondary = autoConnect;
    }

    public static ScanOptionsBuilder newBuilder() {
        return new ScanOptionsBuilder();
    }
}
