/*
 * Read-only Map.Entry holding a key and value plus prev and next links and a visited flag for
 * chaining; setValue always throws.
 */
package unnamed;

import java.util.Map;

final class Node implements Map.Entry, EntryMarker {
    private final Object key;
    public final Object value;
    public Node prev;
    public Node next;
    public boolean visited;

    public Node(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Node)) {
            return false;
        }

        Node other = (Node)obj;
        // Two nodes match on equal key and value via AddressUtils.areEqual; links and the visited
        // flag are ignored.
        if(!AddressUtils.areEqual(this.key, other.getKey())) {
            return false;
        } else {
            return AddressUtils.areEqual(this.value, other.getValue());
        }
    }

    @Override
    public final int hashCode() {
        // Combines hashes as key hash times 31 plus value hash; with key hash 2 and value hash 5
        // this gives 67.
        return key.hashCode() * 31 + value.hashCode();
    }

    @Override
    public final String toString() {
        return "Entry(key=" + key + ", value=" + value + ")";
    }
}
