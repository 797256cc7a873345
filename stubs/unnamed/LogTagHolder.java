// Stand-in for a Flogger MetadataKey constant (outside library, not rebuilt here).
package unnamed;

/** Metadata key attached to log calls with a value (withTag(KEY, 284)); shown after the message. */
public final class LogTagHolder {
    public static final LogTagHolder TAG = new LogTagHolder("tag");
    public static final LogTagHolder tag = TAG;
    public static final LogTagHolder TAG_KEY = TAG;

    final String label;

    private LogTagHolder(String label) {
        this.label = label;
    }
}
