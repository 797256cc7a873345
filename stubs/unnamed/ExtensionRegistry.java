// Stand-in for protobuf's ExtensionRegistryLite (outside library, not rebuilt here).
package unnamed;

/** Registry of proto extensions; the program only uses the empty one. */
public final class ExtensionRegistry {
    private static final ExtensionRegistry EMPTY = new ExtensionRegistry();

    private ExtensionRegistry() {}

    public static ExtensionRegistry getInstance() {
        return EMPTY;
    }

    public static ExtensionRegistry getDefault() {
        return EMPTY;
    }
}
