/*
 * Only kind 6 is implemented; the kind is fixed at construction and checked on every comparison.
 */
package unnamed;

import android.bluetooth.le.ScanResult;
import java.util.Comparator;

/**
 * Comparator picked by kind. Kind 6 orders scan results by the address of the scanned device, so
 * the hearing aid components of a subsequent pairing come in the same order on every round.
 */
final class IndexedComparator implements Comparator<Object> {
    private final int kind;

    IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 6:
                // Address strings compare lexicographically, so "00:11:22:33:44:55" sorts before
                // "AA:BB:CC:DD:EE:FF"; both arguments must be ScanResults with a device.
                return ((ScanResult) first).getDevice().getAddress()
                    .compareTo(((ScanResult) second).getDevice().getAddress());
            default:
                // Any other kind throws on the first comparison, for example as soon as a sort
                // begins.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
