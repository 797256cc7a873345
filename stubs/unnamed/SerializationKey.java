// Stand-in for the Play services credential serialization key (outside library, not rebuilt here).
package unnamed;

/**
 * The name under which one credential field is serialized.
 */
public final class SerializationKey {
    public final String name;

    public SerializationKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
