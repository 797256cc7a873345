/*
 * Turns each section name and item list from the fragment's grouping into an ExpandableGroup. It
 * takes the group's expanded flag from defaults by name and appends the group to the fragment's
 * pendingResults.
 */
package unnamed;

import java.util.function.BiConsumer;

/** BiConsumer implementation that merges the updated information into the new result list. */
public final class TestStateAccumulator implements BiConsumer<Object, Object> {

    public final TestDeviceFragment fragment;
    public final DeviceModelList defaults;

    public TestStateAccumulator(final TestDeviceFragment fragment,
                                final DeviceModelList defaults) {
        this.fragment = fragment;
        this.defaults = defaults;
    }

    @Override
    public void accept(Object sectionKey, Object sectionItems) {
        String sectionName = (String) sectionKey;
        ImmutableList newItems = (ImmutableList) sectionItems;
        ExpandableGroup newGroup = new ExpandableGroup(sectionName, newItems);
        // A name missing from defaults starts collapsed.
        newGroup.expanded = (Boolean) defaults.getOrDefault(sectionName, false);
        fragment.pendingResults.add(newGroup);
    }
}
