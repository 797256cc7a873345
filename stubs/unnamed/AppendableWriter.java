// Stand-in for Gson's Streams.AppendableWriter (outside library, not rebuilt here).
package unnamed;

import java.io.Writer;

/** A Writer that appends to a StringBuilder. */
public final class AppendableWriter extends Writer {
    private final StringBuilder builder;

    public AppendableWriter(StringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void write(char[] chars, int offset, int length) {
        builder.append(chars, offset, length);
    }

    @Override
    public void write(int c) {
        builder.append((char) c);
    }

    @Override
    public void write(String text, int offset, int length) {
        builder.append(text, offset, offset + length);
    }

    @Override
    public void flush() {}

    @Override
    public void close() {}
}
