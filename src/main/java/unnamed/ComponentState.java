/*
 * Immutable pair with value equality, made only through of; both bytes take part in equals,
 * hashCode and toString.
 */
package unnamed;

/**
 * One component's entry of a components-state read (ResponseParser kind 16): a 4-bit state taken
 * from the packed first byte, and the component's own state byte.
 */
public final class ComponentState {
    public final byte state;
    public final byte value;

    private ComponentState(byte state, byte value) {
        this.state = state;
        this.value = value;
    }

    public static ComponentState of(byte state, byte value) {
        return new ComponentState(state, value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComponentState
            && state == ((ComponentState) other).state
            && value == ((ComponentState) other).value;
    }

    @Override
    public int hashCode() {
        // Packs both bytes into one int, with state times 256 plus value read unsigned; e.g. state
        // 3 and value 0xFF give 3*256+255 = 1023.
        return state * 256 + (value & 255);
    }

    @Override
    public String toString() {
        // value prints unsigned, so byte -1 shows as 255, while state prints signed.
        return "state " + state + ", value " + (value & 255);
    }
}
