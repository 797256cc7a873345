// Stand-in for Guava's ImmutableList.toImmutableList() collector (outside library, not rebuilt here).
package unnamed;

import java.util.stream.Collector;

/** Collector of a stream into an ImmutableList. */
public final class ListCollectors {
    public static final Collector TO_LIST = Collector.of(
            ImmutableListBuilder::new,
            (builder, element) -> builder.add(element),
            (first, second) -> first.addAll(second.build()),
            builder -> builder.build());

    private ListCollectors() {
    }
}
