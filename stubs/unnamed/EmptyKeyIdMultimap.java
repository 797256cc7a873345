// Stand-in for Guava's EmptyImmutableListMultimap (outside library, not rebuilt here).
package unnamed;

/** Holds the shared empty KeyIdMultimap. */
public final class EmptyKeyIdMultimap {
    public static final KeyIdMultimap EMPTY = new KeyIdMultimap(DeviceModelList.EMPTY, 0);

    private EmptyKeyIdMultimap() {
    }
}
