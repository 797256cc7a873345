// Stand-in for kotlin.jvm.internal.Ref.IntRef (outside library, not rebuilt here).
package unnamed;

/** A mutable int box, as used by inlined Kotlin counting (groupingBy().eachCount()). */
public final class Counter {
    public int count;

    public Counter(int count) {
        this.count = count;
    }
}
