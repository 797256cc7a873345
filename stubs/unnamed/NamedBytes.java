// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Snapshot bytes of one store, kept per key and ordered by store name. */
public final class NamedBytes implements Comparable<Object> {
    public final String name;
    public volatile byte[] bytes;

    public NamedBytes(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
    }

    public static void update(NamedBytes entry, byte[] bytes) {
        entry.bytes = bytes;
    }

    /** Compares by name with another entry or with a bare store name. */
    @Override
    public int compareTo(Object other) {
        String otherName = other instanceof NamedBytes ? ((NamedBytes) other).name : (String) other;
        return name.compareTo(otherName);
    }
}
