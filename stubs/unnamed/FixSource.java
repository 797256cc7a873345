// Stand-in for the AppDoctor fixer framework (outside library, not rebuilt here).
package unnamed;

/** What triggered a fix request. */
public final class FixSource {
    public final String name;

    public FixSource(String name) {
        this.name = name;
    }
}
