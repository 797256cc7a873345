// Stand-in for Guava's CharMatcher.is(char) (outside library, not rebuilt here).
package unnamed;

/** Matches exactly one char. */
public final class deb extends dee {
    private final char match;

    public deb(char match) {
        this.match = match;
    }

    @Override
    public boolean matches(char c) {
        return c == match;
    }

    @Override
    public String toString() {
        return "CharMatcher.is('" + match + "')";
    }
}
