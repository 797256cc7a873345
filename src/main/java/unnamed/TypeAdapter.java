/*
 * Base for adapters that write a value to an ObjectValue. nullSafe wraps an adapter in
 * NullSafeAdapter, returning one that is already a NullSafeAdapter unchanged, so wrapping never
 * nests.
 */
package unnamed;

import java.io.IOException;

public abstract class TypeAdapter
{
    public TypeAdapter() {
    }
    
    public final TypeAdapter nullSafe() {
        if (!(this instanceof NullSafeAdapter)) {
            return new NullSafeAdapter(this);
        }
        return this;
    }
    
    public abstract void write(final ObjectValue p0, final Object p1) throws IOException;
    
    public TypeAdapter(final int i) {
    }
}
