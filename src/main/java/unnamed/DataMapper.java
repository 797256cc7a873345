/*
 * Callback whose result depends on kind. Kind 19 returns a new set with the captured combination
 * first, followed by the members of the input set. Kind 20 discards the input and returns the
 * captured data.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Chain step; kind 19 adds the captured combination to the combinations found, kind 20
 * hands on the captured ProvisionData once the verification has finished.
 */
public final class DataMapper implements Callback2 {
    private final Object value;
    private final int kind;

    public DataMapper(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 19: {
                // The combination just found, joined to those found after it.
                LinkedHashSet found = new LinkedHashSet();
                found.add(value);
                found.addAll((Set) input);
                return ComponentSet.copyOf(found);
            }
            case 20:
                return (ProvisionData) value;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
