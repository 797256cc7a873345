// Stand-in for Gson's LinkedTreeMap (outside library, not rebuilt here).
package unnamed;

import java.util.Comparator;
import java.util.LinkedHashMap;

/** Map of JSON object members in insertion order; keys must be comparable, null values optional. */
public final class OrderedTreeMap extends LinkedHashMap {
    /** Natural ordering of Comparable keys. */
    public static final Comparator NATURAL_ORDER = (a, b) -> ((Comparable) a).compareTo(b);

    /**
     * Only compared with NATURAL_ORDER; keys are matched by equals and hashCode, not by this
     * comparator as in Gson.
     */
    private final Comparator comparator;
    private final boolean allowNullValues;

    public OrderedTreeMap(Comparator comparator, boolean allowNullValues) {
        this.comparator = comparator;
        this.allowNullValues = allowNullValues;
    }

    @Override
    public Object put(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        if (value == null && !allowNullValues) {
            throw new NullPointerException("value == null");
        }
        if (comparator == NATURAL_ORDER && !(key instanceof Comparable)) {
            throw new ClassCastException(key.getClass().getName() + " is not Comparable");
        }
        return super.put(key, value);
    }
}
