// Stand-in for Gson's TypeToken (outside library, not rebuilt here).
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** A Java type and its raw class, as adapter factories receive it. */
public final class TypeRef {
    private final Type type;
    private final Class rawType;

    public TypeRef(Type type) {
        this.type = type;
        this.rawType = rawTypeOf(type);
    }

    private static Class rawTypeOf(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return java.lang.reflect.Array.newInstance(
                    rawTypeOf(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        // Wildcard types give Object here, where Gson uses the raw class of the upper bound. Other
        // unknown Type kinds also give Object here, where Gson throws.
        return Object.class;
    }

    public Type getType() {
        return type;
    }

    public Class getRawType() {
        return rawType;
    }
}
