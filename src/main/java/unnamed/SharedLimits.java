/*
 * Holds one SizedPool built with the value 4 as a public static constant, so every user shares the
 * same instance.
 */
package unnamed;

public final class SharedLimits {
    public static final SizedPool SIZED_POOL = new SizedPool(4);
}
