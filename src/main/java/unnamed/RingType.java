/*
 * Enum with the single constant RING, whose data id 5 is read through code.
 */
package unnamed;

/** The beacon action whose notifications the ringing client follows: ringing (data id 5). */
public enum RingType {
    RING(5);

    public final int code;

    RingType(int code) {
        this.code = code;
    }
}
