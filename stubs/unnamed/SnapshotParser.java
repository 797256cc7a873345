// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Opener parsing a shared snapshot file; when validating, a snapshot without a config name is rejected. */
public final class SnapshotParser implements FileStorage.Opener {
    private final boolean validate;

    public SnapshotParser(boolean validate) {
        this.validate = validate;
    }

    @Override
    public Object open(InputStream in) throws IOException {
        SharedSnapshot snapshot = (SharedSnapshot) GeneratedMessageBase.parseFrom(SharedSnapshot.DEFAULT, FileStorage.readAll(in));
        if (validate && snapshot.config_.isEmpty()) {
            throw new ProtoParseException("Shared snapshot has no config name");
        }
        return snapshot;
    }
}
