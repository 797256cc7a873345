// Stand-in for Gson's AtomicLong adapter (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

/** Writes an AtomicLong's value with the long adapter. */
public final class AtomicLongAdapter extends TypeAdapter {
    private final TypeAdapter longAdapter;

    public AtomicLongAdapter(TypeAdapter longAdapter) {
        this.longAdapter = longAdapter;
    }

    @Override
    public void write(ObjectValue out, Object value) throws IOException {
        // A null value throws here; Gson's adapter is null-safe and writes JSON null.
        longAdapter.write(out, ((AtomicLong) value).get());
    }
}
