// Stand-in for Gson's SerializationDelegatingTypeAdapter (outside library, not rebuilt here).
package unnamed;

/** A type adapter that writes through another adapter, which it exposes. */
public abstract class DelegatingAdapter extends TypeAdapter {
    public abstract TypeAdapter getDelegate();
}
