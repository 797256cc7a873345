/*
 * A Function whose kind picks the mapping that apply performs. Kinds 0 and 2 to 6 turn a
 * ComponentCallbackInput into a stream of its components, which ValidationCallback uses with
 * flatMap to gather the components of every set. The other kinds format an Integer, wrap a
 * TestResultEntry or read an ExpandableGroup field.
 */
package unnamed;


import java.util.function.Function;

import java.util.function.Function;

public final class StreamMapper implements Function {
    private final int kind;

    public StreamMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return (((ComponentCallbackInput) obj).components).stream();
            case 1:
                // The fixed 0x0 prefix comes before the hex digits, so 5 gives 0x05 and 255 gives
                // 0x0ff.
                return String.format("0x0%x", (Integer) obj);
            case 2:
                return (((ComponentCallbackInput) obj).components).stream();
            case 3:
                return (((ComponentCallbackInput) obj).components).stream();
            case 4:
                return (((ComponentCallbackInput) obj).components).stream();
            case 5:
                return (((ComponentCallbackInput) obj).components).stream();
            case 6:
                return (((ComponentCallbackInput) obj).components).stream();
            case 7:
                return new TestCaseItem((TestResultEntry) obj);
            case 8:
                return ((ExpandableGroup) obj).key;
            case 9:
                return ((ExpandableGroup) obj).expanded;
            // Any other kind returns the constant Undefined.
            default:
                Object obj2 = ((TestResultEntry) obj).test;
                return "Undefined";
        }
    }

    @Override
    public final java.util.function.Function andThen(java.util.function.Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final java.util.function.Function compose(java.util.function.Function function) {
        return Function.super.compose(function);
    }
}
