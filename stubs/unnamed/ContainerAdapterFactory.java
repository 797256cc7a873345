// Stand-in for Gson's CollectionTypeAdapterFactory and MapTypeAdapterFactory (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

/** Kind 1: collections as JSON arrays; kind 0: maps as JSON objects (keys by their string form). */
public final class ContainerAdapterFactory extends TypeAdapter implements TypeAdapterFactory {
    final ConstructorRegistry constructors;
    private final int kind;

    public ContainerAdapterFactory(ConstructorRegistry constructors, int kind) {
        this.constructors = constructors;
        this.kind = kind;
    }

    @Override
    public TypeAdapter create(JsonCodec context, TypeRef type) {
        Class container = kind == 1 ? Collection.class : Map.class;
        // Unlike Gson, which builds an adapter per element or value type, this stub returns itself
        // for any match and never uses constructors.
        return container.isAssignableFrom(type.getRawType()) ? this : null;
    }

    @Override
    public void write(ObjectValue out, Object value) throws IOException {
        if (value == null) {
            out.writeNull();
        } else if (kind == 1) {
            out.beginArray();
            for (Object element : (Collection) value) {
                JsonAdapters.writeValue(out, element);
            }
            out.endArray();
        } else {
            out.beginObject();
            for (Object entry : ((Map) value).entrySet()) {
                out.name(String.valueOf(((Map.Entry) entry).getKey()));
                JsonAdapters.writeValue(out, ((Map.Entry) entry).getValue());
            }
            out.endObject();
        }
    }
}
