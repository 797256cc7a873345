// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.Executor;

/** File helpers of the flag storage. */
public final class ContextUtils {
    private ContextUtils() {}

    /** Whether the stored flag files can be used: the user's storage is unlocked. */
    public static boolean canUseFiles(Context context) {
        return !DirectBootUtils.isLocked(context);
    }

    /** Loads every stored snapshot file (config package to bytes) into the map, on the executor. */
    public static ListenableFuture loadAsync(Context context, SizedMap map, Executor executor) {
        return DeviceTypeValues.submitCallable(() -> {
            Map target = (Map) map;
            File[] files = new File(context.getFilesDir(), "phenotype").listFiles();
            if (files != null) {
                for (File file : files) {
                    String fileName = file.getName();
                    if (fileName.endsWith(".pb")) {
                        try (InputStream in = new FileInputStream(file)) {
                            target.put(fileName.substring(0, fileName.length() - 3), FileStorage.readAll(in));
                        }
                    }
                }
            }
            return target;
        }, executor);
    }

    /** Loads the stored snapshot files synchronously. */
    static Map loadNow(Context context, Map target) throws IOException {
        File[] files = new File(context.getFilesDir(), "phenotype").listFiles();
        if (files != null) {
            for (File file : files) {
                String fileName = file.getName();
                if (fileName.endsWith(".pb")) {
                    try (InputStream in = new FileInputStream(file)) {
                        target.put(fileName.substring(0, fileName.length() - 3), FileStorage.readAll(in));
                    }
                }
            }
        }
        return target;
    }
}
