/*
 * A FilterInputStream whose read(byte[]) goes straight to the wrapped stream instead of through
 * read(byte[], int, int), so a subclass that overrides both sees only one of them run per call.
 */
package unnamed;




import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CompatInputStream extends FilterInputStream {
    public CompatInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        return in.read(bytes);
    }

    @Override
    public final long transferTo(OutputStream out) throws IOException {
        return super.transferTo(out);
    }
}
