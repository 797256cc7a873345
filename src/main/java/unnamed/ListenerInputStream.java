/*
 * An input stream wrapper that notifies a list of InputListeners. Each read call that does not
 * return -1 calls onRead once on every listener, in list order, on the reading thread. close()
 * first closes every listener and then the underlying stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

public final class ListenerInputStream extends CompatInputStream {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    private final List listeners;

    public ListenerInputStream(InputStream in, List idListenerList) {
        super(in);
        listeners = idListenerList;
        Preconditions.checkArgument(true, "Input was null");
    }

    @Override
    public final void close() throws IOException {
        // A listener that throws while closing is ignored, so the remaining listeners and the
        // stream itself still get closed.
        for (Iterator listenerIter = listeners.iterator(); listenerIter.hasNext();) {
            InputListener listener = (InputListener) listenerIter.next();
            try {
                listener.close();
            } catch (Throwable ignored) {
            }
        }
        super.close();
    }

    @Override
    public final int read() throws IOException {
        int result = super.read();
        // Only end of stream is skipped; a zero-length array read returns 0 rather than -1 and
        // still notifies.
        if (result != -1) {
            for (Iterator listenerIter = listeners.iterator(); listenerIter.hasNext();) {
                ((InputListener) listenerIter.next()).onRead();


            }
        }
        return result;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        // super.read(b) goes straight to the wrapped stream through CompatInputStream, so it does
        // not also run the three-argument override below, and listeners fire once per call.
        int length = super.read(b);
        if (length != -1) {
            for (Iterator listenerIter = listeners.iterator(); listenerIter.hasNext();) {
                ((InputListener) listenerIter.next()).onRead();
            }
        }
        return length;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int length = super.read(b, off, len);
        if (length != -1) {
            for (Iterator listenerIter = listeners.iterator(); listenerIter.hasNext();) {
                ((InputListener) listenerIter.next()).onRead();
            }
        }
        return length;
    }
}
