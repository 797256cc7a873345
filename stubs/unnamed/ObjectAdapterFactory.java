// Stand-in for Gson's ObjectTypeAdapter factory (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;

/** Factory for values declared as Object: writes them with the adapter of their runtime type ({} for a plain Object). */
public final class ObjectAdapterFactory extends TypeAdapter implements TypeAdapterFactory {
    /** How numbers read as Object would be represented (the codec's number policy). */
    final int numberPolicy;

    public ObjectAdapterFactory(int numberPolicy) {
        this.numberPolicy = numberPolicy;
    }

    @Override
    public TypeAdapter create(JsonCodec context, TypeRef type) {
        return type.getRawType() == Object.class ? this : null;
    }

    @Override
    public void write(ObjectValue out, Object value) throws IOException {
        if (value == null) {
            out.writeNull();
        } else if (value.getClass() == Object.class) {
            out.beginObject();
            out.endObject();
        } else {
            JsonAdapters.writeValue(out, value);
        }
    }
}
