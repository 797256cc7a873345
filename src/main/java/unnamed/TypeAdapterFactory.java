/*
 * Produces a TypeAdapter for the given type, with the JsonCodec passed in as context.
 */
package unnamed;

public interface TypeAdapterFactory
{
	TypeAdapter create(JsonCodec context, TypeRef type);
}
