/*
 * Creates an empty collection or map of the kind picked by an int code fixed at construction, and
 * each create() call returns a new instance.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

public final class CollectionFactory implements InstanceFactory
{
    private final int kind;
    
    public CollectionFactory(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object create() {
        // Codes 0 to 7 each pick one concrete class, and any other code, negatives included, falls
        // through to a TreeMap; for example, new CollectionFactory(9).create() returns an empty
        // TreeMap.
        switch (this.kind) {
            case 7: {
                return new LinkedHashMap();
            }
            case 6: {
                // Kind 6 is the only case built on OrderedTreeMap, with natural ordering and the
                // flag true, whereas JsonObjectWrapper builds the same type with the flag false.
                return new OrderedTreeMap(OrderedTreeMap.NATURAL_ORDER, true);
            }
            case 5: {
                return new ArrayDeque();
            }
            case 4: {
                return new TreeSet();
            }
            case 3: {
                return new LinkedHashSet();
            }
            case 2: {
                return new ConcurrentSkipListMap();
            }
            case 1: {
                return new ArrayList();
            }
            case 0: {
                return new ConcurrentHashMap();
            }
            default: {
                return new TreeMap();
            }
        }
    }
}
