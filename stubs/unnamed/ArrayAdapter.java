// Stand-in for Gson's ArrayTypeAdapter (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;

/** Writes Java arrays as JSON arrays, each element with the adapter of its runtime type. */
public final class ArrayAdapter extends TypeAdapter implements TypeAdapterFactory {
    public static final TypeAdapterFactory FACTORY = new ArrayAdapter();

    private ArrayAdapter() {}

    @Override
    public TypeAdapter create(JsonCodec context, TypeRef type) {
        // One shared adapter serves every array class; Gson's factory builds one per component
        // type.
        return type.getRawType().isArray() ? this : null;
    }

    @Override
    public void write(ObjectValue out, Object value) throws IOException {
        if (value == null) {
            out.writeNull();
            return;
        }
        out.beginArray();
        for (int i = 0, length = Array.getLength(value); i < length; i++) {
            JsonAdapters.writeValue(out, Array.get(value, i));
        }
        out.endArray();
    }
}
