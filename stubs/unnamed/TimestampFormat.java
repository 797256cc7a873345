// Stand-in for protobuf-java-util's Timestamps helper (outside library, not rebuilt here).
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/** RFC 3339 pieces for Timestamp messages: the UTC date-time format, fraction parsing and range checks. */
public final class TimestampFormat {
    /** Earliest and latest supported seconds: 0001-01-01T00:00:00Z and 9999-12-31T23:59:59Z. */
    private static final long MIN_SECONDS = -62135596800L;
    private static final long MAX_SECONDS = 253402300799L;

    /** "yyyy-MM-dd'T'HH:mm:ss" in UTC on a proleptic Gregorian calendar, one per thread. */
    public static final ThreadLocal DATE_FORMAT = ThreadLocal.withInitial(() -> {
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.setGregorianChange(new Date(Long.MIN_VALUE));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        format.setCalendar(calendar);
        return format;
    });

    private TimestampFormat() {}

    /** Nanoseconds of a fraction of a second given by up to nine digits ("5" is 500000000). */
    public static int parseNanos(String fraction) throws ParseException {
        if (fraction.isEmpty() || fraction.length() > 9) {
            throw new ParseException("Invalid nanoseconds: " + fraction, 0);
        }
        int result = 0;
        for (int i = 0; i < 9; i++) {
            result *= 10;
            if (i < fraction.length()) {
                char digit = fraction.charAt(i);
                if (digit < '0' || digit > '9') {
                    throw new ParseException("Invalid nanoseconds: " + fraction, 0);
                }
                result += digit - '0';
            }
        }
        return result;
    }

    /** A Timestamp with nanos normalised into [0, 1e9); out of range values throw IllegalArgumentException. */
    public static TimestampValue createTimestamp(long seconds, int nanos) {
        if (nanos <= -1_000_000_000 || nanos >= 1_000_000_000) {
            seconds = Math.addExact(seconds, nanos / 1_000_000_000);
            nanos = nanos % 1_000_000_000;
        }
        if (nanos < 0) {
            nanos += 1_000_000_000;
            seconds = Math.subtractExact(seconds, 1);
        }
        if (seconds < MIN_SECONDS || seconds > MAX_SECONDS) {
            throw new IllegalArgumentException("Timestamp is not valid: seconds " + seconds + ", nanos " + nanos);
        }
        return TimestampValue.of(seconds, nanos);
    }

    /** The Timestamp of a time in milliseconds since the epoch. */
    public static TimestampValue fromMillis(long millis) {
        return createTimestamp(millis / 1000, (int) (millis % 1000) * 1_000_000);
    }
}
