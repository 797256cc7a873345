/*
 * Looks the charset up once, at class initialisation; callers must check KANJI_CHARSET for null
 * before using Kanji mode.
 */
package unnamed;

import java.nio.charset.Charset;

/** The Shift_JIS charset that Kanji mode needs, or null where the platform lacks it. */
public final class QrEncodingCharset {
    public static final Charset KANJI_CHARSET = lookUp("Shift_JIS");

    private QrEncodingCharset() {
    }

    private static Charset lookUp(String name) {
        return Charset.isSupported(name) ? Charset.forName(name) : null;
    }
}
