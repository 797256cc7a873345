// Stand-in for Gson's SqlTypesSupport (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Adapters for java.sql.Date ("MMM d, yyyy"), Time ("hh:mm:ss a") and Timestamp (as a date-time). */
public final class SqlTypeSupport {
    /**
     * This stub's adapters only write; Gson's SQL type adapters also parse these same formats when
     * reading.
     */
    private static final class SqlAdapter extends TypeAdapter {
        private final String pattern;

        SqlAdapter(String pattern) {
            this.pattern = pattern;
        }

        @Override
        public void write(ObjectValue out, Object value) throws IOException {
            if (value == null) {
                out.writeNull();
                return;
            }
            out.value(new SimpleDateFormat(pattern, Locale.US).format((java.util.Date) value));
        }
    }

    public static final TypeAdapterFactory DATE_FACTORY =
            new ClassTypeFactory(java.sql.Date.class, new SqlAdapter("MMM d, yyyy"), 1);
    private static final TypeAdapterFactory TIME_FACTORY =
            new ClassTypeFactory(java.sql.Time.class, new SqlAdapter("hh:mm:ss a"), 1);
    private static final TypeAdapterFactory TIMESTAMP_FACTORY =
            new ClassTypeFactory(java.sql.Timestamp.class, new SqlAdapter("MMM d, yyyy, h:mm:ss a"), 1);

    /** The factories for the three java.sql types. */
    public static final List FACTORIES =
            Collections.unmodifiableList(Arrays.asList(DATE_FACTORY, TIME_FACTORY, TIMESTAMP_FACTORY));

    private SqlTypeSupport() {}
}
