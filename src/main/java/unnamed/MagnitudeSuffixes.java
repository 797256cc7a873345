/*
 * Suffixes for powers of a thousand, 10^-15 up to 10^12; ZERO_SUFFIX_INDEX marks the unscaled
 * entry.
 */
package unnamed;

import java.util.Arrays;

public final class MagnitudeSuffixes {
    public static final String[] SUFFIXES = {"f", "p", "n", "\u00b5", "m", "", "k", "M", "B", "T"};
    public static final int ZERO_SUFFIX_INDEX = Arrays.asList(SUFFIXES).indexOf("");
}
