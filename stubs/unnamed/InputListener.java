// Stand-in for the MobStore file-storage library (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;

/** Monitor told after each read of a monitored stream, and when it closes. */
public interface InputListener {
    void onRead();

    void close() throws IOException;
}
