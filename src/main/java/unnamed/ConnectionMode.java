/*
 * Ordinals follow the declared order: EXPLORE is 0 and DESCRIBE is 1.
 */
package unnamed;

/** The interaction modes of a {@link ModeState}: exploring, then describing. */
public enum ConnectionMode {
    EXPLORE,
    DESCRIBE
}
