// Stand-in for androidx viewModelScope's lock holder (outside library, not rebuilt here).
package unnamed;

/** Lock held while a view model's coroutine scope is looked up or stored. */
public final class acf {
    public static final Object a = new Object();

    private acf() {
    }
}
