// Stand-in for Guava's CharMatcher.none() (outside library, not rebuilt here).
package unnamed;

/** Matches no char; a is the shared instance. */
public final class ded extends dee {
    public static final ded a = new ded();

    private ded() {
    }

    @Override
    public boolean matches(char c) {
        return false;
    }

    @Override
    public int indexIn(CharSequence sequence, int start) {
        // Any start gives -1 here; Guava first throws when start is negative or past the length.
        return -1;
    }

    @Override
    public String toString() {
        return "CharMatcher.none()";
    }
}
