package unnamed;

import java.util.List;

/** A titled group of test list entries that the list shows expanded or collapsed. */
public final class ExpandableGroup {
    public final Object key;
    public final List items;
    public boolean expanded = false;

    public ExpandableGroup(String key, List items) {
        this.key = key;
        this.items = items;
    }
}
