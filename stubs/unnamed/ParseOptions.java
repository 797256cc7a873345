// Stand-in for the options of the JSON text parser (outside library, not rebuilt here).
package unnamed;

/** Limits for parsing JSON text; DEFAULT allows 255 levels of nesting. */
public final class ParseOptions {
    public static final ParseOptions DEFAULT = new ParseOptions(255);

    final int maxDepth;

    ParseOptions(int maxDepth) {
        this.maxDepth = maxDepth;
    }
}
