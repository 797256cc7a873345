package unnamed;

import android.bluetooth.le.ScanResult;

/** The advertisement of a tag that a scan of the tag library found. */
public final class ScanResultWrapper {
    public final ScanResult scanResult;

    public ScanResultWrapper(ScanResult scanResult) {
        this.scanResult = scanResult;
    }
}
