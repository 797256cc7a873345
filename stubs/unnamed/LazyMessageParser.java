// Stand-in for protobuf-lite's DefaultInstanceBasedParser (outside library, not rebuilt here).
package unnamed;

/** Parser that builds new messages of its default instance's type. */
public final class LazyMessageParser implements MessageParser {
    private final GeneratedMessageBase defaultInstance;

    public LazyMessageParser(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public GeneratedMessageBase parseFrom(byte[] bytes) {
        return GeneratedMessageBase.parseFrom(defaultInstance, bytes);
    }

    @Override
    public GeneratedMessageBase parseFrom(byte[] bytes, ExtensionRegistry registry) {
        // The registry is ignored, while protobuf's parser uses it to resolve extension fields.
        return parseFrom(bytes);
    }
}
