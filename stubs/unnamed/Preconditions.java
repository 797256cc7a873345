// Stand-in for Guava's Preconditions, Verify, Strings and Bytes static helpers (outside library, not rebuilt here).
package unnamed;

/**
 * Argument, state and null checks with lenient %s messages, plus the few string and byte
 * helpers the app calls through the same class.
 */
public class Preconditions {
    protected Preconditions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(lenientFormat(template, args));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void checkState(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalStateException(lenientFormat(template, args));
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** Verify.verify: fails with PreconditionException. */
    public static void verify(boolean expression) {
        if (!expression) {
            throw new PreconditionException();
        }
    }

    /**
     * Fills each %s of the template with the next argument; extra arguments are appended in
     * square brackets.
     */
    public static String lenientFormat(String template, Object... args) {
        template = String.valueOf(template);
        if (args == null) {
            args = new Object[] {"(Object[])null"};
        }
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, start, placeholder).append(toStringLenient(args[i++]));
            start = placeholder + 2;
        }
        builder.append(template, start, template.length());
        if (i < args.length) {
            builder.append(" [").append(toStringLenient(args[i++]));
            while (i < args.length) {
                builder.append(", ").append(toStringLenient(args[i++]));
            }
            builder.append(']');
        }
        return builder.toString();
    }

    private static String toStringLenient(Object value) {
        if (value == null) {
            return "null";
        }
        // Guava also logs a warning when toString throws; this stub only returns the placeholder
        // text.
        try {
            return value.toString();
        } catch (RuntimeException e) {
            return "<" + value.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(value))
                    + " threw " + e.getClass().getName() + ">";
        }
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }

    /** The string repeated count times. */
    public static String repeat(String string, int count) {
        checkArgument(count >= 0, "invalid count: %s", count);
        // Guava throws ArrayIndexOutOfBoundsException when length times count overflows an int;
        // this stub has no such check.
        StringBuilder builder = new StringBuilder(string.length() * count);
        for (int i = 0; i < count; i++) {
            builder.append(string);
        }
        return builder.toString();
    }

    /** The arrays joined end to end. */
    public static byte[] concat(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }
        byte[] result = new byte[length];
        int position = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, position, array.length);
            position += array.length;
        }
        return result;
    }

    /** The Bytes of the collection as a byte array, in order. */
    public static byte[] toByteArray(java.util.Collection bytes) {
        Object[] boxed = bytes.toArray();
        byte[] result = new byte[boxed.length];
        for (int i = 0; i < boxed.length; i++) {
            result[i] = ((Number) checkNotNull(boxed[i])).byteValue();
        }
        return result;
    }

    /** The value read as unsigned 32 bits, modulo the divisor (read as unsigned too). */
    public static int truncateToBits(int value, int divisor) {
        return Integer.remainderUnsigned(value, divisor);
    }

    /** A computed variance that rounding pushed below zero reads as zero. */
    public static double ensureNonNegative(double value) {
        checkArgument(!Double.isNaN(value));
        return Math.max(value, 0.0);
    }
}
