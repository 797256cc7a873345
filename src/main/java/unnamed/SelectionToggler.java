package unnamed;

import java.util.function.Consumer;

/** Consumer implementation that toggles the expanded state of an {@link ExpandableGroup}. */
public final class SelectionToggler implements Consumer<Object> {
    public final TestDeviceFragment fragment;

    public SelectionToggler(final TestDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object group) {
        ExpandableGroup mutableGroup = (ExpandableGroup) group;
        // Flips expanded, then rebuilds the whole list so the change shows.
        mutableGroup.expanded ^= true;
        fragment.updateResultList();
    }
}
