// Stand-in for protobuf's MessageLiteOrBuilder as seen from builders (outside library, not rebuilt here).
package unnamed;

/** Supertype of the proto message builders, as handed to field accessors. */
public interface MessageAccessor {
}
