// Stand-in for kotlin.coroutines.EmptyCoroutineContext (outside library, not rebuilt here).
package unnamed;

/** Holder of the empty coroutine context. */
public final class ffl {
    public static final ffk a = new ffk(null, null);

    private ffl() {}
}
