// Stand-in for the combiner of Guava's toImmutableMap collector (outside library, not rebuilt here).
package unnamed;

import java.util.function.BinaryOperator;

/** Combines two DeviceModelListBuilders of a parallel collect. */
public final class dig implements BinaryOperator {
    private final int kind;

    public dig(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        return ((DeviceModelListBuilder) first).combine((DeviceModelListBuilder) second);
    }
}
