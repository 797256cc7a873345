// Stand-in for the MobStore file-storage library (outside library, not rebuilt here).
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Synchronous file storage: opens a Uri through the backend of its scheme and hands the stream to
 * an opener, or writes bytes to it.
 */
public class FileStorage {
    /** Turns an opened stream into a value. */
    public interface Opener {
        Object open(InputStream in) throws IOException;
    }

    private final List<StorageBackend> backends;

    /** Storage of plain file: Uris. */
    public FileStorage() {
        this(Collections.singletonList(new PlainStorageBackend()));
    }

    /** Storage of the Uri schemes of the given backends; the first backend of a scheme is used. */
    public FileStorage(List backends) {
        this.backends = new ArrayList<StorageBackend>(backends);
    }

    /**
     * Reads the file of the Uri through the opener; a missing file throws FileNotFoundException and
     * a scheme without backend IllegalArgumentException.
     */
    public Object read(Uri uri, Object opener) throws IOException {
        try (InputStream in = backendFor(uri).openForRead(uri)) {
            return ((Opener) opener).open(in);
        }
    }

    /** Replaces the file of the Uri with the bytes. */
    public void write(Uri uri, byte[] bytes) throws IOException {
        try (OutputStream out = backendFor(uri).openForWrite(uri)) {
            out.write(bytes);
        }
    }

    private StorageBackend backendFor(Uri uri) {
        for (StorageBackend backend : backends) {
            if (backend.scheme().equals(uri.getScheme())) {
                return backend;
            }
        }
        throw new IllegalArgumentException("No backend for scheme: " + uri);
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
