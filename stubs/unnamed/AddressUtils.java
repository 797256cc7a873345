// Stand-in for Kotlin stdlib statics merged by R8 with an address formatter (Intrinsics, StringsKt) (outside library, not rebuilt here).
package unnamed;

import java.util.Objects;

/** Kotlin null-safe equality, lateinit failures and string checks, plus the masked device address. */
public final class AddressUtils {
    private AddressUtils() {}

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean matches(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equalsSafe(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static String formatDeviceAddress(Object address) {
        return BluetoothAddressUtils.formatDeviceAddress(address);
    }

    /** StringsKt.trimIndent. */
    public static String trimIndent(String text) {
        return KotlinText.trimIndent(text);
    }

    /** StringsKt.contains (case-sensitive). */
    public static boolean contains(CharSequence text, CharSequence part) {
        return text.toString().contains(part);
    }

    /** StringsKt.isBlank: empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            // Only Character.isWhitespace is checked, so a no-break space counts as content here.
            // Kotlin's isBlank also accepts Character.isSpaceChar and treats such a string as
            // blank.
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
