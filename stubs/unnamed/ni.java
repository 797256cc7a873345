// Stand-in for androidx.arch.core SafeIterableMap.Entry (outside library, not rebuilt here).
package unnamed;

/** One entry of a live value's observer map: the observer and its wrapper. */
public final class ni {
    public final Object a;
    public Object b;

    ni(Object key, Object value) {
        this.a = key;
        this.b = value;
    }
}
