// Stand-in for Guava's CharMatcher (outside library, not rebuilt here).
package unnamed;

/** Decides for each char whether it matches. */
public abstract class dee {
    protected dee() {
    }

    public abstract boolean matches(char c);

    /** Index of the first matching char at or after start, or -1. */
    public int indexIn(CharSequence sequence, int start) {
        // Start is unchecked here; Guava throws when it lies outside 0 to length.
        for (int i = start; i < sequence.length(); i++) {
            if (matches(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }
}
