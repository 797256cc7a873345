// Stand-in for the MobStore file-storage library (outside library, not rebuilt here).
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Forwarding output stream; array writes go straight to the wrapped stream. */
public class CompatOutputStream extends FilterOutputStream {
    public CompatOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        out.write(bytes, offset, length);
    }
}
