/*
 * Posted so that the scan stops when its time is up: running it closes the given FastPairScanner.
 */
package unnamed;

/** Runnable posted when the sandbox scan time is up; kind 6 stops the scanner. */
public final class ScannerRunnable implements Runnable {
    private final FastPairScanner scanner;
    private final int kind;

    public ScannerRunnable(FastPairScanner scanner, int kind) {
        this.scanner = scanner;
        this.kind = kind;
    }

    @Override
    public void run() {
        scanner.close();
    }
}
