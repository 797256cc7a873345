// Stand-in for kotlin.Lazy (outside library, not rebuilt here).
package unnamed;

/** A value computed on first use; get() and a() are the other names callers use for getValue(). */
public interface LazyValue {
    Object getValue();

    default Object get() {
        return getValue();
    }

    default Object a() {
        return getValue();
    }
}
