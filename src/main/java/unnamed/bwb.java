/*
 * Filters stream elements for a single kind, 7, which matches a group by its key.
 */
package unnamed;

import java.util.function.Predicate;

/** Stream filter; kind 7 matches the section of the test list whose key is the tapped header's title. */
public final class bwb implements Predicate {
    private final Object value;
    private final int kind;

    public bwb(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public boolean test(Object element) {
        switch (kind) {
            case 7:
                // The element must be an ExpandableGroup and the value a GroupHeader; the key and
                // the title are compared with equals.
                return ((ExpandableGroup) element).key.equals(((GroupHeader) value).title);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
