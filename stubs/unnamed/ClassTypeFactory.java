// Stand-in for Gson's TypeAdapters.newFactory(Class, TypeAdapter) (outside library, not rebuilt here).
package unnamed;

/** Factory that gives one adapter for exactly one class (kind 1) or for the class and its subclasses (kind 2). */
public final class ClassTypeFactory implements TypeAdapterFactory {
    private final Class type;
    private final TypeAdapter adapter;
    private final int kind;

    public ClassTypeFactory(Class type, TypeAdapter adapter, int kind) {
        this.type = type;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public TypeAdapter create(JsonCodec context, TypeRef typeRef) {
        Class raw = typeRef.getRawType();
        // Kind 2 returns the bare adapter; Gson wraps it to check read values' type.
        boolean matches = kind == 2 ? type.isAssignableFrom(raw) : raw == type;
        return matches ? adapter : null;
    }

    @Override
    public String toString() {
        return "Factory[type=" + type.getName() + ",adapter=" + adapter + "]";
    }
}
