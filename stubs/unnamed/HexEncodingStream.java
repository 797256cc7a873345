// Stand-in for Guava's BaseEncoding.encodingStream(Writer) (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

/** OutputStream that writes two hex digits to the writer for each byte written to it. */
public final class HexEncodingStream extends OutputStream {
    private final HexFormatter formatter;
    private final Writer writer;

    public HexEncodingStream(HexFormatter formatter, Writer writer) {
        this.formatter = formatter;
        this.writer = writer;
    }

    @Override
    public void write(int b) throws IOException {
        formatter.encodeTo(b, writer);
    }

    @Override
    public void flush() throws IOException {
        writer.flush();
    }

    @Override
    public void close() throws IOException {
        writer.close();
    }
}
