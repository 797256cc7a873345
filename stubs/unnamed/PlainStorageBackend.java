// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Backend of plain file: Uris. */
public final class PlainStorageBackend implements StorageBackend {
    public PlainStorageBackend() {}

    @Override
    public String scheme() {
        return "file";
    }

    @Override
    public InputStream openForRead(Uri uri) throws IOException {
        return new FileInputStream(new File(uri.getPath()));
    }

    @Override
    public OutputStream openForWrite(Uri uri) throws IOException {
        File file = new File(uri.getPath());
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return new FileOutputStream(file);
    }
}
