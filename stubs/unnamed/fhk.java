// Stand-in for Kotlin stdlib statics merged by R8 (Intrinsics, StringsKt) (outside library, not rebuilt here).
package unnamed;

import java.util.Objects;

/** Kotlin null checks, equality and string trimming. */
public final class fhk {
    private fhk() {}

    /** Intrinsics.throwUninitializedPropertyAccessException: a lateinit property was read before it was set. */
    public static void a(String propertyName) {
        // Kotlin throws UninitializedPropertyAccessException with this message instead.
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** Intrinsics.areEqual. */
    public static boolean b(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** StringsKt.trimIndent. */
    public static String d(String text) {
        return KotlinText.trimIndent(text);
    }

    /** StringsKt.trim: the text without leading and trailing whitespace. */
    public static CharSequence e(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        // Character.isWhitespace keeps no-break spaces, which Kotlin's trim also removes.
        while (start <= end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && Character.isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }
}
