// Stand-in for protobuf's Parser interface (outside library, not rebuilt here).
package unnamed;

/** Parses the wire-format bytes of one message type. */
public interface MessageParser {
    GeneratedMessageBase parseFrom(byte[] bytes);

    GeneratedMessageBase parseFrom(byte[] bytes, ExtensionRegistry registry);
}
