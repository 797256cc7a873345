/*
 * JSON node whose equals and hashCode both throw NullPointerException on every call.
 */
package unnamed;

public final class JsonDisabled extends JsonWriter
{
    @Override
    public final boolean equals(final Object o) {
        throw null;
    }
    
    @Override
    public final int hashCode() {
        throw null;
    }
}
