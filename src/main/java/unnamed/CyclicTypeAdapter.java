/*
 * Placeholder adapter for a type whose adapter depends on itself. The public adapter field is
 * filled in later, and every write and getDelegate call forwards to it, failing with
 * IllegalStateException while it is still null.
 */
package unnamed;

import java.io.IOException;

final class CyclicTypeAdapter extends DelegatingAdapter
{
    public TypeAdapter adapter;
    
    public CyclicTypeAdapter() {
        this.adapter = null;
    }
    
    private final TypeAdapter resolveAdapter() {
        final TypeAdapter adapter = this.adapter;
        if (adapter != null) {
            return adapter;
        }
        throw new IllegalStateException("Adapter for type with cyclic dependency has been used before dependency has been resolved");
    }
    
    @Override
    public final TypeAdapter getDelegate() {
        return this.resolveAdapter();
    }
    
    @Override
    public final void write(final ObjectValue objectValue, final Object o) throws IOException {
        this.resolveAdapter().write(objectValue, o);
    }
}
