// Stand-in for the MobStore file-storage library (outside library, not rebuilt here).
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

/** Last stream of a write chain: a file stream exposed so a writer can sync it to disk. */
public final class SyncableOutputStream extends CompatOutputStream {
    public final FileOutputStream fileStream;

    public SyncableOutputStream(FileOutputStream fileStream) {
        super(fileStream);
        this.fileStream = fileStream;
    }

    /** Flushes and forces the file's bytes to the device. */
    public void sync() throws IOException {
        flush();
        fileStream.getFD().sync();
    }
}
