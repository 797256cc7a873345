// Stand-in for Gson's ObjectTypeAdapter.FACTORY (outside library, not rebuilt here).
package unnamed;

/** Holder of the Object adapter factory with the default number policy. */
public final class ObjectAdapter {
    public static final TypeAdapterFactory FACTORY = new ObjectAdapterFactory(1);

    private ObjectAdapter() {}
}
