// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A file storage backend for one Uri scheme. */
public interface StorageBackend {
    String scheme();

    InputStream openForRead(Uri uri) throws IOException;

    OutputStream openForWrite(Uri uri) throws IOException;
}
