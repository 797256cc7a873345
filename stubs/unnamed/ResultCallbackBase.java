// Stand-in for the Play services Nearby Connections callback base class (outside library, not rebuilt here).
package unnamed;

/** Base of the Nearby Connections endpoint callbacks; the constructor argument is unused. */
public abstract class ResultCallbackBase {
    protected ResultCallbackBase(Object unused) {
    }
}
