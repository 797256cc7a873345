/*
 * A mutable, chainable builder; auto-connect can be turned on but never off again, and each build
 * copies the current values into a new ScanOptions.
 */
package unnamed;

/** Builds ScanOptions: a timeout (30 s unless set) and, when enabled, auto-connect. */
public final class ScanOptionsBuilder {
    private int timeoutMillis = 30000;
    private boolean autoConnect;

    public final ScanOptionsBuilder setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    public final ScanOptionsBuilder enableAutoConnect() {
        this.autoConnect = true;
        return this;
    }

    public final ScanOptions build() {
        return new ScanOptions(timeoutMillis, autoConnect);
    }
}
