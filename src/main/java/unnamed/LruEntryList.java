/*
 * Tracks Node entries linked from head to tail and delegates key lookups to a HashBucket sentinel.
 */
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

public final class LruEntryList {
    public final HashBucket sentinel = new HashBucket(null);
    public Node head;
    public Node tail;

    /**
     * The head node counts as eldest; an empty list throws instead of returning null.
     */
    public final Map.Entry getEldest() {
        Node entry = this.head;
        if (entry == null) {
            throw new NoSuchElementException("Collection is empty.");
        } else {
            return entry;
        }
    }

    public final boolean containsKey(Object key) {
        if (key == null) throw new NullPointerException();
        return this.sentinel.containsKey(key);
    }

}
