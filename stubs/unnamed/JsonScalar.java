// Stand-in for Gson's JsonPrimitive (outside library, not rebuilt here).
package unnamed;

import java.util.Objects;

/** A JSON string, number or boolean in a parsed tree. */
public final class JsonScalar extends JsonWriter {
    final Object value;

    JsonScalar(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Unlike Gson's JsonPrimitive, numbers such as 1 and 1L are unequal here, since the raw
        // values are compared.
        return other instanceof JsonScalar && Objects.equals(value, ((JsonScalar) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
