// Stand-in for Gson's ReflectiveTypeAdapterFactory (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Last factory: writes any other object as a JSON object of its (non-excluded, non-null) fields, superclasses included. */
public final class ReflectiveAdapterFactory implements TypeAdapterFactory {
    final ConstructorRegistry constructors;
    final int version;
    private final ExclusionFilter excluder;
    final AnnotationAdapterFactory annotationFactory;
    final List reflectionFilters;

    public ReflectiveAdapterFactory(ConstructorRegistry constructors, int version, ExclusionFilter excluder,
            AnnotationAdapterFactory annotationFactory, List reflectionFilters) {
        this.constructors = constructors;
        this.version = version;
        this.excluder = excluder;
        this.annotationFactory = annotationFactory;
        this.reflectionFilters = reflectionFilters;
    }

    @Override
    public TypeAdapter create(JsonCodec context, TypeRef type) {
        Class raw = type.getRawType();
        if (!Object.class.isAssignableFrom(raw) || raw.isInterface() || raw.isPrimitive()) {
            return null;
        }
        List<Field> fields = new ArrayList<>();
        for (Class c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Only the excluder filters fields here; the constructors, version, annotation
                // factory and reflection filters go unused.
                if (!excluder.excludesField(field)) {
                    fields.add(field);
                }
            }
        }
        return new FieldsAdapter(fields);
    }

    private static final class FieldsAdapter extends TypeAdapter {
        private final List<Field> fields;

        FieldsAdapter(List<Field> fields) {
            this.fields = fields;
        }

        @Override
        public void write(ObjectValue out, Object value) throws IOException {
            if (value == null) {
                out.writeNull();
                return;
            }
            out.beginObject();
            for (Field field : fields) {
                Object fieldValue;
                try {
                    field.setAccessible(true);
                    fieldValue = field.get(value);
                } catch (IllegalAccessException | RuntimeException e) {
                    throw new IllegalStateException("Cannot read field " + field, e);
                }
                // Null fields are always dropped, unlike Gson, which writes them when
                // serializeNulls is set.
                if (fieldValue != null) {
                    // Plain Java field name, unlike Gson, which takes @SerializedName or the
                    // naming policy.
                    out.name(field.getName());
                    JsonAdapters.writeValue(out, fieldValue);
                }
            }
            out.endObject();
        }
    }
}
