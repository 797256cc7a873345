// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Read request parsing a file as one message of the default instance's type. */
public final class ParseRequest implements FileStorage.Opener {
    private final GeneratedMessageBase defaultInstance;

    private ParseRequest(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    public static ParseRequest of(GeneratedMessageBase defaultInstance) {
        return new ParseRequest(defaultInstance);
    }

    @Override
    public Object open(InputStream in) throws IOException {
        return GeneratedMessageBase.parseFrom(defaultInstance, FileStorage.readAll(in));
    }
}
