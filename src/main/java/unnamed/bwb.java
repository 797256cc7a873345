package unnamed;

import java.util.function.Predicate;

/** Predicate over the test list's groups (kind 7: the group that a clicked header shows). */
public final class bwb implements Predicate<Object> {
    private final Object value;
    private final int kind;

    public bwb(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public boolean test(Object candidate) {
        switch (kind) {
            default:
                return ((ExpandableGroup) candidate).key.equals(((GroupHeader) value).title);
        }
    }
}
