/*
 * Only one kind is handled; any other kind constructs fine but throws on the first test call.
 */
package unnamed;

import java.util.function.Predicate;

/** Stream filters picked by kind: 0 keeps non-empty byte arrays (advertisement data that was found). */
public final class ScanDataPredicate implements Predicate {
    private final int kind;

    public ScanDataPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 0:
                // A null value throws NullPointerException when its length is read.
                return ((byte[]) value).length != 0;
            default:
                throw new IllegalStateException("Unknown predicate kind " + kind);
        }
    }
}
