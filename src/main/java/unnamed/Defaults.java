/*
 * Holds one constant, DEFAULT_FLAGS, set to 0 in a static initializer.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Defaults {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Charset charset = StandardCharsets.UTF_8;
    }
}
