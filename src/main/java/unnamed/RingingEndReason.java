/*
 * Only two constants, whereas RingingTermination also counts a stop by GATT request.
 */
package unnamed;

/** Why a tag stopped ringing by itself: its button was pressed, or its ringing time ran out. */
public enum RingingEndReason {
    BUTTON,
    TIMEOUT
}
