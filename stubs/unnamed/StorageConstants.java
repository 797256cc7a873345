// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.util.regex.Pattern;

/** Constants of the storage Uri builder: the allowed characters of a path segment. */
public final class StorageConstants {
    public static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9._-]+");

    private StorageConstants() {}
}
