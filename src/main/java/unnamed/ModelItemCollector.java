/*
 * Flattens expandable groups into rows appended to one shared list. Mode 0 casts each element to
 * TestCaseItem and appends it. Any other mode appends a GroupHeader built from the group's key and
 * expanded flag. Only for an expanded group does it then map the items with StreamMapper(7) and
 * recurse in mode 0 on the same list.
 */
package unnamed;



import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

/** Data collector used in stream processing. */
public final class ModelItemCollector implements Consumer<Object> {

    private final int mode;
    public final List items;

    public ModelItemCollector(final List items, int mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public void accept(Object object) {
        switch (mode) {
            case 0:
                TestCaseItem item = (TestCaseItem) object;
                items.add(item);
                break;

            default:
                ExpandableGroup group = (ExpandableGroup) object;
                items.add(new GroupHeader((String) group.key, group.expanded));
                if (group.expanded) {
                    ((Collection) group.items).stream()
                            .map(new StreamMapper(7))
                            .forEach(new ModelItemCollector(items, 0));
                }
                break;
        }
    }
}
