// Stand-in for Play services' Objects/Preconditions helpers and the shrinker's merged static helpers (outside library, not rebuilt here).
package unnamed;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Static helpers merged into one class: null-safe equality for parcel equals(), message builders
 * (text pieces around values; with two values the later value comes first in the text), checks
 * on unboxed enum ints, and a few small Android helpers.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    // ---- Equality and hashing ----

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean objectsEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hashBoolean(boolean value) {
        return Boolean.hashCode(value);
    }

    public static int booleanHashCode(boolean value) {
        return Boolean.hashCode(value);
    }

    // ---- Checks ----

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    /** An unboxed enum value of 0 stands for null; these throw on it as the boxed code would. */
    public static void requireNonNullEnum(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
    }

    public static void checkNotZero(int value) {
        requireNonNullEnum(value);
    }

    public static void checkValid(int value) {
        requireNonNullEnum(value);
    }

    public static void validate(int value) {
        requireNonNullEnum(value);
    }

    public static void verify(int value) {
        requireNonNullEnum(value);
    }

    // ---- Unboxed proto enums (0 = null; values are numbered from 1 or 2 as their callers read them) ----

    /** Maps a stored enum number to its unboxed value, 2 for number 0; a negative number gives 0 (null). */
    public static int fromNumber(int number) {
        return number >= 0 ? number + 2 : 0;
    }

    /** Maps a stored event type number to its unboxed value, 1 for number 0; a negative number gives 0 (null). */
    public static int normalizeEventType(int number) {
        return number >= 0 ? number + 1 : 0;
    }

    public static int toMessageType(int number) {
        return normalizeEventType(number);
    }

    /** Inverse of {@link #fromNumber}; 1 is the unrecognized value, which has no number. */
    public static int toNotificationTypeValue(int value) {
        if (value == 1) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value - 2;
    }

    public static String enumToString(int value) {
        return Integer.toString(value);
    }

    // ---- Messages: text around one value ----

    private static String around(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(Object value, String prefix) {
        return around(value, prefix, "");
    }

    public static String concat(Object value, String prefix, String suffix) {
        return around(value, prefix, suffix);
    }

    public static String concat3(Object value, String prefix, String suffix) {
        return around(value, prefix, suffix);
    }

    public static String concatInt(Object value, String prefix) {
        return around(value, prefix, "");
    }

    public static String withPrefix(Object value, String prefix) {
        return around(value, prefix, "");
    }

    public static String prefixInt(Object value, String prefix) {
        return around(value, prefix, "");
    }

    public static String prefixed(Object value, String prefix) {
        return around(value, prefix, "");
    }

    public static String appendCount(Object value, String prefix) {
        return around(value, prefix, "");
    }

    public static String appendNumber(Object value, String prefix) {
        return around(value, prefix, "");
    }

    public static String appendValue(Object value, String prefix) {
        return around(value, prefix, "");
    }

    public static String describeIndex(Object value, String prefix) {
        return around(value, prefix, "");
    }

    public static String formatMessage(Object value, String prefix) {
        return around(value, prefix, "");
    }

    public static String formatWithCode(Object value, String prefix) {
        return around(value, prefix, "");
    }

    public static String formatByteLabel(Object value, String prefix) {
        return around(value, prefix, "");
    }

    public static String buildErrorMessage(Object value, String prefix) {
        return around(value, prefix, "");
    }

    public static String join(Object value, String prefix) {
        return around(value, prefix, "");
    }

    public static String join(Object value, String prefix, String suffix) {
        return around(value, prefix, suffix);
    }

    public static String surround(Object value, String prefix, String suffix) {
        return around(value, prefix, suffix);
    }

    public static String wrap(Object value, String prefix, String suffix) {
        return around(value, prefix, suffix);
    }

    public static String wrapNumber(Object value, String prefix, String suffix) {
        return around(value, prefix, suffix);
    }

    public static String wrapValue(Object value, String prefix, String suffix) {
        return around(value, prefix, suffix);
    }

    public static String joinParts(Object value, String prefix, String suffix) {
        return around(value, prefix, suffix);
    }

    public static String joinCount(Object value, String prefix, String suffix) {
        return around(value, prefix, suffix);
    }

    public static String buildMessage(Object value, String prefix, String suffix) {
        return around(value, prefix, suffix);
    }

    public static String formatAttempt(Object value, String prefix, String suffix) {
        return around(value, prefix, suffix);
    }

    public static String formatDuration(Object value, String prefix, String suffix) {
        return around(value, prefix, suffix);
    }

    public static String formatIntValue(Object value, String prefix, String suffix) {
        return around(value, prefix, suffix);
    }

    public static String formatLongValue(Object value, String prefix, String suffix) {
        return around(value, prefix, suffix);
    }

    public static String formatValue(Object value, String prefix, String suffix) {
        return around(value, prefix, suffix);
    }

    public static String formatWithCount(Object value, String prefix, String suffix) {
        return around(value, prefix, suffix);
    }

    // ---- Messages: two values; the second value is written first ----

    public static String joinValues(Object later, Object earlier, String first, String middle) {
        return first + earlier + middle + later;
    }

    public static String mismatch(Object later, Object earlier, String first, String middle) {
        return first + earlier + middle + later;
    }

    public static String formatPair(Object later, Object earlier, String first, String middle, String last) {
        return first + earlier + middle + later + last;
    }

    public static String joinCounts(Object later, Object earlier, String first, String middle, String last) {
        return first + earlier + middle + later + last;
    }

    // ---- Parcels ----

    /** Writes an object with no fields (its header only). */
    public static void writeEmpty(Parcel parcel) {
        ParcelReader.finishObjectHeader(parcel, ParcelReader.beginObjectHeader(parcel));
    }

    public static void writeEmptyObject(Parcel parcel) {
        writeEmpty(parcel);
    }

    public static void checkParcel(Parcel parcel) {
        writeEmpty(parcel);
    }

    // ---- Android helpers ----

    /** Reads the Bluetooth device extra of an intent. */
    @SuppressWarnings("deprecation")
    public static <T extends Parcelable> T getParcelableExtra(Intent intent, Class<T> type) {
        if (Build.VERSION.SDK_INT >= 33) {
            return intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, type);
        }
        return type.cast(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
    }

    public static <T extends Parcelable> T getExtraAs(Intent intent, Class<T> type) {
        return getParcelableExtra(intent, type);
    }

    public static <T extends Parcelable> T asType(Intent intent, Class<T> type) {
        return getParcelableExtra(intent, type);
    }

    /** Whether device-protected storage exists on this platform. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static ContentPayload build(ContentInfoBuilder builder) {
        return builder.build();
    }

    /** Builds the dialog described by the params with the given theme. */
    public static AlertDialog createDialog(DialogParams params, int theme) {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context, theme);
        if (params.customTitleView != null) {
            builder.setCustomTitle(params.customTitleView);
        } else {
            builder.setTitle(params.title);
            builder.setIcon(params.icon);
        }
        builder.setAdapter(params.adapter, params.onClickListener);
        builder.setOnKeyListener(params.onKeyListener);
        return builder.create();
    }

    /** Returns the result of a future, waiting through interrupts and restoring the flag after. */
    public static Object getUninterruptibly(Future future) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                } catch (ExecutionException e) {
                    throw CommonUtils.<RuntimeException>rethrow(e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Throws a checked exception past a signature that does not declare it. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
