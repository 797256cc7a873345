package unnamed;

import j$.util.Collection$_EL;
import j$.util.function.Function$_CC;

import java.util.function.Function;

/**
 * Shared mapping function; the kind chooses the conversion, and kinds 0 and 2–6 all flatten the
 * components of an entry.
 */
public final class StreamMapper implements Function {
    private final int kind;

    public StreamMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return Collection$_EL.stream(((ComponentCallbackInput) obj).components);
            case 1:
                // Formats the value in hex after a literal "0x0" prefix. For example, 0x1f becomes
                // "0x01f".
                return String.format("0x0%x", (Integer) obj);
            case 2:
                return Collection$_EL.stream(((ComponentCallbackInput) obj).components);
            case 3:
                return Collection$_EL.stream(((ComponentCallbackInput) obj).components);
            case 4:
                return Collection$_EL.stream(((ComponentCallbackInput) obj).components);
            case 5:
                return Collection$_EL.stream(((ComponentCallbackInput) obj).components);
            case 6:
                return Collection$_EL.stream(((ComponentCallbackInput) obj).components);
            case 7:
                return new TestCaseItem((TestResultEntry) obj);
            case 8:
                return ((ResultPair) obj).second;
            case 9:
                return ((ResultPair) obj).first;
            default:
                Object obj2 = ((TestResultEntry) obj).test;
                // Any kind not listed maps every entry to the fixed text "Undefined".
                return "Undefined";
        }
    }

    @Override
    public final java.util.function.Function andThen(java.util.function.Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final java.util.function.Function compose(java.util.function.Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
