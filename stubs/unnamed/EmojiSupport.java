// Stand-in for androidx.emoji2 EmojiCompat (outside library, not rebuilt here).
package unnamed;

/** The process-wide emoji support; none is set up in this program. */
public final class EmojiSupport {
    private static volatile EmojiSupport instance;

    private EmojiSupport() {
    }

    /** The configured instance; throws when none was set up. */
    public static EmojiSupport get() {
        // Nothing here ever sets instance, so get always throws.
        EmojiSupport current = instance;
        if (current == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return current;
    }
}
