// Stand-in for the accumulator of Guava's toImmutableMap collector (outside library, not rebuilt here).
package unnamed;

import java.util.function.BiConsumer;
import java.util.function.Function;

/** Puts keyFunction(element) -> valueFunction(element) into a DeviceModelListBuilder. */
public final class dii implements BiConsumer {
    private final Function keyFunction;
    private final Function valueFunction;

    public dii(Function keyFunction, Function valueFunction) {
        this.keyFunction = keyFunction;
        this.valueFunction = valueFunction;
    }

    @Override
    public void accept(Object builder, Object element) {
        ((DeviceModelListBuilder) builder).put(keyFunction.apply(element), valueFunction.apply(element));
    }
}
