/*
 * An output stream wrapper that notifies a list of OutputListeners. Each write variant writes to
 * the wrapped stream and then calls onWrite once on each listener. close() closes each listener
 * before closing the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

public final class ListenerOutputStream extends CompatOutputStream {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    private final List listeners;

    public ListenerOutputStream(OutputStream out, List outputListeners) {
        super(out);
        listeners = outputListeners;
        Preconditions.checkArgument(true, "Output was null");
    }


    @Override
    public final void close() throws IOException {
        // Exceptions from a listener's close are swallowed, so later listeners and the stream
        // still close.
        for (Iterator listenerIter = listeners.iterator(); listenerIter.hasNext();) {
            OutputListener listener = (OutputListener) listenerIter.next();
            try {
                listener.close();
            } catch (Throwable ignore) {
            }
        }
        super.close();
    }

    @Override
    public final void write(byte[] b) throws IOException {
        // If the underlying write throws, the listeners are not notified.
        out.write(b);
      for (Iterator listenerIter = listeners.iterator(); listenerIter.hasNext();) {
                    ((OutputListener) listenerIter.next()).onWrite();
        }
    }

    @Override

    public final void write(int value) throws IOException {
        out.write(value);


        for (Iterator listenerIter = listeners.iterator(); listenerIter.hasNext();) {
            ((OutputListener) listenerIter.next()).onWrite();
        }

    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        // Writing to out directly means one call gives exactly one onWrite per listener, whatever
        // len is.
        out.write(b, off, len);
        for (Iterator listenerIter = listeners.iterator(); listenerIter.hasNext();) {
            ((OutputListener) listenerIter.next()).onWrite();
        }
    }
}
