// Stand-in for Gson's AtomicLongArray adapter (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLongArray;

/** Writes an AtomicLongArray as a JSON array of its values. */
public final class AtomicLongArrayAdapter extends TypeAdapter {
    private final TypeAdapter longAdapter;

    public AtomicLongArrayAdapter(TypeAdapter longAdapter) {
        this.longAdapter = longAdapter;
    }

    @Override
    public void write(ObjectValue out, Object value) throws IOException {
        // A null array throws here; Gson's adapter is null-safe and writes JSON null.
        AtomicLongArray array = (AtomicLongArray) value;
        out.beginArray();
        for (int i = 0; i < array.length(); i++) {
            longAdapter.write(out, array.get(i));
        }
        out.endArray();
    }
}
