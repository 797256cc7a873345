// Stand-in for the MobStore file-storage library (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;

/** Monitor told after each write of a monitored stream, and when it closes. */
public interface OutputListener {
    void onWrite();

    void close() throws IOException;
}
