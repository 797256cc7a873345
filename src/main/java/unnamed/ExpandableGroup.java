/*
 * Mutable holder for one section of a list; the constructor takes a String key, and expanded
 * starts as false.
 */
package unnamed;

import java.util.List;

/** A collapsible section of the device's test list: its key (the section title) and its test items. */
public final class ExpandableGroup {
    public final Object key;
    public final List items;
    public boolean expanded;

    public ExpandableGroup(String key, List items) {
        this.key = key;
        this.items = items;
    }
}
