// Stand-in for the Play services Nearby Connections stream payload body (outside library, not rebuilt here).
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/**
 * The stream of a stream payload: the descriptor it is read from (source) and the input stream
 * made over it once and then kept (dynamicStyleSource).
 */
public final class PayloadStream {
    public final ParcelFileDescriptor source;
    public InputStream dynamicStyleSource;

    public PayloadStream(ParcelFileDescriptor source) {
        this.source = source;
    }
}
