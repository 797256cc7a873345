// Stand-in for Gson's TypeAdapters.newFactory(unboxed, boxed, TypeAdapter) (outside library, not rebuilt here).
package unnamed;

/** Factory that gives one adapter for a primitive type and its boxed class. */
public final class BoxedTypeFactory implements TypeAdapterFactory {
    private final Class unboxed;
    private final Class boxed;
    private final TypeAdapter adapter;

    public BoxedTypeFactory(Class unboxed, Class boxed, TypeAdapter adapter, int kind, Object unused) {
        this.unboxed = unboxed;
        this.boxed = boxed;
        this.adapter = adapter;
    }

    @Override
    public TypeAdapter create(JsonCodec context, TypeRef typeRef) {
        Class raw = typeRef.getRawType();
        return raw == unboxed || raw == boxed ? adapter : null;
    }

    @Override
    public String toString() {
        return "Factory[type=" + boxed.getName() + "+" + unboxed.getName() + ",adapter=" + adapter + "]";
    }
}
