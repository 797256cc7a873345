// Stand-in for the aplos chart library's tick list builder (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects an axis' tick labels in order. */
public final class TickListBuilder {
    public final List items = new ArrayList();
}
