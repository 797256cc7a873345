// Stand-in for the aplos chart library's per-position entry group (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The chart entries that share one domain position. */
public class EntryGroup {
    public final List<Object> entries = new ArrayList<>();

    public EntryGroup() {
    }
}
