// Stand-in for Gson's JsonAdapterAnnotationTypeAdapterFactory (outside library, not rebuilt here).
package unnamed;

/**
 * Factory for classes that name their own adapter with an annotation. The program declares no
 * such annotated class, so every type goes on to the other factories.
 */
public final class AnnotationAdapterFactory implements TypeAdapterFactory {
    final ConstructorRegistry constructors;

    public AnnotationAdapterFactory(ConstructorRegistry constructors) {
        this.constructors = constructors;
    }

    @Override
    public TypeAdapter create(JsonCodec context, TypeRef type) {
        // Gson returns the adapter named by @JsonAdapter; this stub always returns null.
        return null;
    }
}
