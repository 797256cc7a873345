// Stand-in for Guava's ImmutableSet.toImmutableSet() collector (outside library, not rebuilt here).
package unnamed;

import java.util.stream.Collector;

/** Collector of a stream into a ComponentSet; TO_SET and SET_COLLECTOR are the same one. */
public final class ComponentCollectors {
    public static final Collector TO_SET = Collector.of(
            ComponentSetBuilder::new,
            (builder, element) -> builder.add(element),
            (first, second) -> {
                for (Object element : second.build()) {
                    first.add(element);
                }
                return first;
            },
            builder -> builder.build());
    public static final Collector SET_COLLECTOR = TO_SET;

    private ComponentCollectors() {
    }
}
