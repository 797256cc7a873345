// Stand-in for the aplos chart library's item set following a position (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Items refreshed against the position of {@link #source}; {@link #pending} marks a refresh pass
 * that is scheduled but not yet run.
 */
public class ResponseSet extends ResponseOwner {
    /** Gives the current position as a pair of Doubles (x, y). */
    public interface PositionSource {
        ValuePair position();
    }

    public boolean pending;
    public final List<ResponseItem> items = new ArrayList<>();
    public PositionSource source;
}
