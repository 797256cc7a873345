// Stand-in for Gson's NumberTypeAdapter (outside library, not rebuilt here).
package unnamed;

/** Factory for values declared as Number: written as JSON numbers. */
public final class NumberAdapter {
    public static final TypeAdapterFactory FACTORY = newFactory();

    private NumberAdapter() {}

    public static TypeAdapterFactory newFactory() {
        return new ClassTypeFactory(Number.class, BuiltinAdapters.LONG, 1);
    }
}
