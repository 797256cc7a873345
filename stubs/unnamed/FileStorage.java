// Stand-in for the MobStore file-storage library (outside library, not rebuilt here).
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Synchronous file storage: opens file: Uris and hands the stream to an opener. */
public class FileStorage {
    /** Turns an opened stream into a value. */
    public interface Opener {
        Object open(InputStream in) throws IOException;
    }

    /** Reads the file of a file: Uri through the opener; a missing file throws FileNotFoundException. */
    public Object read(Uri uri, Object opener) throws IOException {
        if (!"file".equals(uri.getScheme())) {
            throw new IllegalArgumentException("Scheme must be 'file': " + uri);
        }
        File file = new File(uri.getPath());
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        try (InputStream in = new FileInputStream(file)) {
            return ((Opener) opener).open(in);
        }
    }

    /** Reads all the bytes of a stream. */
    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }
}
