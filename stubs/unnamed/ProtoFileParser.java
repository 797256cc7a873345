// Stand-in for the MobStore file-storage library (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Opener that parses a file as one proto message of the default instance's type. */
public final class ProtoFileParser implements FileStorage.Opener {
    private final GeneratedMessageBase defaultInstance;

    private ProtoFileParser(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    public static ProtoFileParser of(GeneratedMessageBase defaultInstance) {
        return new ProtoFileParser(defaultInstance);
    }

    @Override
    public Object open(InputStream in) throws IOException {
        return GeneratedMessageBase.parseFrom(defaultInstance, FileStorage.readAll(in));
    }
}
