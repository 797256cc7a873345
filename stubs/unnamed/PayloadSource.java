// Stand-in for the Play services Nearby Connections file payload body (outside library, not rebuilt here).
package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

/** The file of a file payload: its descriptor, the file or uri and name it came from, and its size. */
public final class PayloadSource {
    public final File file;
    public final Uri uri;
    public final ParcelFileDescriptor descriptor;
    public final String name;
    public final long size;

    public PayloadSource(File file, Uri uri, ParcelFileDescriptor descriptor, String name, long size) {
        this.file = file;
        this.uri = uri;
        this.descriptor = descriptor;
        this.name = name;
        this.size = size;
    }
}
