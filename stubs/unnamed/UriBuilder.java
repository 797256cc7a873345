// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/** Builds the file: Uri of a storage file in the app's files folder (or its device-protected one). */
public final class UriBuilder {
    private final Context context;
    private String directory = "";
    private String fileName = "";
    private boolean deviceProtected;

    public UriBuilder(Context context) {
        this.context = context;
    }

    public UriBuilder setDirectory(String directory) {
        check(directory);
        this.directory = directory;
        return this;
    }

    public UriBuilder setFileName(String fileName) {
        check(fileName);
        this.fileName = fileName;
        return this;
    }

    public UriBuilder setDeviceProtected() {
        this.deviceProtected = true;
        return this;
    }

    public Uri build() {
        Context base = context;
        if (deviceProtected && Build.VERSION.SDK_INT >= 24) {
            base = context.createDeviceProtectedStorageContext();
        }
        File file = new File(new File(base.getFilesDir(), directory), fileName);
        return Uri.fromFile(file);
    }

    private static void check(String segment) {
        if (!StorageConstants.PATTERN.matcher(segment).matches()) {
            throw new IllegalArgumentException("Invalid path segment: " + segment);
        }
    }
}
