/*
 * Holds a single fixed maximum count of 6 per instance.
 */
package unnamed;

public final class LimitConfig {
	public final int maxCount = 6;
}
