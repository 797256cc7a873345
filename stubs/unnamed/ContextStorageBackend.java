// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Backend of android: Uris, whose path is relative to the app's files folder
 * (android://PACKAGE/files/PATH).
 */
public final class ContextStorageBackend implements StorageBackend {
    private final DeviceId contextHolder;

    public ContextStorageBackend(DeviceId contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public String scheme() {
        return "android";
    }

    @Override
    public InputStream openForRead(Uri uri) throws IOException {
        return new FileInputStream(toFile(uri));
    }

    @Override
    public OutputStream openForWrite(Uri uri) throws IOException {
        File file = toFile(uri);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return new FileOutputStream(file);
    }

    /**
     * Unlike the library, which maps each storage area to its folder, this stub ignores the
     * package and puts every path under getFilesDir.
     */
    private File toFile(Uri uri) {
        Context context = (Context) contextHolder.value;
        String path = uri.getPath();
        if (path.startsWith("/files/")) {
            path = path.substring("/files/".length());
        }
        return new File(context.getFilesDir(), path);
    }
}
