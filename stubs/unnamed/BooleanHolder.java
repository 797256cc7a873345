// Stand-in for the aplos chart library's boolean flag holder (outside library, not rebuilt here).
package unnamed;

/** A mutable boolean flag shared between chart objects. */
public class BooleanHolder {
    public boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }

    /** Creates a holder that starts false. */
    public BooleanHolder(byte[] unused) {
        this.value = false;
    }
}
