package unnamed;

/** How the tag library's GATT client connects to a tracker: the time allowed and auto-connect. */
public final class ScanOptions {
    public final int timeoutMillis;
    public final boolean autoConnect;

    ScanOptions(int timeoutMillis, boolean autoConnect) {
        this.timeoutMillis = timeoutMillis;
        this.autoConnect = autoConnect;
    }

    public static ScanOptionsBuilder newBuilder() {
        return new ScanOptionsBuilder();
    }
}
