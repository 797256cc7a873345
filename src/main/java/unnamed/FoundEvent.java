/*
 * Wraps a scan result together with the component filter whose EID it matched.
 */
package unnamed;

import android.bluetooth.le.ScanResult;

/**
 * A scan-by-EID hit: the advertisement found (the hit itself, as the scan's result) and the
 * component filter its EID belongs to.
 */
public final class FoundEvent extends ScanResultWrapper {
    public final ScanResultWrapper session;
    public final ComponentFilter filter;

    public FoundEvent(ScanResult scanResult, ComponentFilter filter) {
        super(scanResult);
        // session refers back to this object, so readers of session get the same wrapper that
        // holds the scan result.
        this.session = this;
        this.filter = filter;
    }
}
