// Stand-in for protobuf-java-util's Durations helper (outside library, not rebuilt here).
package unnamed;

import java.text.ParseException;

/** Builds Duration messages from milliseconds or from their JSON text form ("1.500s"). */
public final class DurationUtils {
    private DurationUtils() {}

    public static DurationValue toDuration(long millis) {
        return DurationValue.of(millis / 1000, (int) (millis % 1000) * 1_000_000);
    }

    /** Parses "[-]seconds[.fraction]s", the JSON form of google.protobuf.Duration. */
    public static DurationValue parse(String value) throws ParseException {
        if (value.isEmpty() || value.charAt(value.length() - 1) != 's') {
            throw new ParseException("Invalid duration string: " + value, 0);
        }
        boolean negative = value.charAt(0) == '-';
        String number = value.substring(negative ? 1 : 0, value.length() - 1);
        String secondsPart = number;
        String fraction = "";
        int point = number.indexOf('.');
        if (point != -1) {
            secondsPart = number.substring(0, point);
            fraction = number.substring(point + 1);
        }
        long seconds;
        try {
            seconds = Long.parseLong(secondsPart);
        } catch (NumberFormatException e) {
            ParseException parseException = new ParseException("Invalid duration string: " + value, 0);
            parseException.initCause(e);
            throw parseException;
        }
        if (seconds < 0) {
            throw new ParseException("Invalid duration string: " + value, 0);
        }
        int nanos = fraction.isEmpty() ? 0 : TimestampFormat.parseNanos(fraction);
        // protobuf-java-util's Durations.parse also throws ParseException when seconds fall
        // outside the Duration range. No range check is made here.
        return negative ? DurationValue.of(-seconds, -nanos) : DurationValue.of(seconds, nanos);
    }
}
