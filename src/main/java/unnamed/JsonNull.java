/*
 * JSON null node: any two JsonNull objects are equal, and all share one hash code taken from the
 * class.
 */
package unnamed;

public final class JsonNull extends JsonWriter
{
    @Deprecated
    public JsonNull() {
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof JsonNull;
    }
    
    @Override
    public final int hashCode() {
        return JsonNull.class.hashCode();
    }
}
