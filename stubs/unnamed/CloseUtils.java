// Stand-in for Kotlin stdlib statics (AutoCloseableKt.closeFinally, EnumEntriesKt.enumEntries) (outside library, not rebuilt here).
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The closing step of Kotlin's use {} blocks and the entries list of an enum. */
public final class CloseUtils {
    private CloseUtils() {}

    /** Closes resource; when the block failed with cause, a close failure is added to it as suppressed. */
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        if (cause == null) {
            try {
                resource.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                // A checked close failure is wrapped here, unlike Kotlin's closeFinally, which
                // throws it unwrapped.
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    public static void closeWithSuppressed(AutoCloseable resource, Throwable cause) {
        closeFinally(resource, cause);
    }

    public static void closeResource(AutoCloseable resource, Throwable cause) {
        closeFinally(resource, cause);
    }

    /** The read-only list of an enum's constants in declaration order. */
    public static List entriesOf(Enum[] values) {
        return Collections.unmodifiableList(Arrays.asList(values.clone()));
    }
}
