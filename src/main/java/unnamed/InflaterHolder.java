/*
 * A Closeable that releases one of two kinds of resource depending on mode. Mode 0 closes a
 * wrapped Closeable and skips it when null, and any other mode ends an Inflater.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Inflater;

public final class InflaterHolder implements Closeable {
    private final int mode;
    public final Object resource;

    public InflaterHolder(int mode) {
        this.mode = mode;
        // true selects nowrap mode, which inflates raw deflate data without the zlib header and
        // checksum.
        this.resource = new Inflater(true);
    }

    public InflaterHolder(Closeable resource, int mode) {
        this.mode = mode;
        this.resource = resource;
    }

    @Override
public final void close() throws IOException {
         int mode = this.mode;
         Object resource = this . resource;
     if (mode == 0){
          if (resource!= null){
            ((Closeable) resource).close();
                                 }}
                   else{
         ((Inflater) resource).end();
         }
                                         }
}
