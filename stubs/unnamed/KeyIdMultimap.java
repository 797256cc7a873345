// Stand-in for Guava's ImmutableListMultimap (outside library, not rebuilt here).
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** A multimap that cannot be changed: each key maps to an ImmutableList of its values. */
public class KeyIdMultimap {
    /** Each key with its values, in the order the keys were first put. */
    public final DeviceModelList map;
    private final int size;
    /** The values view, made once by createValues and cached here by callers. */
    public Collection values;

    KeyIdMultimap(DeviceModelList map, int size) {
        this.map = map;
        this.size = size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public int size() {
        return size;
    }

    /** All values, key by key. */
    public IdCollection createValues() {
        class Values extends java.util.AbstractCollection implements IdCollection {
            @Override
            public Iterator iterator() {
                Iterator lists = map.values().iterator();
                return new Iterator() {
                    private Iterator current = java.util.Collections.emptyIterator();

                    @Override
                    public boolean hasNext() {
                        while (!current.hasNext() && lists.hasNext()) {
                            current = ((ImmutableList) lists.next()).iterator();
                        }
                        return current.hasNext();
                    }

                    @Override
                    public Object next() {
                        hasNext();
                        return current.next();
                    }
                };
            }

            @Override
            public int size() {
                return size;
            }
        }
        return new Values();
    }

    @Override
    public boolean equals(Object other) {
        // Only another KeyIdMultimap can be equal here, while Guava's multimaps equal any Multimap
        // with the same asMap.
        return other == this || (other instanceof KeyIdMultimap && map.equals(((KeyIdMultimap) other).map));
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }

    /** Collects values per key; builderMap holds an ImmutableListBuilder per key. */
    public static final class Builder {
        private final Map builders = new LinkedHashMap();

        public Builder() {
        }

        /** The per-key list builders, to add to directly. */
        public Map builderMap() {
            return builders;
        }

        public KeyIdMultimap build() {
            if (builders.isEmpty()) {
                return EmptyKeyIdMultimap.EMPTY;
            }
            DeviceModelListBuilder lists = new DeviceModelListBuilder();
            int size = 0;
            for (Object entry : builders.entrySet()) {
                ImmutableList values = ((ImmutableListBuilder) ((Map.Entry) entry).getValue()).build();
                if (!values.isEmpty()) {
                    lists.put(((Map.Entry) entry).getKey(), values);
                    size += values.size();
                }
            }
            return size == 0 ? EmptyKeyIdMultimap.EMPTY : new KeyIdMultimap(lists.build(), size);
        }
    }
}
