// Stand-in for Gson's Excluder (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Skips what is never serialized: anonymous and local classes (written as null) and static or transient fields. */
public final class ExclusionFilter extends TypeAdapter implements TypeAdapterFactory {
    public static final ExclusionFilter DEFAULT = new ExclusionFilter();

    private ExclusionFilter() {}

    boolean excludesClass(Class type) {
        // Gson's Excluder also requires the class to be non-static, so a static local class is
        // kept there but excluded here.
        return !Enum.class.isAssignableFrom(type) && (type.isAnonymousClass() || type.isLocalClass());
    }

    boolean excludesField(Field field) {
        int modifiers = field.getModifiers();
        return Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                || excludesClass(field.getType());
    }

    @Override
    public TypeAdapter create(JsonCodec context, TypeRef type) {
        return excludesClass(type.getRawType()) ? this : null;
    }

    @Override
    public void write(ObjectValue out, Object value) throws IOException {
        out.writeNull();
    }
}
