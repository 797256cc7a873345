/*
 * Three constants; GATT_REQUEST has no counterpart in RingingEndReason.
 */
package unnamed;

/**
 * How a ringing ended, as the tag's ringing-state notification tells it: the ringing time ran out,
 * the button was pressed, or a GATT request stopped it.
 */
public enum RingingTermination {
    TIMEOUT,
    BUTTON_PRESS,
    GATT_REQUEST
}
