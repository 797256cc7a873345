/*
 * enterMode overwrites the current mode with its argument; the modes set is stored as the same
 * reference passed in and is not consulted by this class.
 */
package unnamed;

import java.util.Set;

/** A state machine over interaction modes: its current mode and the modes it may enter. */
public final class ModeState {
    public ConnectionMode mode;
    public final Set modes;

    public ModeState(ConnectionMode mode, Set modes) {
        this.mode = mode;
        this.modes = modes;
    }

    /** Moves to a mode. */
    public final void enterMode(ConnectionMode mode) {
        this.mode = mode;
    }
}
