// Stand-in for Gson's DateTypeAdapter (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/** Writes java.util.Date in the default US date-time format. */
public final class DateAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new ClassTypeFactory(Date.class, new DateAdapter(), 1);

    private DateAdapter() {}

    @Override
    public void write(ObjectValue out, Object value) throws IOException {
        if (value == null) {
            out.writeNull();
            return;
        }
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US);
        synchronized (this) {
            out.value(format.format((Date) value));
        }
    }
}
