// Stand-in for kotlinx.coroutines' ExceptionsConstructorKt (outside library, not rebuilt here).
package unnamed;

/** Holder of the shared exception-constructor cache. */
public final class fmc {
    public static final flt a = new flt();

    private fmc() {}
}
