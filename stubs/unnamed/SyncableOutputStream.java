// Stand-in for the MobStore file-storage library (outside library, not rebuilt here).
package unnamed;

import java.io.FileOutputStream;

/** Last stream of a write chain: a file stream exposed so a writer can sync it to disk. */
public final class SyncableOutputStream extends CompatOutputStream {
    public final FileOutputStream fileStream;

    public SyncableOutputStream(FileOutputStream fileStream) {
        super(fileStream);
        this.fileStream = fileStream;
    }
}
