// Stand-in for protobuf's MessageLite interface (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;

/** A protocol message that can be written in the protobuf wire format. */
public interface ProtoMessage {
    int getSerializedSize();

    void writeTo(CodedOutput output) throws IOException;

    byte[] toByteArray();

    /** False once the message is built; a builder copies it before the next write. */
    boolean isMutable();
}
