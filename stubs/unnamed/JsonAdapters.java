// Stand-in for Gson's JsonElement type adapter and its runtime-type dispatch (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;
import java.util.Map;

/** Writes a JSON tree (objects, arrays, scalars, null), and any value through the first factory that takes its type. */
public final class JsonAdapters extends TypeAdapter {
    public static final JsonAdapters INSTANCE = new JsonAdapters();

    private JsonAdapters() {}

    @Override
    public void write(ObjectValue out, Object value) throws IOException {
        if (value == null || value instanceof JsonNull) {
            out.writeNull();
        } else if (value instanceof JsonScalar) {
            Object scalar = ((JsonScalar) value).value;
            if (scalar instanceof Boolean) {
                out.value((Boolean) scalar);
            } else if (scalar instanceof Number) {
                out.value((Number) scalar);
            } else {
                out.value((String) scalar);
            }
        } else if (value instanceof JsonArrayValue) {
            out.beginArray();
            for (Object element : (JsonArrayValue) value) {
                write(out, element);
            }
            out.endArray();
        } else if (value instanceof JsonObjectWrapper) {
            out.beginObject();
            for (Object entry : ((JsonObjectWrapper) value).tree.entrySet()) {
                out.name((String) ((Map.Entry) entry).getKey());
                write(out, ((Map.Entry) entry).getValue());
            }
            out.endObject();
        } else {
            throw new IllegalArgumentException("Couldn't write " + value.getClass());
        }
    }

    /** Writes value with the adapter of its runtime type, as the codec's factories choose it. */
    static void writeValue(ObjectValue out, Object value) throws IOException {
        if (value == null) {
            out.writeNull();
            return;
        }
        TypeRef type = new TypeRef(value.getClass());
        // Searches the factories again on every call, whereas Gson caches the adapter it chose for
        // each type.
        for (Object factory : JsonCodec.FACTORIES) {
            TypeAdapter adapter = ((TypeAdapterFactory) factory).create(JsonCodec.DEFAULT_INSTANCE, type);
            if (adapter != null) {
                adapter.write(out, value);
                return;
            }
        }
        throw new IllegalArgumentException("No adapter for " + value.getClass());
    }
}
